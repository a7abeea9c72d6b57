// Stand-in for AMap search's IPoiSearch, the POI search interface behind PoiSearch.
package com.amap.api.services.interfaces;

import com.amap.api.services.poisearch.PoiResult;

public interface IPoiSearch {
    PoiResult searchPOI();
}
