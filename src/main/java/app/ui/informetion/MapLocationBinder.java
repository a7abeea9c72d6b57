/*
 * Binds the map location layout into MapLocationActivity fields after HeaderBinding has run with
 * the same finder and source. Clicks on map_location_search and map_location_showmap go to the
 * activity's onViewClicked. Each view is looked up with findRequiredView, so a missing id fails
 * binding at once. Four views are only checked for their class and not stored, so the activity
 * cannot reach them through fields.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.MapLocationActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MapLocationBinder<T extends MapLocationActivity> extends HeaderBinding<T> {
    public MapLocationBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // The description names both the field and onViewClicked because this id serves the click
        // binding as well as the type check.
        View view = finder.findRequiredView(source, R.id.map_location_search, "field 'mapLocationSearch' and method 'onViewClicked'");
        // Only checks the view type; the activity keeps no field for this view
        finder.castView(view, R.id.map_location_search, "field 'mapLocationSearch'", RLinearLayout.class);
        // Both listeners in this constructor forward to the same onViewClicked, so the activity
        // has to tell map_location_search from map_location_showmap by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.map_location_showmap, "field 'mapLocationShowmap' and method 'onViewClicked'");
        finder.castView(view2, R.id.map_location_showmap, "field 'mapLocationShowmap'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // MapView is the AMap 2D map view class; it is stored in mapLocationMap2d, and castView
        // fails if the layout uses a different map view class at this id.
        target.mapLocationMap2d = finder.castView(finder.findRequiredView(source, R.id.map_location_map2d, "field 'mapLocationMap2d'"), R.id.map_location_map2d, "field 'mapLocationMap2d'", MapView.class);
        target.mapLocationName = finder.castView(finder.findRequiredView(source, R.id.map_location_name, "field 'mapLocationName'"), R.id.map_location_name, "field 'mapLocationName'", TextView.class);
        target.mapLocationFanwei = finder.castView(finder.findRequiredView(source, R.id.map_location_fanwei, "field 'mapLocationFanwei'"), R.id.map_location_fanwei, "field 'mapLocationFanwei'", TextView.class);
        target.mapLocationStart = finder.castView(finder.findRequiredView(source, R.id.map_location_start, "field 'mapLocationStart'"), R.id.map_location_start, "field 'mapLocationStart'", TextView.class);
        target.mapLocationJuli = finder.castView(finder.findRequiredView(source, R.id.map_location_juli, "field 'mapLocationJuli'"), R.id.map_location_juli, "field 'mapLocationJuli'", TextView.class);
        // ShapeImageView is a project image class; the cast requires the layout to declare that
        // class or a subclass.
        target.mapLocationHeader = finder.castView(finder.findRequiredView(source, R.id.map_location_header, "field 'mapLocationHeader'"), R.id.map_location_header, "field 'mapLocationHeader'", ShapeImageView.class);
        target.mapLocationIsrenzheng = finder.castView(finder.findRequiredView(source, R.id.map_location_isrenzheng, "field 'mapLocationIsrenzheng'"), R.id.map_location_isrenzheng, "field 'mapLocationIsrenzheng'", ImageView.class);
        // map_location_lujing and map_location_search_km get neither a field nor a listener;
        // looking them up only makes their ids required, with the stated view classes, in the
        // layout.
        View view3 = finder.findRequiredView(source, R.id.map_location_lujing, "field 'mapLocationLujing'");
        finder.castView(view3, R.id.map_location_lujing, "field 'mapLocationLujing'", ImageView.class);
        View view4 = finder.findRequiredView(source, R.id.map_location_search_km, "field 'mapLocationSearchKm'");
        finder.castView(view4, R.id.map_location_search_km, "field 'mapLocationSearchKm'", TextView.class);
        // map_location_juli_km is stored separately from map_location_juli, so the two text views
        // can be set independently.
        target.mapLocationJuliKm = finder.castView(finder.findRequiredView(source, R.id.map_location_juli_km, "field 'mapLocationJuliKm'"), R.id.map_location_juli_km, "field 'mapLocationJuliKm'", TextView.class);
    }
}
