// Stand-in for AMap 2D's BitmapDescriptor: the marker art, from a view.
package com.amap.api.maps2d.model;

import android.view.View;

public final class BitmapDescriptor {
    public final View view;

    public BitmapDescriptor(View view) { this.view = view; }
}
