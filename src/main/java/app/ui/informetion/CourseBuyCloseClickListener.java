/*
 * A stateless listener that closes whatever dialog DialogUtils currently manages on each click, so
 * any view can share one instance.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseBuyCloseClickListener implements View.OnClickListener {

    /**
     * The activity is not stored; a click only dismisses the dialog.
     */
    public CourseBuyCloseClickListener(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
