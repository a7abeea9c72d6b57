// Stand-in for AMap 2D's MapView: no tiles; each marker is a clickable child view.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.misc.p6;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { map = new AMap(new p6(this)); }

    /**
     * These are empty here, while AMap's MapView needs these calls to run and release the map.
     */
    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    public void onSaveInstanceState(Bundle outState) { }
}
