// Stand-in: AMap search's LatLonPoint, as the app names it.
package app.geo.core;

public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
