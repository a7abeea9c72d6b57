// Stand-in for AMap 2D's CameraUpdate: a zoom level, or bounds to show.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

public class CameraUpdate {
    public final float zoom;
    public final LatLngBounds bounds;

    CameraUpdate(float zoom, LatLngBounds bounds) {
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
