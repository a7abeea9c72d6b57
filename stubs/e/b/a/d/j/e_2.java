// Stand-in: the short spelling of AMap 2D's LatLng.
package e.b.a.d.j;

public class e_2 {
    public final double latitude;
    public final double longitude;

    public e_2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
