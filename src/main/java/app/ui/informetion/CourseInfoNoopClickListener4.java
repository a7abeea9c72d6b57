package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseInfoNoopClickListener4 implements View.OnClickListener {

    /**
     * The activity is not stored; a click only dismisses the dialog.
     */
    public CourseInfoNoopClickListener4(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
