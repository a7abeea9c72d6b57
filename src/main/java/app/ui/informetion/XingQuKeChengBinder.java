/*
 * Binds XingQuKeChengActivity's views after HeaderBinding's constructor has run with the same
 * arguments. The tab layout and view pager go into the target's fields, where
 * InstitutionRangeCallback later fills them. A tap on the search area opens HomeSearchActivity.
 */
package app.ui.informetion;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.HomeSearchActivity;
import com.ralteto.app.activities.activity.home.XingQuKeChengActivity;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;

public class XingQuKeChengBinder<T extends XingQuKeChengActivity> extends HeaderBinding<T> {
  public XingQuKeChengBinder(final T target, butterknife.internal.Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.xingqu_kecheng_search, "field 'xingquKechengSearch' and method 'onViewClicked'");
    RLinearLayout searchLayout = finder.castView(view, R.id.xingqu_kecheng_search, "field 'xingquKechengSearch'", RLinearLayout.class);
    // This listener starts the search screen itself rather than forwarding to an onViewClicked.
    // The explicit null check throws before startActivity if the target is null.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        if (target == null) throw new NullPointerException();
        target.startActivity(new Intent(target, HomeSearchActivity.class));
      }
    });
    // The tab layout and pager must be bound before InstitutionRangeCallback's reply arrives,
    // since that callback calls methods on both fields.
    target.xingquKechengXtab = finder.castView(finder.findRequiredView(source, R.id.xingqu_kecheng_xtab, "field 'xingquKechengXtab'"), R.id.xingqu_kecheng_xtab, "field 'xingquKechengXtab'", XTabLayout.class);
    target.xingquKechengViewpager = finder.castView(finder.findRequiredView(source, R.id.xingqu_kecheng_viewpager, "field 'xingquKechengViewpager'"), R.id.xingqu_kecheng_viewpager, "field 'xingquKechengViewpager'", ViewPager.class);
  }
}
