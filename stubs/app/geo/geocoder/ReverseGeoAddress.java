// Stand-in: AMap search's RegeocodeAddress, as the app names it.
package app.geo.geocoder;

public class ReverseGeoAddress {
    public String province, city, district, formattedAddress;
}
