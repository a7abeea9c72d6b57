/*
 * Binds the one title TextView of a HomeSearchHotAdater row, using the same id as
 * HomeSearchNewBinder and FuJinJiGouSelectBinder. Binding fails at once if that view is missing or
 * is not a TextView.
 */
package app.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.HomeSearchHotAdater;

public class HomeSearchHotBinder<T extends HomeSearchHotAdater.ViewHolder> implements Unbinder {

  public HomeSearchHotBinder(T target, Finder finder, Object source) {
    target.itemHomeSearchNewandhotTitle = finder.castView(finder.findRequiredView(source, R.id.item_home_search_newandhot_title, "field 'itemHomeSearchNewandhotTitle'"), R.id.item_home_search_newandhot_title, "field 'itemHomeSearchNewandhotTitle'", TextView.class);
  }
}
