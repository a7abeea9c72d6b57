// Stand-in for AMap 2D's CameraUpdateFactory.
package com.amap.api.maps2d;

import e.b.a.d.j.f_2;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(zoom, null); }

    public static CameraUpdate newLatLngBounds(f_2 bounds, int padding) { return new CameraUpdate(Float.NaN, bounds); }
}
