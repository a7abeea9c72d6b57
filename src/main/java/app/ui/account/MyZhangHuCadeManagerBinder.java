/*
 * Binds the card-management screen. Unbind and add both forward their clicks to
 * target.onViewClicked, the amount label is only checked, and the card container is stored for the
 * activity.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuCadeManagerActivity;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyZhangHuCadeManagerBinder<T extends MyZhangHuCadeManagerActivity> extends HeaderBinding<T> {

    public MyZhangHuCadeManagerBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // The amount label is looked up and cast only to fail early if it is missing or has the
        // wrong type. No field keeps it.
        finder.castView(finder.findRequiredView(source, R.id.zhanghu_cade_manager_howmach, "field 'zhanghuCadeManagerHowmach'"), R.id.zhanghu_cade_manager_howmach, "field 'zhanghuCadeManagerHowmach'", TextView.class);
        // Unbind and add share one callback, so the activity must branch on the clicked view.
        View view = finder.findRequiredView(source, R.id.zhanghu_cade_manager_unbind, "field 'zhanghuCadeManagerUnbind' and method 'onViewClicked'");
        finder.castView(view, R.id.zhanghu_cade_manager_unbind, "field 'zhanghuCadeManagerUnbind'", RTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zhanghu_cade_manager_add, "field 'zhanghuCadeManagerAdd' and method 'onViewClicked'");
        finder.castView(view, R.id.zhanghu_cade_manager_add, "field 'zhanghuCadeManagerAdd'", RLinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The card container is the only view this binder stores.
        target.zhanghuCadeManagerRliner = finder.castView(finder.findRequiredView(source, R.id.zhanghu_cade_manager_rliner, "field 'zhanghuCadeManagerRliner'"), R.id.zhanghu_cade_manager_rliner, "field 'zhanghuCadeManagerRliner'", RLinearLayout.class);
    }
}
