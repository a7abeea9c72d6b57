/*
 * Binds the account screen's views into the MyZhangHuActivity fields and routes every clickable
 * view to target.onViewClicked. Each lookup uses ButterKnife's Finder. findRequiredView fails with
 * the given description if the layout lacks the id, and castView fails if the view has the wrong
 * type, so a layout change shows up as soon as the binder is built. Some views are only looked up
 * and type-checked, without being stored. Each such view still gets its click listener.
 */
package app.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * The type bound lets the same binder serve MyZhangHuActivity or any subclass of it.
 */
public class MyZhangHuBinder<T extends MyZhangHuActivity> extends HeaderBinding<T> {

    /**
     * HeaderBinding's binding runs first, and then this screen's views are bound. All lookups go
     * through finder against source, so the activity's layout must already be inflated.
     */
    public MyZhangHuBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.myZhanghuHeader = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_header, "field 'myZhanghuHeader'"), R.id.my_zhanghu_header, "field 'myZhanghuHeader'", ShapeImageView.class);
        target.myZhanghuNick = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_nick, "field 'myZhanghuNick'"), R.id.my_zhanghu_nick, "field 'myZhanghuNick'", TextView.class);
        // The settings button is cast only to check its type and is not stored. Its listener is
        // still set on the raw view.
        View view = finder.findRequiredView(source, R.id.my_zhanghu_set, "field 'myZhanghuSet' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_set, "field 'myZhanghuSet'", ImageView.class);
        // DebouncingOnClickListener drops a repeat click that comes before the first one is
        // handled, which guards against opening a screen twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click handler here passes the clicked View to the same onViewClicked, so
                // the activity must use that view to tell the buttons apart.
                target.onViewClicked(v);
            }
        });
        // The view local is reused for each clickable view. Each listener captures target, not
        // view, so reassigning view does not affect earlier listeners.
        view = finder.findRequiredView(source, R.id.my_zhanghu_yue, "field 'myZhanghuYue' and method 'onViewClicked'");
        target.myZhanghuYue = finder.castView(view, R.id.my_zhanghu_yue, "field 'myZhanghuYue'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Balance amount and withdrawable amount are plain text fields with no click handling.
        target.myZhanghuYueMoney = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_yue_money, "field 'myZhanghuYueMoney'"), R.id.my_zhanghu_yue_money, "field 'myZhanghuYueMoney'", TextView.class);
        target.myZhanghuKetixianMoney = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_ketixian_money, "field 'myZhanghuKetixianMoney'"), R.id.my_zhanghu_ketixian_money, "field 'myZhanghuKetixianMoney'", TextView.class);
        target.myZhanghuKetixian = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_ketixian, "field 'myZhanghuKetixian'"), R.id.my_zhanghu_ketixian, "field 'myZhanghuKetixian'", LinearLayout.class);
        // The bill entry gets a click handler but no field.
        view = finder.findRequiredView(source, R.id.my_zhanghu_zhangdan, "field 'myZhanghuZhangdan' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_zhangdan, "field 'myZhanghuZhangdan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The withdraw entry is both stored and clickable, unlike the recharge and code entries
        // below, which are only clickable.
        view = finder.findRequiredView(source, R.id.my_zhanghu_tixian, "field 'myZhanghuTixian' and method 'onViewClicked'");
        target.myZhanghuTixian = finder.castView(view, R.id.my_zhanghu_tixian, "field 'myZhanghuTixian'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_zhanghu_congzhi, "field 'myZhanghuCongzhi' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_congzhi, "field 'myZhanghuCongzhi'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_zhanghu_code, "field 'myZhanghuCode' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_code, "field 'myZhanghuCode'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The card container is stored so the activity can show or change it.
        target.myZhanghuCadeLiner = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_cade_liner, "field 'myZhanghuCadeLiner'"), R.id.my_zhanghu_cade_liner, "field 'myZhanghuCadeLiner'", RLinearLayout.class);
        // The add-card prompt is clickable but not stored.
        view = finder.findRequiredView(source, R.id.my_zhanghu_kong_add, "field 'myZhanghuKongAdd' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhanghu_kong_add, "field 'myZhanghuKongAdd'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The empty-state layout is only checked for existence and type. No field or listener is
        // attached to it.
        finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_kong, "field 'myZhanghuKong'"), R.id.my_zhanghu_kong, "field 'myZhanghuKong'", RelativeLayout.class);
        // The school selector is stored and clickable. Its name label below is kept separately so
        // the chosen name can be shown.
        view = finder.findRequiredView(source, R.id.my_zhanghu_select_shcoll, "field 'myZhanghuSelectShcoll' and method 'onViewClicked'");
        target.myZhanghuSelectShcoll = finder.castView(view, R.id.my_zhanghu_select_shcoll, "field 'myZhanghuSelectShcoll'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myZhanghuSelectShcollName = finder.castView(finder.findRequiredView(source, R.id.my_zhanghu_select_shcoll_name, "field 'myZhanghuSelectShcollName'"), R.id.my_zhanghu_select_shcoll_name, "field 'myZhanghuSelectShcollName'", TextView.class);
    }
}
