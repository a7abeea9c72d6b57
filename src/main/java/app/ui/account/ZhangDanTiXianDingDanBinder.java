/*
 * Binds the views that DingDanCallback and DingDanItemClickListener use on
 * MyZhangDanTiXianDingDanActivity: the select-all image, the order list and the total text. It
 * also binds the select-all row and the footer confirm button, whose clicks go to onViewClicked.
 * HeaderBinding binds the header first.
 */
package app.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianDingDanActivity;
import com.ralteto.app.activities.tools.MyListView;

import app.activity.helper.HeaderBinding;

public class ZhangDanTiXianDingDanBinder<T extends MyZhangDanTiXianDingDanActivity> extends HeaderBinding<T> {
  public ZhangDanTiXianDingDanBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_dingdan_select_image, "field 'zhangdanTixianDingdanSelectImage'");
    // DingDanItemClickListener swaps this image's resource between selected and normal, depending
    // on whether every order is chosen.
    target.zhangdanTixianDingdanSelectImage = finder.castView(view, R.id.zhangdan_tixian_dingdan_select_image, "field 'zhangdanTixianDingdanSelectImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_dingdan_select, "field 'zhangdanTixianDingdanSelect' and method 'onViewClicked'");
    target.zhangdanTixianDingdanSelect = finder.castView(view, R.id.zhangdan_tixian_dingdan_select, "field 'zhangdanTixianDingdanSelect'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_dingdan_mylist, "field 'zhangdanTixianDingdanMylist'");
    // DingDanCallback sets the adapter and item click listener on this list once orders arrive, so
    // the binding must be done before that reply is handled.
    target.zhangdanTixianDingdanMylist = finder.castView(view, R.id.zhangdan_tixian_dingdan_mylist, "field 'zhangdanTixianDingdanMylist'", MyListView.class);

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_dingdan_foot_sure, "field 'zhangdanTixianDingdanFootSure' and method 'onViewClicked'");
    // The confirm button is not stored; its click reaches onViewClicked only through the passed
    // view.
    finder.castView(view, R.id.zhangdan_tixian_dingdan_foot_sure, "field 'zhangdanTixianDingdanFootSure'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_dingdan_allmoney, "field 'zhangdanTixianDingdanAllmoney'");
    // DingDanItemClickListener writes the yuan-prefixed total here after each toggle.
    target.zhangdanTixianDingdanAllmoney = finder.castView(view, R.id.zhangdan_tixian_dingdan_allmoney, "field 'zhangdanTixianDingdanAllmoney'", TextView.class);

  }
}
