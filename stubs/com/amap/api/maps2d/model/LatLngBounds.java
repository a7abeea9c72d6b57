// Stand-in for AMap 2D's LatLngBounds.
package com.amap.api.maps2d.model;

import e.b.a.d.j.e_2;
import e.b.a.d.j.f_2;

public class LatLngBounds extends f_2 {
    public LatLngBounds(e_2 southwest, e_2 northeast) { super(southwest, northeast); }

    public static class Builder extends f_2.a_2 {
        public Builder include(LatLng point) {
            b(point);
            return this;
        }

        public LatLngBounds build() {
            f_2 b = a();
            return new LatLngBounds(b.southwest, b.northeast);
        }
    }
}
