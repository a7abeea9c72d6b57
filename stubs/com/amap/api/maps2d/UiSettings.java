// Stand-in for AMap 2D's UiSettings.
package com.amap.api.maps2d;

public class UiSettings extends e.b.a.d.i_2 {
}
