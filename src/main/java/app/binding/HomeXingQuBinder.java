/*
 * Binds the single item_kecheng_type_title TextView into a HomeXingQuAdapter holder, and throws
 * with the field name if the row lacks that view or it is of another type.
 */
package app.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.HomeXingQuAdapter;

public class HomeXingQuBinder<T extends HomeXingQuAdapter.ViewHolder> implements Unbinder {

  public HomeXingQuBinder(T target, Finder finder, Object source) {
    target.itemKechengTypeTitle = finder.castView(finder.findRequiredView(source, R.id.item_kecheng_type_title, "field 'itemKechengTypeTitle'"), R.id.item_kecheng_type_title, "field 'itemKechengTypeTitle'", TextView.class);
  }
}
