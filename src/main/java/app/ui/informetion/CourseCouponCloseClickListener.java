/*
 * Keeps nothing between clicks: each click closes the dialog held by DialogUtils, whichever view
 * it is attached to.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseCouponCloseClickListener implements View.OnClickListener {

    /**
     * Nothing from the activity is used; a click only closes the dialog.
     */
    public CourseCouponCloseClickListener(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
