/*
 * At construction, fetches the view with id item_xueke_dudao_listview from source, checks that it
 * is a PullToRefreshListView and stores it in the fragment's itemXuekeDudaoListview field.
 */
package app.binding.xueke;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.xueke.Fragment_All;

public class XuekeAllFragmentUnbinder<T extends Fragment_All> implements Unbinder {


  public XuekeAllFragmentUnbinder(T target, Finder finder,
      Object source) {


    // If the id is absent or the element has a different class, Butter Knife throws
    // IllegalStateException quoting the field string.
    target.itemXuekeDudaoListview = finder.castView(finder.findRequiredView(source,
        R.id.item_xueke_dudao_listview, "field 'itemXuekeDudaoListview'"),
        R.id.item_xueke_dudao_listview, "field 'itemXuekeDudaoListview'",
        PullToRefreshListView.class);
  }
}
