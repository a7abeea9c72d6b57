/*
 * Single-choice handler for the payment-method list. The tapped row's Detail is checked and every
 * other row unchecked. Row 0 or 1 also sets payType to 1 or 2 and updates the label, and
 * OrderParamsCallback later branches on that value.
 */
package app.baoming.pay;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingSelectBuyAdapter;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.data.model.detail.Detail;

public class PaySelectItemClick implements AdapterView.OnItemClickListener {

    private final BaoMingBuyActivity activity;
    private final BaoMingSelectBuyAdapter adapter;

    public PaySelectItemClick(final BaoMingBuyActivity activity, final BaoMingSelectBuyAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        for (int i = 0; i < this.activity.payMethods.size(); i++) {

            final Detail model = this.activity.payMethods.get(i);

            if (position == i) {

                model.checked = true;

                // Rows past index 1 are checked but leave payType and the label as they were.
                // Example: tapping row 1 of two unchecks row 0 and sets payType 2.
                if (i == 0) {

                    this.activity.payType = 1;
                    this.activity.baomingZhifuSelectZhifuTitle.setText("微信支付");

                } else if (i == 1) {

                    this.activity.payType = 2;
                    this.activity.baomingZhifuSelectZhifuTitle.setText("支付宝");

                }

            } else {
                model.checked = false;
            }

        }

        this.adapter.notifyDataSetChanged();

    }
}
