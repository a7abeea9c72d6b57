/*
 * Dismisses the dialog held by DialogUtils when confirm is tapped; the activity argument is not
 * stored and nothing else changes.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.misc.DialogUtils;

/**
 * Confirm button of the pay-method dialog. PaySelectItemClick has already set payType and the
 * title for the tapped row, so confirming only closes the dialog.
 */
public class PayDialogConfirmClick implements View.OnClickListener {

    public PayDialogConfirmClick(final BaoMingBuyActivity activity) {
    }

    @Override
    public void onClick(final View v) {
        DialogUtils.dismissDialog();
    }
}
