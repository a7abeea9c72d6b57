// Stand-in for AMap 2D's LatLng.
package com.amap.api.maps2d.model;

public class LatLng extends e.b.a.d.j.e_2 {
    public LatLng(double latitude, double longitude) { super(latitude, longitude); }
}
