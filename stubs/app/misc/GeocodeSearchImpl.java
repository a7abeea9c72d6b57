// Stand-in: AMap search's geocode search: answers a reverse geocode with the address of the nearest listed place.
package app.misc;

import app.geo.api.GeoSearchHandler;
import app.geo.core.Places;
import app.geo.geocoder.GeoSearcher;
import app.geo.geocoder.ReverseGeoAddress;
import app.geo.geocoder.ReverseGeoQuery;
import app.geo.geocoder.ReverseGeoResult;

public class GeocodeSearchImpl implements GeoSearchHandler {
    public GeoSearcher.SearchListener listener;

    @Override
    public ReverseGeoResult reverseGeocode(ReverseGeoQuery query) {
        Object[] place = Places.nearest(query.point.latitude, query.point.longitude);
        ReverseGeoAddress address = new ReverseGeoAddress();
        address.province = (String) place[2];
        address.city = (String) place[3];
        address.district = (String) place[4];
        address.formattedAddress = place[2] + (place[2].equals(place[3]) ? "" : (String) place[3]) + place[4] + place[5] + place[0];
        return new ReverseGeoResult(query, address);
    }
}
