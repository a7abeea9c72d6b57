// Stand-in for AMap's 3D map controller: draws nothing; keeps markers (one clickable child view each on the MapView) and camera.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private float zoom = 10;

    AMap(MapView mapView) { this.mapView = mapView; }

    public void moveCamera(CameraUpdate update) { zoom = update.zoom; }

    public float getZoom() { return zoom; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    /**
     * moveToCenter is ignored; in AMap, true moves the camera to show the added markers.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) {
            // The pin is an empty child view that is not placed at the marker's position, not art
            // drawn on the map as in AMap.
            final View pin = new View(mapView.getContext());
            final Marker[] marker = new Marker[1];
            marker[0] = new Marker(o, () -> { markers.remove(marker[0]); mapView.removeView(pin); });
            pin.setOnClickListener(v -> { if (markerClickListener != null) markerClickListener.onMarkerClick(marker[0]); });
            mapView.addView(pin);
            markers.add(marker[0]);
            added.add(marker[0]);
        }
        return added;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
