/*
 * Turns any click into DialogUtils.dismissDialog; with no stored state, repeated clicks have no
 * effect beyond that call.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseCommentCloseClickListener implements View.OnClickListener {

    /**
     * The activity is unused; clicking only closes the current dialog.
     */
    public CourseCommentCloseClickListener(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
