package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseInfoNoopClickListener implements View.OnClickListener {

    /**
     * The activity is ignored; clicking just dismisses the open dialog.
     */
    public CourseInfoNoopClickListener(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
