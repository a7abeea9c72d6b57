/*
 * Fills the grid cell holder's item_gridview_cyb_change_city_tv with the TextView found by id in
 * source. The lookup fails if the view is absent or is not a TextView.
 */
package app.selectcity.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.selectcity.adapter.CYBChangeCityGridViewAdapter;

import butterknife.internal.Finder;

public class CityItemViewBinder<T extends CYBChangeCityGridViewAdapter.ViewHolder> implements Unbinder {
    public CityItemViewBinder(T target, Finder finder, Object source) {

        // The lookup and cast happen in one expression, so the field is assigned only if both
        // succeed.
        target.item_gridview_cyb_change_city_tv = finder.castView(finder.findRequiredView(source, R.id.item_gridview_cyb_change_city_tv, "field 'item_gridview_cyb_change_city_tv'"), R.id.item_gridview_cyb_change_city_tv, "field 'item_gridview_cyb_change_city_tv'", TextView.class);
    }
}
