// Stand-in: the short spelling of AMap search's LatLonPoint (c latitude, b longitude).
package e.b.a.e.c;

public class b_2 {
    public final double c, b;

    public b_2(double latitude, double longitude) {
        c = latitude;
        b = longitude;
    }
}
