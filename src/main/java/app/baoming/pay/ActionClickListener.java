/*
 * Calls DialogUtils.dismiss on any click. The constructor ignores the activity it is given, so the
 * listener keeps no state.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingSuccessActivity;

import app.misc.DialogUtils;

public class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(BaoMingSuccessActivity baoMingSuccessActivity) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
    }
}
