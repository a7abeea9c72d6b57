// Stand-in for AMap's 3D MapView: no tiles; each marker is a clickable child view.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) { super(context); }

    public void onCreate(Bundle savedInstanceState) { map = new AMap(this); }

    public AMap getMap() { return map; }

    /**
     * Empty; AMap's MapView releases the map here.
     */
    public void onDestroy() { }
}
