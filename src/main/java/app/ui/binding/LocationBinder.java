/*
 * Binds the location screen's views onto LocationActivity after the superclass binds the header:
 * the AMap 2D map view, the search text field and the RecyclerView. Each lookup is required, so a
 * layout without one of these ids fails at bind time instead of leaving a null field.
 */
package app.ui.binding;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.helper.HeaderBinding;

import com.amap.api.maps2d.MapView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.LocationActivity;

import butterknife.internal.Finder;

public class LocationBinder<T extends LocationActivity> extends HeaderBinding<T> {
    public LocationBinder(T activity, Finder finder, Object source) {
        super(activity, finder, source);
        activity.locationMaps = finder.castView(finder.findRequiredView(source, R.id.location_maps, "field 'locationMaps'"), R.id.location_maps, "field 'locationMaps'", MapView.class);
        activity.locationEdittext = finder.castView(finder.findRequiredView(source, R.id.location_edittext, "field 'locationEdittext'"), R.id.location_edittext, "field 'locationEdittext'", EditText.class);
        activity.locationListview = finder.castView(finder.findRequiredView(source, R.id.location_listview, "field 'locationListview'"), R.id.location_listview, "field 'locationListview'", RecyclerView.class);
    }
}
