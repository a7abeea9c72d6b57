/*
 * Click handler that closes the dialog currently held by DialogUtils; the activity passed in is
 * not kept.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseInfoClickListener implements View.OnClickListener {
    public CourseInfoClickListener(KeChengInformetionActivity activity) {
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
