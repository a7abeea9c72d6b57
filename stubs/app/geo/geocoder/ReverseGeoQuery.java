// Stand-in: AMap search's RegeocodeQuery, as the app names it.
package app.geo.geocoder;

import app.geo.core.GeoPoint;

public class ReverseGeoQuery {
    public final GeoPoint point;
    public final int radius;
    public final String type;

    public ReverseGeoQuery(GeoPoint point, int radius, String type) {
        this.point = point;
        this.radius = radius;
        this.type = type;
    }
}
