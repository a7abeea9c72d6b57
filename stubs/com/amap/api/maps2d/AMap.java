// Stand-in for AMap 2D's AMap: the readable calls over the same delegate as its short spelling e.b.a.d.a_2.
package com.amap.api.maps2d;

import android.view.View;

import app.misc.p6;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import e.b.a.d.j.g_2;

public class AMap extends e.b.a.d.a_2 {
    public AMap(p6 delegate) { super(delegate); }

    private p6 delegate() { return (p6) a; }

    public UiSettings getUiSettings() { return delegate().uiSettings; }

    public void moveCamera(CameraUpdate update) { delegate().move(update); }

    public void animateCamera(CameraUpdate update) { delegate().k(update); }

    public Marker addMarker(MarkerOptions options) { return delegate().addMarker(options); }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { delegate().Q = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter l) { delegate().O = l; }

    public void setOnMapClickListener(OnMapClickListener l) { delegate().b0 = l; }

    public interface OnMarkerClickListener extends h_2 {
        boolean onMarkerClick(Marker marker);

        default boolean n(g_2 marker) { return onMarkerClick((Marker) marker); }
    }

    public interface InfoWindowAdapter extends b_2 {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);

        default View t(g_2 marker) { return getInfoWindow((Marker) marker); }

        default View k(g_2 marker) { return getInfoContents((Marker) marker); }
    }

    public interface OnMapClickListener extends d_2 {
        void onMapClick(LatLng point);

        default void g(e.b.a.d.j.e_2 point) { onMapClick(new LatLng(point.latitude, point.longitude)); }
    }
}
