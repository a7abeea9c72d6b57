package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseInfoNoopClickListener3 implements View.OnClickListener {

    /**
     * The constructor drops the activity; the click handler only closes the dialog.
     */
    public CourseInfoNoopClickListener3(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
