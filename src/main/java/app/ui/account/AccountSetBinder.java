/*
 * Binds the account-settings screen. Three rows forward their clicks to the activity's
 * onViewClicked, and one text view is stored on the activity. The certification and payment rows
 * are only looked up and type-checked into locals. The forget row and the payment-settings text
 * are kept as activity fields. Each listener passes the clicked row itself, so the activity
 * receives a different view for each row.
 */
package app.ui.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuSetActivity;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class AccountSetBinder<T extends MyZhangHuSetActivity> extends HeaderBinding<T> {
    public AccountSetBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.my_zhanghu_set_renzheng, "field 'myZhanghuSetRenzheng' and method 'onViewClicked'");
        // castView still fails early if this view is not a RelativeLayout, but the result stays
        // local and the activity gets no field for it.
        RelativeLayout renzhengLayout = finder.castView(view, R.id.my_zhanghu_set_renzheng, "field 'myZhanghuSetRenzheng'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound without a listener; only the text view is exposed for the activity to
        // update.
        view = finder.findRequiredView(source, R.id.my_zhanghu_set_zhifu_set, "field 'myZhanghuSetZhifuSet'");
        target.myZhanghuSetZhifuSet = finder.castView(view, R.id.my_zhanghu_set_zhifu_set, "field 'myZhanghuSetZhifuSet'", TextView.class);
        view = finder.findRequiredView(source, R.id.my_zhanghu_set_zhifu, "field 'myZhanghuSetZhifu' and method 'onViewClicked'");
        RelativeLayout zhifuLayout = finder.castView(view, R.id.my_zhanghu_set_zhifu, "field 'myZhanghuSetZhifu'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_zhanghu_set_forget, "field 'myZhanghuSetForget' and method 'onViewClicked'");
        target.myZhanghuSetForget = finder.castView(view, R.id.my_zhanghu_set_forget, "field 'myZhanghuSetForget'", RelativeLayout.class);
        // Like the other rows, this listener passes v, the row itself, so the activity's handler
        // gets that row's view and id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
