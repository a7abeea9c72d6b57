/*
 * A field-free listener whose click closes the current DialogUtils dialog and does nothing else,
 * so it can be reused freely.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

public class CourseCouponOkClickListener implements View.OnClickListener {

    /**
     * The constructor drops the activity; the click handler only closes the dialog.
     */
    public CourseCouponOkClickListener(KeChengInformetionActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
