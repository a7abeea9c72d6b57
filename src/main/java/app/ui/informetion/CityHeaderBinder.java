/*
 * Binds a city-list header row onto a SelectCityActivity.BannerHeaderAdapter.VH holder with
 * butterknife's Finder, resolving every id against source when the holder is built.
 */
package app.ui.informetion;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.SelectCityActivity;
import com.ralteto.app.activities.tools.MyGridView;

import butterknife.internal.Finder;

public class CityHeaderBinder<T extends SelectCityActivity.BannerHeaderAdapter.VH> implements Unbinder {
  public CityHeaderBinder(T target, Finder finder, Object source) {
    // Only the grid is stored on the holder. findRequiredView throws if the id is absent from
    // source, and castView throws if the view is not a MyGridView, so the layout must supply all
    // three ids.
    target.head_home_change_city_gridview = finder.castView(
        finder.findRequiredView(source, R.id.item_header_city_gridview, "field 'head_home_change_city_gridview'"), R.id.item_header_city_gridview, "field 'head_home_change_city_gridview'", MyGridView.class);
    TextView itemHeaderCityHot = finder.castView(
        finder.findRequiredView(source, R.id.item_header_city_hot, "field 'itemHeaderCityHot'"), R.id.item_header_city_hot, "field 'itemHeaderCityHot'", TextView.class);
    TextView itemHeaderCityAll = finder.castView(
        finder.findRequiredView(source, R.id.item_header_city_all, "field 'itemHeaderCityAll'"), R.id.item_header_city_all, "field 'itemHeaderCityAll'", TextView.class);
  }
}
