// Stand-in: AMap search's RegeocodeResult, as the app names it.
package app.geo.geocoder;

public class ReverseGeoResult {
    public final ReverseGeoQuery query;
    public final ReverseGeoAddress address;

    public ReverseGeoResult(ReverseGeoQuery query, ReverseGeoAddress address) {
        this.query = query;
        this.address = address;
    }
}
