// Stand-in for AMap 2D's MarkerOptions.
package com.amap.api.maps2d.model;

import e.b.a.d.j.h_2;

public class MarkerOptions extends h_2 {
    public MarkerOptions position(LatLng position) { b = position; return this; }

    public MarkerOptions title(String title) { c = title; return this; }

    public MarkerOptions snippet(String snippet) { d = snippet; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { b(icon); return this; }
}
