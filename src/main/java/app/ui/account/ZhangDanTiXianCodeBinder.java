/*
 * Binds MyZhangDanTiXianCodeActivity's views after the shared HeaderBinding. The list view is
 * stored on the activity, and the add and sure controls forward their clicks to onViewClicked. The
 * header layout is only required to exist and have the right type.
 */
package app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianCodeActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;

public class ZhangDanTiXianCodeBinder<T extends MyZhangDanTiXianCodeActivity> extends HeaderBinding<T> {
  public ZhangDanTiXianCodeBinder(final T target, Finder finder, Object source) {
    super(target,finder, source);
    View view;

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_selectcade_header, "field 'zhangdanTixianSelectcadeHeader'");
    // Required and type checked as a LinearLayout but not stored; a missing id still fails
    // construction.
    finder.castView(view, R.id.zhangdan_tixian_selectcade_header, "field 'zhangdanTixianSelectcadeHeader'", LinearLayout.class);

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_selectcade_mylist, "field 'zhangdanTixianSelectcadeMylist'");
    // The list is the only view this binder assigns to a field on the target.
    target.zhangdanTixianSelectcadeMylist = finder.castView(view, R.id.zhangdan_tixian_selectcade_mylist, "field 'zhangdanTixianSelectcadeMylist'", MyListView.class);

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_selectcade_add, "field 'zhangdanTixianSelectcadeAdd' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_selectcade_add, "field 'zhangdanTixianSelectcadeAdd'", RLinearLayout.class);
    // Neither add nor sure is stored; the activity sees them only through the view passed to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.zhangdan_tixian_selectcade_sure, "field 'zhangdanTixianSelectcadeSure' and method 'onViewClicked'");
    finder.castView(view, R.id.zhangdan_tixian_selectcade_sure, "field 'zhangdanTixianSelectcadeSure'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }
}
