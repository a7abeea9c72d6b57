/*
 * Dismisses the popup currently held by DialogUtils whenever the view this listener is attached to
 * is clicked.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuySuccessActivity;

import app.misc.DialogUtils;

public class CloseClickListener implements View.OnClickListener {
    public CloseClickListener(BaoMingBuySuccessActivity activity) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPopup();
    }
}
