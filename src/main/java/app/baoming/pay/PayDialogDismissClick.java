/*
 * Calls DialogUtils.dismissDialog on click; the activity passed to the constructor is neither
 * stored nor used.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.misc.DialogUtils;

public class PayDialogDismissClick implements View.OnClickListener {

    public PayDialogDismissClick(final BaoMingBuyActivity activity) {
    }

    @Override
    public void onClick(final View v) {
        DialogUtils.dismissDialog();
    }
}
