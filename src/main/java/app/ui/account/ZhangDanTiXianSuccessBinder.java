/*
 * Binds MyZhangDanTiXianSuccessActivity's views after the shared header. The account and money
 * text views are only required and type checked, not assigned. The over button closes the activity
 * directly with finish, without going through onViewClicked.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianSuccessActivity;

import app.activity.helper.HeaderBinding;

public class ZhangDanTiXianSuccessBinder<T extends MyZhangDanTiXianSuccessActivity> extends HeaderBinding<T> {
  public ZhangDanTiXianSuccessBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    view = finder.findRequiredView(source, R.id.my_zhangdan_tixian_success_zhanghu, "field 'myZhangdanTixianSuccessZhanghu'");
    finder.castView(view, R.id.my_zhangdan_tixian_success_zhanghu, "field 'myZhangdanTixianSuccessZhanghu'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_zhangdan_tixian_success_money, "field 'myZhangdanTixianSuccessMoney'");
    finder.castView(view, R.id.my_zhangdan_tixian_success_money, "field 'myZhangdanTixianSuccessMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_zhangdan_tixian_success_over, "field 'myZhangdanTixianSuccessOver' and method 'onViewClicked'");
    finder.castView(view, R.id.my_zhangdan_tixian_success_over, "field 'myZhangdanTixianSuccessOver'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click finishes the activity without calling any activity handler, so any work on
        // leaving the screen has to sit in the activity's lifecycle methods.
        target.finish();
      }
    });
  }
}
