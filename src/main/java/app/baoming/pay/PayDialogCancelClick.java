/*
 * Click handler that ignores its activity argument and closes whatever dialog DialogUtils
 * currently holds via dismissDialog.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.misc.DialogUtils;

public class PayDialogCancelClick implements View.OnClickListener {

    public PayDialogCancelClick(final BaoMingBuyActivity activity) {}

    @Override
    public void onClick(final View v) {
        DialogUtils.dismissDialog();
    }

}
