// Stand-in: AMap search's POI search: answers a keyword query from the listed places (c = the listener).
package app.misc;

import app.geo.core.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.interfaces.IPoiSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

public class r1 implements IPoiSearch {
    public PoiSearch.OnPoiSearchListener c;
    private final PoiSearch.Query query;

    public r1(PoiSearch.Query query) { this.query = query; }

    @Override
    public PoiResult searchPOI() {
        PoiResult result = new PoiResult(query);
        for (Object[] p : Places.search(query.getQueryString(), query.getPageSize())) {
            // Each item gets an empty POI id, where AMap's search service gives every POI its own
            // id.
            PoiItem item = new PoiItem("", new LatLonPoint((Double) p[6], (Double) p[7]), (String) p[0], p[4] + (String) p[5]);
            item.setTypeDes((String) p[1]);
            item.setProvinceName((String) p[2]);
            item.setCityName((String) p[3]);
            result.getPois().add(item);
        }
        return result;
    }
}
