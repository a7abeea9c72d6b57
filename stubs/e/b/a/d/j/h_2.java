// Stand-in: the short spelling of AMap 2D's MarkerOptions (b position, c title, d snippet, g info window on; b(icon); u() snippet).
package e.b.a.d.j;

import com.amap.api.maps2d.model.BitmapDescriptor;

public class h_2 {
    public e_2 b;
    public String c, d;
    public boolean g;
    public BitmapDescriptor icon;

    public h_2 b(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public String u() { return d; }
}
