// Stand-in: AMap 2D's internal OnLocationChangedListener: moves the map's own-position dot (a = onLocationChanged).
package app.misc;

import android.location.Location;

import e.b.a.d.g_2;

public class k8 implements g_2.a_2 {
    private final p6 map;

    public k8(p6 map) { this.map = map; }

    @Override
    public void a(Location location) { map.myLocation = location; }
}
