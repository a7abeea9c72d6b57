// Stand-in: the short spelling of AMap 2D's CameraUpdate: a zoom level, or bounds to show.
package e.b.a.d;

import e.b.a.d.j.f_2;

public class e_2 {
    public final float zoom;
    public final f_2 bounds;

    public e_2(float zoom, f_2 bounds) {
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
