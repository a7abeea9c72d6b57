// Stand-in for AMap search's IGeocodeSearch, the geocode search interface behind GeocodeSearch.
package com.amap.api.services.interfaces;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

public interface IGeocodeSearch {
    RegeocodeAddress getFromLocation(RegeocodeQuery query);
}
