// Stand-in: the short spelling of AMap 2D's LatLngBounds (a_2 = Builder: b include, a build).
package e.b.a.d.j;

public class f_2 {
    public final e_2 southwest;
    public final e_2 northeast;

    public f_2(e_2 southwest, e_2 northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static class a_2 {
        double south = Double.NaN, west, north, east;

        public a_2 b(e_2 p) {
            if (Double.isNaN(south)) {
                south = north = p.latitude;
                west = east = p.longitude;
            } else {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            return this;
        }

        public f_2 a() { return new f_2(new e_2(south, west), new e_2(north, east)); }
    }
}
