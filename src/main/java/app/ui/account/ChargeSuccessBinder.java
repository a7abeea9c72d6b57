/*
 * Binds the recharge-success screen of MyZhangDanChongZhiSuccessActivity. The account and amount
 * text views are looked up and type-checked but kept only in locals. The finish view gets a
 * debounced listener that closes the activity. No view text is set here and no field is stored on
 * the activity.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanChongZhiSuccessActivity;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ChargeSuccessBinder<T extends MyZhangDanChongZhiSuccessActivity> extends HeaderBinding<T> {
    public ChargeSuccessBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // Each lookup fails at bind time if its id is missing from the layout, and castView fails
        // if the view is not a TextView.
        view = finder.findRequiredView(source, R.id.my_zhangdan_chongzhi_success_zhanghu, "field 'myZhangdanChongzhiSuccessZhanghu'");
        TextView zhanghuText = finder.castView(view, R.id.my_zhangdan_chongzhi_success_zhanghu, "field 'myZhangdanChongzhiSuccessZhanghu'", TextView.class);
        view = finder.findRequiredView(source, R.id.my_zhangdan_chongzhi_success_money, "field 'myZhangdanChongzhiSuccessMoney'");
        TextView moneyText = finder.castView(view, R.id.my_zhangdan_chongzhi_success_money, "field 'myZhangdanChongzhiSuccessMoney'", TextView.class);
        view = finder.findRequiredView(source, R.id.my_zhangdan_chongzhi_success_over, "field 'myZhangdanChongzhiSuccessOver' and method 'onViewClicked'");
        TextView overText = finder.castView(view, R.id.my_zhangdan_chongzhi_success_over, "field 'myZhangdanChongzhiSuccessOver'", TextView.class);
        // The click finishes the activity directly instead of going through onViewClicked, which
        // the description string names.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }
}
