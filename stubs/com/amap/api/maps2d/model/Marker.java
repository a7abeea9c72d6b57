// Stand-in for AMap 2D's Marker (a = its options, which the app reads directly).
package com.amap.api.maps2d.model;

public class Marker {
    public final MarkerOptions a;

    public Marker(MarkerOptions options) { this.a = options; }

    public String getTitle() { return a.getTitle(); }

    public String getSnippet() { return a.getSnippet(); }

    public void setIcon(BitmapDescriptor icon) { a.icon(icon); }
}
