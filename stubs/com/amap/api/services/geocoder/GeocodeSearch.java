// Stand-in for AMap search's GeocodeSearch (handler = its search delegate, an app.misc.GeocodeSearchImpl, which the app reads directly).
package com.amap.api.services.geocoder;

import android.content.Context;

import app.misc.GeocodeSearchImpl;
import com.amap.api.services.interfaces.IGeocodeSearch;

public class GeocodeSearch {
    public final IGeocodeSearch handler = new GeocodeSearchImpl();

    public GeocodeSearch(Context context) { }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
