// Stand-in: AMap 2D's map delegate, whose fields the app sets directly: draws nothing; keeps markers (a clickable child view each), camera and own position.
package app.misc;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.MyLocationStyle;

public class p6 {
    /** Q marker click, O info window, b0 map click, u own-position change, B location source; s, w UI settings. */
    public AMap.OnMarkerClickListener Q;
    public AMap.InfoWindowAdapter O;
    public AMap.OnMapClickListener b0;
    public AMap.OnMyLocationChangeListener u;
    public LocationSource B = new n7();
    public c0 w = new c0(), s = w;
    public final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new ArrayList<>();
    public Location myLocation;
    public MyLocationStyle myLocationStyle;
    public boolean myLocationEnabled;
    public CameraUpdate camera;
    private final ViewGroup mapView;

    public p6(ViewGroup mapView) { this.mapView = mapView; }

    /** setMyLocationEnabled: activates or deactivates the location source. */
    public void z(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) B.activate(new k8(this));
        else B.deactivate();
    }

    /** setMyLocationStyle. */
    public void A(MyLocationStyle style) { myLocationStyle = style; }

    /** animateCamera. */
    public void k(CameraUpdate update) { move(update); }

    /**
     * This only stores the update and nothing moves or animates, whereas AMap moves the camera.
     */
    public void move(CameraUpdate update) { camera = update; }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        View pin = new View(mapView.getContext());
        pin.setOnClickListener(v -> { if (Q != null) Q.onMarkerClick(marker); });
        mapView.addView(pin);
        markers.add(marker);
        return marker;
    }
}
