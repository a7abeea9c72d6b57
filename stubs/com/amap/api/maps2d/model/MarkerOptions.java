// Stand-in for AMap 2D's MarkerOptions.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    private LatLng position;
    private String title, snippet;
    private boolean infoWindowEnable;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions infoWindowEnable(boolean enable) { infoWindowEnable = enable; return this; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }
}
