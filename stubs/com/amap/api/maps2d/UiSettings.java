// Stand-in for AMap 2D's UiSettings.
package com.amap.api.maps2d;

public class UiSettings {
    public boolean zoomControls = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
}
