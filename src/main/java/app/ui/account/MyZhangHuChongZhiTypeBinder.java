/*
 * Binds the recharge-type picker. It stores the options list view and forwards the add and confirm
 * buttons to target.onViewClicked. The list's item selection is handled elsewhere, by an
 * item-click listener that sets the options' flags.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuChongZhiTypeActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyZhangHuChongZhiTypeBinder<T extends MyZhangHuChongZhiTypeActivity> extends HeaderBinding<T> {

    public MyZhangHuChongZhiTypeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // The list view is stored so the activity can attach its adapter and item-click listener.
        target.zhanghuChongzhiTypeMylist = finder.castView(finder.findRequiredView(source, R.id.zhanghu_chongzhi_type_mylist, "field 'zhanghuChongzhiTypeMylist'"), R.id.zhanghu_chongzhi_type_mylist, "field 'zhanghuChongzhiTypeMylist'", MyListView.class);
        // The add button is cast only to check its type. Its click is still wired.
        View view = finder.findRequiredView(source, R.id.zhanghu_chongzhi_type_add, "field 'zhanghuChongzhiTypeAdd' and method 'onViewClicked'");
        finder.castView(view, R.id.zhanghu_chongzhi_type_add, "field 'zhanghuChongzhiTypeAdd'", RLinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Confirm shares the same onViewClicked callback as add, and the activity tells them apart
        // by the view it receives.
        view = finder.findRequiredView(source, R.id.zhanghu_chongzhi_type_sure, "field 'zhanghuChongzhiTypeSure' and method 'onViewClicked'");
        finder.castView(view, R.id.zhanghu_chongzhi_type_sure, "field 'zhanghuChongzhiTypeSure'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
