/*
 * Binds three parallel groups in MyDingDanActivity's layout, named yifukuan, daifukuan and
 * tuikuan, after HeaderBinding's constructor runs. For each group the binder stores a title
 * TextView and a plain View on target. It also attaches a debounced click listener to the group's
 * LinearLayout that forwards to target.onViewClicked. The activity must therefore identify which
 * group was tapped from the view it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyDingDanBinder<T extends MyDingDanActivity> extends HeaderBinding<T> {
  public MyDingDanBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.myDingdanYifukuanTitle = finder.castView(finder.findRequiredView(source, R.id.my_dingdan_yifukuan_title, "field 'myDingdanYifukuanTitle'"), R.id.my_dingdan_yifukuan_title, "field 'myDingdanYifukuanTitle'", TextView.class);
    // Stored as View with no cast, because findRequiredView already returns a View; any view type
    // in the layout is accepted.
    target.myDingdanYifukuanView = finder.findRequiredView(source, R.id.my_dingdan_yifukuan_view, "field 'myDingdanYifukuanView'");
    // The clickable LinearLayout is only type-checked and not stored, so its role here is only to
    // carry the listener.
    View view = finder.findRequiredView(source, R.id.my_dingdan_yifukuan, "field 'myDingdanYifukuan' and method 'onViewClicked'");
    LinearLayout myDingdanYifukuan = finder.castView(view, R.id.my_dingdan_yifukuan, "field 'myDingdanYifukuan'", LinearLayout.class);
    // Clicks that arrive before the previous click's re-enable step has run are dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The daifukuan and tuikuan groups repeat the same title, view and clickable-layout steps.
    target.myDingdanDaifukuanTitle = finder.castView(finder.findRequiredView(source, R.id.my_dingdan_daifukuan_title, "field 'myDingdanDaifukuanTitle'"), R.id.my_dingdan_daifukuan_title, "field 'myDingdanDaifukuanTitle'", TextView.class);
    target.myDingdanDaifukuanView = finder.findRequiredView(source, R.id.my_dingdan_daifukuan_view, "field 'myDingdanDaifukuanView'");
    View view1 = finder.findRequiredView(source, R.id.my_dingdan_daifukuan, "field 'myDingdanDaifukuan' and method 'onViewClicked'");
    LinearLayout myDingdanDaifukuan = finder.castView(view1, R.id.my_dingdan_daifukuan, "field 'myDingdanDaifukuan'", LinearLayout.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myDingdanTuikuanTitle = finder.castView(finder.findRequiredView(source, R.id.my_dingdan_tuikuan_title, "field 'myDingdanTuikuanTitle'"), R.id.my_dingdan_tuikuan_title, "field 'myDingdanTuikuanTitle'", TextView.class);
    target.myDingdanTuikuanView = finder.findRequiredView(source, R.id.my_dingdan_tuikuan_view, "field 'myDingdanTuikuanView'");
    View view2 = finder.findRequiredView(source, R.id.my_dingdan_tuikuan, "field 'myDingdanTuikuan' and method 'onViewClicked'");
    LinearLayout myDingdanTuikuan = finder.castView(view2, R.id.my_dingdan_tuikuan, "field 'myDingdanTuikuan'", LinearLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The FrameLayout is looked up, so binding fails if it is missing from the layout, but target
    // gets no field for it.
    FrameLayout myDingdanFramlayout = finder.castView(finder.findRequiredView(source, R.id.my_dingdan_framlayout, "field 'myDingdanFramlayout'"), R.id.my_dingdan_framlayout, "field 'myDingdanFramlayout'", FrameLayout.class);
  }
}
