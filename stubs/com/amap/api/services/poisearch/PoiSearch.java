// Stand-in for AMap search's PoiSearch (a = its search delegate, an app.misc.r1, which the app reads directly).
package com.amap.api.services.poisearch;

import android.content.Context;

import app.misc.r1;
import com.amap.api.services.interfaces.IPoiSearch;

public class PoiSearch {
    public final IPoiSearch a;

    public PoiSearch(Context context, Query query) { a = new r1(query); }

    public static class Query {
        private final String query;
        private int pageSize = 20, pageNum = 1;

        public Query(String query, String ctgr, String city) {
            // ctgr and city are dropped here, while AMap's Query keeps them to narrow the search.
            this.query = query;
        }

        public String getQueryString() { return query; }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int size) { pageSize = size; }

        public void setPageNum(int num) { pageNum = num; }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }
}
