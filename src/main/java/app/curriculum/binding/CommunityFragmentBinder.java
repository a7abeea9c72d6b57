/*
 * Binds the fragment's single PullToRefreshListView field from the layout, in the style of
 * ButterKnife's generated binders.
 */
package app.curriculum.binding;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.CommunityFragment;

import butterknife.internal.Finder;

public class CommunityFragmentBinder<T extends CommunityFragment> implements Unbinder {

    public CommunityFragmentBinder(T target, Finder finder, Object source) {
        // findRequiredView throws with the quoted description if the id is absent. castView throws
        // if the view is not a PullToRefreshListView.
        target.zhishikuListview = finder.castView(finder.findRequiredView(source, R.id.zhishiku_listview, "field 'zhishikuListview'"), R.id.zhishiku_listview, "field 'zhishikuListview'", PullToRefreshListView.class);
    }
}
