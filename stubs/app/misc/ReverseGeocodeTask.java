// Stand-in: AMap search's background reverse geocode task; the result reaches the listener on the main thread (1000 = success).
package app.misc;

import android.os.Handler;
import android.os.Looper;

import app.geo.geocoder.ReverseGeoQuery;
import app.geo.geocoder.ReverseGeoResult;

public class ReverseGeocodeTask implements Runnable {
    private final GeocodeSearchImpl search;
    private final ReverseGeoQuery query;

    public ReverseGeocodeTask(GeocodeSearchImpl search, ReverseGeoQuery query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void run() {
        ReverseGeoResult result = search.reverseGeocode(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (search.listener != null) search.listener.saveSelectedCity(result, 1000);
        });
    }
}
