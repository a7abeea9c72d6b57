/*
 * Binds the recharge screen. It stores the payment-method label and wires the method selector and
 * the confirm button to target.onViewClicked. The amount input and the amount rows are looked up
 * and type-checked only, so the binder fails early if the layout lacks them.
 */
package app.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuCongZhiActivity;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyZhangHuCongZhiBinder<T extends MyZhangHuCongZhiActivity> extends HeaderBinding<T> {

    public MyZhangHuCongZhiBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // The method label is stored so the activity can show the chosen payment method.
        target.myZhanghuCongzhiFangshiText = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_congzhi_fangshi_text, "field 'myZhanghuCongzhiFangshiText'"), R.id.my_zhanghu_congzhi_fangshi_text, "field 'myZhanghuCongzhiFangshiText'", TextView.class);
        View view = finder.findRequiredView(source, R.id.my_zhanghu_congzhi_fangshi, "field 'myZhanghuCongzhiFangshi' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_congzhi_fangshi, "field 'myZhanghuCongzhiFangshi'", RRelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The amount EditText is checked but not stored, so the activity cannot read it through
        // this binding.
        finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_congzhi_edit, "field 'myZhanghuCongzhiEdit'"), R.id.my_zhanghu_congzhi_edit, "field 'myZhanghuCongzhiEdit'", EditText.class);
        // These two amount views are only checked for existence and type. They get no field and no
        // listener.
        finder.castView(finder.findRequiredView(source, R.id.zhangdan_tixian_jine, "field 'zhangdanTixianJine'"), R.id.zhangdan_tixian_jine, "field 'zhangdanTixianJine'", LinearLayout.class);
        finder.castView(finder.findRequiredView(source, R.id.zhangdan_tixian_jine_all, "field 'zhangdanTixianJineAll'"), R.id.zhangdan_tixian_jine_all, "field 'zhangdanTixianJineAll'", TextView.class);
        // Confirm and the method selector share one callback and are told apart by the clicked
        // view.
        view = finder.findRequiredView(source, R.id.my_zhanghu_congzhi_sure, "field 'myZhanghuCongzhiSure' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_congzhi_sure, "field 'myZhanghuCongzhiSure'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
