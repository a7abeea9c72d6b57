// Stand-in: AMap 2D's internal OnLocationChangedListener: moves the map's own-position dot.
package app.misc;

import android.location.Location;

import com.amap.api.maps2d.LocationSource;

public class k8 implements LocationSource.OnLocationChangedListener {
    private final p6 map;

    public k8(p6 map) { this.map = map; }

    @Override
    public void onLocationChanged(Location location) { map.myLocation = location; }
}
