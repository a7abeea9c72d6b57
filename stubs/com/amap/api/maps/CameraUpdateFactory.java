// Stand-in for AMap's CameraUpdateFactory.
package com.amap.api.maps;

public final class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(zoom); }
}
