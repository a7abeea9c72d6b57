// Stand-in for AMap's CameraUpdate: a zoom level to move to.
package com.amap.api.maps;

public final class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) { this.zoom = zoom; }
}
