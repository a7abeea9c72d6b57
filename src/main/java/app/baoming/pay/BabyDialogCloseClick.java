/*
 * On tap, closes the shared dialog through DialogUtils; the activity passed in is not kept, so no
 * selection changes here.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.misc.DialogUtils;

/**
 * Close button of the pick-child dialog: closes the dialog and keeps the child chosen before.
 */
public class BabyDialogCloseClick implements View.OnClickListener {

    public BabyDialogCloseClick(final BaoMingBuyActivity activity) {
    }

    @Override
    public void onClick(final View v) {
        DialogUtils.dismissDialog();
    }
}
