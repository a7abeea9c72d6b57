// Stand-in: AMap search's geocode search interface, as the app names it.
package app.geo.api;

import app.geo.geocoder.ReverseGeoQuery;
import app.geo.geocoder.ReverseGeoResult;

public interface GeoSearchHandler {
    ReverseGeoResult reverseGeocode(ReverseGeoQuery query);
}
