// Stand-in for AMap 2D's AMap: draws nothing; keeps markers and camera in its delegate (a, an app.misc.p6).
package com.amap.api.maps2d;

import android.view.View;

import app.misc.p6;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class AMap {
    /** The map delegate, an app.misc.p6, whose fields the app also sets directly. */
    public final Object a;

    public AMap(p6 delegate) { this.a = delegate; }

    private p6 delegate() { return (p6) a; }

    public UiSettings getUiSettings() { return delegate().uiSettings; }

    public void moveCamera(CameraUpdate update) { delegate().move(update); }

    public void animateCamera(CameraUpdate update) { delegate().k(update); }

    public Marker addMarker(MarkerOptions options) { return delegate().addMarker(options); }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { delegate().Q = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter l) { delegate().O = l; }

    public void setOnMapClickListener(OnMapClickListener l) { delegate().b0 = l; }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /**
     * Declares no method here; AMap's interface has onMyLocationChange(Location).
     */
    public interface OnMyLocationChangeListener {
    }
}
