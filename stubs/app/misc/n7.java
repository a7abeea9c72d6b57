// Stand-in: AMap 2D's default LocationSource, in place until the app sets its own.
package app.misc;

import com.amap.api.maps2d.LocationSource;

public class n7 implements LocationSource {
    @Override
    public void activate(OnLocationChangedListener listener) { }

    @Override
    public void deactivate() { }
}
