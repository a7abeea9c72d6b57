/*
 * Connects a Fragment_WuXiao to its layout. The constructor resolves every required view by id in
 * source and casts each one to its expected class. It then assigns the list, the no-more label,
 * the empty layout and the pull-to-refresh scroll to the target. Debouncing listeners on the two
 * header views call the target's onViewClicked. Lookups happen in the written order, and the first
 * failure throws and leaves every later field unassigned.
 */
package e.m.a.a.g.w.coupon;

import com.ralteto.app.activities.activity.fragment.coupon.Fragment_WuXiao;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Binds the views and click handlers of {@link Fragment_WuXiao}.
 */
public class WuXiaoViewBinder<T extends Fragment_WuXiao> implements Unbinder {
     /**
      * The anonymous listeners reference target, so it must be final. Once they are attached, the
      * views keep the fragment reachable through them.
      */
     public WuXiaoViewBinder(final T target, butterknife.internal.Finder finder, Object source) {
         View view;
         // view holds the most recent lookup only. Each setOnClickListener call must directly
         // follow the lookup it belongs to.
         view = finder.findRequiredView(source, R.id.public_juan_everday_look, "field 'publicJuanEverdayLook' and method 'onViewClicked'");
         target.publicJuanEverdayLook = finder.castView(view, R.id.public_juan_everday_look, "field 'publicJuanEverdayLook'", RLinearLayout.class);
         // The debouncing listener drops taps that arrive before the previous tap's reset has run.
         // This gives one onViewClicked call per quick repeat.
         view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
             @Override
             public void doClick(View v) {
                target.onViewClicked(v);
            }
         });
         // The image and the layout above share one onViewClicked method. The clicked view v tells
         // the target which one was tapped.
         view = finder.findRequiredView(source, R.id.public_juan_everday_image, "field 'publicJuanEverdayImage' and method 'onViewClicked'");
         ShapeImageView publicJuanEverdayImage = finder.castView(view, R.id.public_juan_everday_image, "field 'publicJuanEverdayImage'", ShapeImageView.class);
         view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
             @Override
             public void doClick(View v) {
                target.onViewClicked(v);
            }
         });
         // These fields are cast to the fragment-specific widget types. A layout that declares a
         // different widget under any of these ids makes castView throw.
         target.juanWuxiaoMylistview = finder.castView(finder.findRequiredView(source, R.id.juan_wuxiao_mylistview, "field 'juanWuxiaoMylistview'"), R.id.juan_wuxiao_mylistview, "field 'juanWuxiaoMylistview'", MyListView.class);
         target.juanWuxiaoNomore = finder.castView(finder.findRequiredView(source, R.id.juan_wuxiao_nomore, "field 'juanWuxiaoNomore'"), R.id.juan_wuxiao_nomore, "field 'juanWuxiaoNomore'", TextView.class);
         view = finder.findRequiredView(source, R.id.kong_look_eveyday, "field 'kongLookEveyday' and method 'onViewClicked'");
         TextView kongLookEveyday = finder.castView(view, R.id.kong_look_eveyday, "field 'kongLookEveyday'", TextView.class);
         view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
             @Override
             public void doClick(View v) {
                // No action for this view; only the target is checked
                if (target == null) {
                    throw new NullPointerException();
                }
            }
         });
         target.juanWuxiaoKong = finder.castView(finder.findRequiredView(source, R.id.juan_wuxiao_kong, "field 'juanWuxiaoKong'"), R.id.juan_wuxiao_kong, "field 'juanWuxiaoKong'", LinearLayout.class);
         target.juanWuxiaoScroll = finder.castView(finder.findRequiredView(source, R.id.juan_wuxiao_scroll, "field 'juanWuxiaoScroll'"), R.id.juan_wuxiao_scroll, "field 'juanWuxiaoScroll'", PullToRefreshScrollView.class);
     } 
}
