// Stand-in for AMap 2D's CameraUpdate.
package com.amap.api.maps2d;

import e.b.a.d.j.f_2;

public class CameraUpdate extends e.b.a.d.e_2 {
    CameraUpdate(float zoom, f_2 bounds) { super(zoom, bounds); }
}
