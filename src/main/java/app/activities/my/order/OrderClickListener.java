package app.activities.my.order;

import android.view.View;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;

import app.misc.DialogUtils;

/**
 * Clicks close the refund dialog (DialogUtils.showLoading), and the adapter argument is not kept.
 */
public class OrderClickListener implements View.OnClickListener{

    public OrderClickListener(MyDingDanYiZhiFuAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showLoading();
    }
}
