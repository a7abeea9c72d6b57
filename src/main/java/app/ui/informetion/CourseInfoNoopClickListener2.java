package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseInfoNoopClickListener2 implements View.OnClickListener {

    /**
     * Nothing from the activity is used; a click only closes the dialog.
     */
    public CourseInfoNoopClickListener2(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
