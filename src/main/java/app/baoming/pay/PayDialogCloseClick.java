/*
 * Dismisses the dialog DialogUtils tracks on click; the constructor takes the purchase activity
 * but keeps no reference to it.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.misc.DialogUtils;

public class PayDialogCloseClick implements View.OnClickListener {

    public PayDialogCloseClick(final BaoMingBuyActivity activity) {
    }

    @Override
    public void onClick(final View v) {

        DialogUtils.dismissDialog();

    }
}
