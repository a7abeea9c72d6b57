/*
 * Binds the layout's views into fields of MyZhangHuZhangDanActivity in the ButterKnife style.
 * Clicks on the date picker, the two titles and the back button are routed to the activity's
 * onViewClicked. Each lookup uses findRequiredView, so a missing id fails at construction with a
 * message naming the field. unbind is empty, so the fields keep their view references afterwards.
 */
package app.ui.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuZhangDanActivity;
import com.ruffian.library.widget.RLinearLayout;

public class ZhangDanActivityBinder<T extends MyZhangHuZhangDanActivity> implements Unbinder {
  public ZhangDanActivityBinder(final T target, Finder finder, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.zhangdan_month, "field 'zhangdanMonth'");
    target.zhangdanMonth = finder.castView(view, R.id.zhangdan_month, "field 'zhangdanMonth'", TextView.class);

    view = finder.findRequiredView(source, R.id.zhangdan_year, "field 'zhangdanYear'");
    target.zhangdanYear = finder.castView(view, R.id.zhangdan_year, "field 'zhangdanYear'", TextView.class);

    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_out, "field 'zhangdanZhichuOut'");
    // castView here only verifies that the view is a TextView; no field receives it, and the same
    // holds for the next lookup.
    finder.castView(view, R.id.zhangdan_zhichu_out, "field 'zhangdanZhichuOut'", TextView.class);

    view = finder.findRequiredView(source, R.id.zhangdan_shouru_in, "field 'zhangdanShouruIn'");
    finder.castView(view, R.id.zhangdan_shouru_in, "field 'zhangdanShouruIn'", TextView.class);

    view = finder.findRequiredView(source, R.id.zhangdan_select_date, "field 'zhangdanSelectDate' and method 'onViewClicked'");
    // zhangdanSelectDate is not stored; the listener goes on the raw view.
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a double tap reaches onViewClicked once.
    finder.castView(view, R.id.zhangdan_select_date, "field 'zhangdanSelectDate'", RLinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share onViewClicked, so the passed view is the only way it can
        // tell which one was tapped.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhangdan_zhichu_title, "field 'zhangdanZhichuTitle' and method 'onViewClicked'");
    target.zhangdanZhichuTitle = finder.castView(view, R.id.zhangdan_zhichu_title, "field 'zhangdanZhichuTitle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhangdan_shouru_title, "field 'zhangdanShouruTitle' and method 'onViewClicked'");
    target.zhangdanShouruTitle = finder.castView(view, R.id.zhangdan_shouru_title, "field 'zhangdanShouruTitle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The frame layout is only required and type checked, not assigned.
    view = finder.findRequiredView(source, R.id.zhangdan_framelayout, "field 'zhangdanFramelayout'");
    finder.castView(view, R.id.zhangdan_framelayout, "field 'zhangdanFramelayout'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.zhangdan_back, "field 'zhangdanBack' and method 'onViewClicked'");
    target.zhangdanBack = finder.castView(view, R.id.zhangdan_back, "field 'zhangdanBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
