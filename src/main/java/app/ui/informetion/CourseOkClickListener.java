/*
 * Click handler that only calls DialogUtils.dismiss() to close that helper's current dialog; it
 * makes no other state change or navigation.
 */
package app.ui.informetion;

import android.view.View;

import app.misc.DialogUtils;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

public class CourseOkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
    }

    public CourseOkClickListener(KeChengInformetionActivity activity) {
    }
}
