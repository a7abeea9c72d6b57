// Stand-in for AMap search's PoiResult.
package com.amap.api.services.poisearch;

import java.util.ArrayList;

import com.amap.api.services.core.PoiItem;

public class PoiResult {
    private final ArrayList<PoiItem> pois = new ArrayList<>();
    private final PoiSearch.Query query;

    public PoiResult(PoiSearch.Query query) { this.query = query; }

    public ArrayList<PoiItem> getPois() { return pois; }

    public PoiSearch.Query getQuery() { return query; }
}
