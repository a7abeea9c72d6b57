// Stand-in: AMap search's background reverse geocode task; the result reaches the listener on the main thread (1000 = success).
package app.misc;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class ReverseGeocodeTask implements Runnable {
    private final GeocodeSearchImpl search;
    private final RegeocodeQuery query;

    public ReverseGeocodeTask(GeocodeSearchImpl search, RegeocodeQuery query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void run() {
        RegeocodeResult result = new RegeocodeResult(query, search.getFromLocation(query));
        new Handler(Looper.getMainLooper()).post(() -> {
            // The code passed is always 1000, where AMap passes other codes when a lookup fails.
            if (search.listener != null) search.listener.onRegeocodeSearched(result, 1000);
        });
    }
}
