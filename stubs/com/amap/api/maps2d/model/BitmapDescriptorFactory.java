// Stand-in for AMap 2D's BitmapDescriptorFactory.
package com.amap.api.maps2d.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    /**
     * This keeps the live view, while AMap draws the view into a bitmap at this call.
     */
    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(view); }
}
