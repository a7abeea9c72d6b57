/*
 * Binds seven views from JiGouFragment's layout into its fields: the jigouSearchMylist list, four
 * kong_dingdan views, the jigouSearchKong container and the jigouSearchScroll pull-to-refresh
 * view. Butter Knife's Finder does the lookups against the given source. The layout must therefore
 * be in place before this object is built, and the fragment may use the fields only afterwards.
 */
package app.search.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.fragment_search.JiGouFragment;
import com.ralteto.app.activities.tools.MyListView;

import butterknife.internal.Finder;

public class JiGouFragmentBinding<T extends JiGouFragment> implements Unbinder {

    public JiGouFragmentBinding(T target, Finder finder, Object source) {
        // Each line finds a required view by id, failing with the quoted field text if the id is
        // absent, then casts it to the field's class, failing on a type mismatch. The kong_dingdan
        // ids are the same ones KeChengFragmentBinding uses.
        target.jigouSearchMylist = finder.castView(finder.findRequiredView(source, R.id.jigou_search_mylist, "field 'jigouSearchMylist'"), R.id.jigou_search_mylist, "field 'jigouSearchMylist'", MyListView.class);
        target.kongDingdanImage = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_image, "field 'kongDingdanImage'"), R.id.kong_dingdan_image, "field 'kongDingdanImage'", ImageView.class);
        target.kongDingdanTitle = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_title, "field 'kongDingdanTitle'"), R.id.kong_dingdan_title, "field 'kongDingdanTitle'", TextView.class);
        target.kongDingdanTishi = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'"), R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'", TextView.class);
        target.kongDingdanGotohome = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'"), R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
        target.jigouSearchKong = finder.castView(finder.findRequiredView(source, R.id.jigou_search_kong, "field 'jigouSearchKong'"), R.id.jigou_search_kong, "field 'jigouSearchKong'", LinearLayout.class);
        target.jigouSearchScroll = finder.castView(finder.findRequiredView(source, R.id.jigou_search_scroll, "field 'jigouSearchScroll'"), R.id.jigou_search_scroll, "field 'jigouSearchScroll'", PullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        // the bound views are not released here
    }
}
