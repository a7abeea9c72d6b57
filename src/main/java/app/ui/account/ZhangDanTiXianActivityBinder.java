/*
 * Binds MyZhangDanTiXianActivity's form views after HeaderBinding has bound the shared header.
 * Each clickable row is paired with a text or edit field stored on the target. The row's container
 * is only looked up and type checked, while its inner label or EditText is assigned. Every row's
 * click goes to onViewClicked, with the container as the passed view.
 */
package app.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianActivity;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;

public class ZhangDanTiXianActivityBinder<T extends MyZhangDanTiXianActivity> extends HeaderBinding<T> {
  public ZhangDanTiXianActivityBinder(final T target, Finder finder, Object source) {
    // The superclass constructor runs before these lookups, so its bindings on target are in place
    // first; a failed lookup in either throws out of this constructor.
    super(target, finder, source);
    View view;
    // The pattern repeats below: the displayed TextView is stored, then its enclosing
    // RRelativeLayout gets the click listener without being stored.
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_daozhang_select, "field 'zhangdanTixianDaozhangSelect'");
    target.zhangdanTixianDaozhangSelect = finder.castView(view, R.id.zhangdan_tixian_daozhang_select, "field 'zhangdanTixianDaozhangSelect'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_daozhang, "field 'zhangdanTixianDaozhang' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_daozhang, "field 'zhangdanTixianDaozhang'", RRelativeLayout.class);
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_ketixian_select, "field 'zhangdanTixianKetixianSelect'");
    target.zhangdanTixianKetixianSelect = finder.castView(view, R.id.zhangdan_tixian_ketixian_select, "field 'zhangdanTixianKetixianSelect'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_ketixian, "field 'zhangdanTixianKetixian' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_ketixian, "field 'zhangdanTixianKetixian'", RRelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The EditText is stored on the target. The LinearLayout around it is clickable and reported
    // to onViewClicked as the container, not as the edit field.
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_jine_edit, "field 'zhangdanTixianJineEdit'");
    target.zhangdanTixianJineEdit = finder.castView(view, R.id.zhangdan_tixian_jine_edit, "field 'zhangdanTixianJineEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_jine, "field 'zhangdanTixianJine' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_jine, "field 'zhangdanTixianJine'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_jine_all, "field 'zhangdanTixianJineAll'");
    target.zhangdanTixianJineAll = finder.castView(view, R.id.zhangdan_tixian_jine_all, "field 'zhangdanTixianJineAll'", TextView.class);
    // The getall TextView is clickable but not stored, unlike the sure button below, which is both
    // a field and clickable.
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_jine_getall, "field 'zhangdanTixianJineGetall' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_jine_getall, "field 'zhangdanTixianJineGetall'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_sure, "field 'zhangdanTixianSure' and method 'onViewClicked'");
    target.zhangdanTixianSure = finder.castView(view, R.id.zhangdan_tixian_sure, "field 'zhangdanTixianSure'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The jigou row follows the same stored label and unstored clickable container pattern as the
    // first two rows.
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_jigou_select, "field 'zhangdanTixianJigouSelect'");
    target.zhangdanTixianJigouSelect = finder.castView(view, R.id.zhangdan_tixian_jigou_select, "field 'zhangdanTixianJigouSelect'", TextView.class);
    view = finder.findRequiredView(source, R.id.zhangdan_tixian_jigou, "field 'zhangdanTixianJigou' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_jigou, "field 'zhangdanTixianJigou'", RRelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }
}
