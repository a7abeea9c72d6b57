/*
 * At construction, fetches the view with id item_xingqu_listview from source, checks that it is a
 * PullToRefreshListView and stores it in the fragment's itemXingquListview field.
 */
package app.binding.xingqu;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.xingqu.Fragment_XingQu;

public class XingQuFragmentUnbinder<T extends Fragment_XingQu> implements Unbinder {


  public XingQuFragmentUnbinder(T target, Finder finder,
      Object source) {


    // If the id is absent or the element has a different class, Butter Knife throws
    // IllegalStateException quoting the field string.
    target.itemXingquListview = finder.castView(finder.findRequiredView(source,
        R.id.item_xingqu_listview, "field 'itemXingquListview'"),
        R.id.item_xingqu_listview, "field 'itemXingquListview'",
        PullToRefreshListView.class);
  }
}
