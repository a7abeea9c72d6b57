/*
 * Click handler for the sure button of the schedule dialog. It passes the owning callback's
 * adapter and order id to MyDingDanYiZhiFuAdapter.queryOrder, then closes the current DialogUtils
 * dialog.
 */
package app.activities.my.order;

import android.view.View;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;

import app.misc.DialogUtils;

public class ScheduleConfirmClickListener implements View.OnClickListener {
    public final ScheduleQueryCallback parent;

    public ScheduleConfirmClickListener(ScheduleQueryCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(View view) {
        ScheduleQueryCallback callback = this.parent;
        MyDingDanYiZhiFuAdapter.queryOrder(callback.adapter, callback.orderId);
        DialogUtils.dismissDialog();
    }
}
