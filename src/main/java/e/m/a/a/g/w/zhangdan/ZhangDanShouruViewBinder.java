/*
 * Fills the fields of a Fragment_ZhangDan_ShouRU from its layout. The constructor looks up each
 * required view by id in source, casts it and assigns the list, the text view, the LinearLayout
 * and the pull-to-refresh scroll to target fields. No listeners are set, so the work ends when the
 * constructor returns. Any missing id or wrong widget type throws before the following fields are
 * set.
 */
package e.m.a.a.g.w.zhangdan;

import com.ralteto.app.activities.activity.fragment.zhangdan.Fragment_ZhangDan_ShouRU;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.MyListView;

/**
 * Binds the views of {@link Fragment_ZhangDan_ShouRU}.
 */
public class ZhangDanShouruViewBinder<T extends Fragment_ZhangDan_ShouRU> implements Unbinder {
    /**
     * Finder hides what source is, and findRequiredView reports a missing id using the quoted
     * field description. The target's fields therefore need to be visible to this package for the
     * direct assignments to compile.
     */
    public ZhangDanShouruViewBinder(final T target, butterknife.internal.Finder finder, Object source) {
        target.zhangdanShouruMylist = finder.castView(finder.findRequiredView(source, R.id.zhangdan_shouru_mylist, "field 'zhangdanShouruMylist'"), R.id.zhangdan_shouru_mylist, "field 'zhangdanShouruMylist'", MyListView.class);
        ImageView kongEveydayImage = finder.castView(finder.findRequiredView(source, R.id.kong_eveyday_image, "field 'kongEveydayImage'"), R.id.kong_eveyday_image, "field 'kongEveydayImage'", ImageView.class);
        // The kong_eveyday ids are also used in the everyday coupon binder. The inflated layout
        // here has to define them as well.
        target.kongEveydayText = finder.castView(finder.findRequiredView(source, R.id.kong_eveyday_text, "field 'kongEveydayText'"), R.id.kong_eveyday_text, "field 'kongEveydayText'", TextView.class);
        target.zhangdanShouruKong = finder.castView(finder.findRequiredView(source, R.id.zhangdan_shouru_kong, "field 'zhangdanShouruKong'"), R.id.zhangdan_shouru_kong, "field 'zhangdanShouruKong'", LinearLayout.class);
        target.zhangdanShouruScroll = finder.castView(finder.findRequiredView(source, R.id.zhangdan_shouru_scroll, "field 'zhangdanShouruScroll'"), R.id.zhangdan_shouru_scroll, "field 'zhangdanShouruScroll'", PullToRefreshScrollView.class);
    }   
}
