/*
 * Binds seven views from KeChengFragment's layout into its fields through Butter Knife's Finder:
 * the kechengSearchMylist list, the four kong_dingdan views, the kechengSearchKong container and
 * the kechengSearchScroll pull-to-refresh view. Construction is the whole binding step, so source
 * must already hold the inflated layout, and the fields stay unset until the constructor has run.
 */
package app.search.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.fragment_search.KeChengFragment;
import com.ralteto.app.activities.tools.MyListView;

import butterknife.internal.Finder;

public class KeChengFragmentBinding<T extends KeChengFragment> implements Unbinder {

    public KeChengFragmentBinding(T target, Finder finder, Object source) {
        // findRequiredView throws when an id is missing, naming the quoted field, and castView
        // throws when the view is not of the listed class. The layout must therefore supply all
        // seven ids with these types; the kong_dingdan ids are shared with JiGouFragmentBinding.
        target.kechengSearchMylist = finder.castView(finder.findRequiredView(source, R.id.kecheng_search_mylist, "field 'kechengSearchMylist'"), R.id.kecheng_search_mylist, "field 'kechengSearchMylist'", MyListView.class);
        target.kongDingdanImage = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_image, "field 'kongDingdanImage'"), R.id.kong_dingdan_image, "field 'kongDingdanImage'", ImageView.class);
        target.kongDingdanTitle = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_title, "field 'kongDingdanTitle'"), R.id.kong_dingdan_title, "field 'kongDingdanTitle'", TextView.class);
        target.kongDingdanTishi = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'"), R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'", TextView.class);
        target.kongDingdanGotohome = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'"), R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
        target.kechengSearchKong = finder.castView(finder.findRequiredView(source, R.id.kecheng_search_kong, "field 'kechengSearchKong'"), R.id.kecheng_search_kong, "field 'kechengSearchKong'", LinearLayout.class);
        target.kechengSearchScroll = finder.castView(finder.findRequiredView(source, R.id.kecheng_search_scroll, "field 'kechengSearchScroll'"), R.id.kecheng_search_scroll, "field 'kechengSearchScroll'", PullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        // the bound views are not released here
    }
}
