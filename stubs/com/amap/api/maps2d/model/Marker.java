// Stand-in for AMap 2D's Marker.
package com.amap.api.maps2d.model;

import e.b.a.d.j.g_2;
import e.b.a.d.j.h_2;

public class Marker extends g_2 {
    public Marker(h_2 options) { super(options); }

    public String getTitle() { return a.c; }

    public String getSnippet() { return a.d; }

    public void setIcon(BitmapDescriptor icon) { a.icon = icon; }
}
