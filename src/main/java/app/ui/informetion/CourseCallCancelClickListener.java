/*
 * Holds no fields; every click calls DialogUtils.dismissDialog, so the same instance can be
 * attached to several views without interference.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseCallCancelClickListener implements View.OnClickListener {

    /**
     * The activity is ignored; clicking just dismisses the open dialog.
     */
    public CourseCallCancelClickListener(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
