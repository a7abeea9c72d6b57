/*
 * Binds the single title TextView of a FuJinJiGouSelectAdapter row by looking it up by id under
 * source and casting it, so binding fails at once if the layout lacks that view or it is not a
 * TextView.
 */
package app.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.FuJinJiGouSelectAdapter;

public class FuJinJiGouSelectBinder<T extends FuJinJiGouSelectAdapter.ViewHolder> implements Unbinder {

  public FuJinJiGouSelectBinder(T target, Finder finder, Object source) {
    target.itemHomeSearchNewandhotTitle = finder.castView(finder.findRequiredView(source, R.id.item_home_search_newandhot_title, "field 'itemHomeSearchNewandhotTitle'"), R.id.item_home_search_newandhot_title, "field 'itemHomeSearchNewandhotTitle'", TextView.class);
  }
}
