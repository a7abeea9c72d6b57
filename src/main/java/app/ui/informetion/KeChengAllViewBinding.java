/*
 * Binds the course-list screen: HeaderBinding binds the shared header, then the required
 * pull-to-refresh list is looked up.
 */
package app.ui.informetion;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KeChengAllActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.Finder;

public class KeChengAllViewBinding<T extends KeChengAllActivity> extends HeaderBinding<T> {
    public KeChengAllViewBinding(T activity, Finder finder, Object source) {
        super(activity, finder, source);
        // Fails at bind time if the layout lacks this id or the view is not a
        // PullToRefreshListView.
        activity.kechengAllListview = finder.castView(finder.findRequiredView(source, R.id.kecheng_all_listview, "field 'kechengAllListview'"), R.id.kecheng_all_listview, "field 'kechengAllListview'", PullToRefreshListView.class);
    }
}
