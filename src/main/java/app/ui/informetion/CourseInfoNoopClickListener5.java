package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseInfoNoopClickListener5 implements View.OnClickListener {

    /**
     * The activity is unused; clicking only closes the current dialog.
     */
    public CourseInfoNoopClickListener5(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
