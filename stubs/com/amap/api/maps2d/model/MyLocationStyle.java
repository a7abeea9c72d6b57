// Stand-in for AMap 2D's MyLocationStyle (how the map shows the user's own position).
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int type;
    private boolean show;

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle showMyLocation(boolean show) { this.show = show; return this; }
}
