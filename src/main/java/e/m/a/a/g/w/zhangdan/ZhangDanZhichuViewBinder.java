/*
 * Fills the fields of a Fragment_ZhangDan_ZhiChu from its layout. The constructor resolves each
 * required view by id in source, casts it to its expected class and writes the list, the text
 * view, the LinearLayout and the pull-to-refresh scroll into the target. No listeners are
 * attached. A missing or mistyped view throws right away, and later fields stay unset.
 */
package e.m.a.a.g.w.zhangdan;

import com.ralteto.app.activities.activity.fragment.zhangdan.Fragment_ZhangDan_ZhiChu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.MyListView;

/**
 * Binds the views of {@link Fragment_ZhangDan_ZhiChu}.
 */
public class ZhangDanZhichuViewBinder<T extends Fragment_ZhangDan_ZhiChu> implements Unbinder {
    /**
     * findRequiredView throws with the quoted field description when an id is absent, and castView
     * checks the widget class. This way a layout mismatch surfaces at construction rather than as
     * a null field in use.
     */
    public ZhangDanZhichuViewBinder(final T target, butterknife.internal.Finder finder, Object source) {
        target.zhangdanZhichuMylist = finder.castView(finder.findRequiredView(source, R.id.zhangdan_zhichu_mylist, "field 'zhangdanZhichuMylist'"), R.id.zhangdan_zhichu_mylist, "field 'zhangdanZhichuMylist'", MyListView.class);
        ImageView kongEveydayImage = finder.castView(finder.findRequiredView(source, R.id.kong_eveyday_image, "field 'kongEveydayImage'"), R.id.kong_eveyday_image, "field 'kongEveydayImage'", ImageView.class);
        // The shared kong_eveyday ids must also exist in this fragment's layout, alongside the
        // zhichu-specific ids.
        target.kongEveydayText = finder.castView(finder.findRequiredView(source, R.id.kong_eveyday_text, "field 'kongEveydayText'"), R.id.kong_eveyday_text, "field 'kongEveydayText'", TextView.class);
        target.zhangdanZhichuKong = finder.castView(finder.findRequiredView(source, R.id.zhangdan_zhichu_kong, "field 'zhangdanZhichuKong'"), R.id.zhangdan_zhichu_kong, "field 'zhangdanZhichuKong'", LinearLayout.class);
        target.zhangdanZhichuScroll = finder.castView(finder.findRequiredView(source, R.id.zhangdan_zhichu_scroll, "field 'zhangdanZhichuScroll'"), R.id.zhangdan_zhichu_scroll, "field 'zhangdanZhichuScroll'", PullToRefreshScrollView.class);
    }   
}
