// Stand-in: AMap search's geocode search: answers a reverse geocode with the address of the nearest listed place.
package app.misc;

import app.geo.core.Places;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.interfaces.IGeocodeSearch;

public class GeocodeSearchImpl implements IGeocodeSearch {
    public GeocodeSearch.OnGeocodeSearchListener listener;

    @Override
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        // The query's radius is ignored here, unlike AMap, which searches within it.
        Object[] place = Places.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince((String) place[2]);
        address.setCity((String) place[3]);
        address.setDistrict((String) place[4]);
        address.setFormatAddress(place[2] + (place[2].equals(place[3]) ? "" : (String) place[3]) + place[4] + place[5] + place[0]);
        return address;
    }
}
