// Stand-in for AMap's MyLocationStyle (how the map shows the user's own position).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private BitmapDescriptor icon;
    private int type;
    private long interval;
    private boolean show;

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle showMyLocation(boolean show) { this.show = show; return this; }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }

    /**
     * These three drop their argument; AMap draws the accuracy circle with them.
     */
    public MyLocationStyle strokeColor(int color) { return this; }

    public MyLocationStyle strokeWidth(float width) { return this; }

    public MyLocationStyle radiusFillColor(int color) { return this; }

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
}
