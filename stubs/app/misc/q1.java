// Stand-in: AMap search's background POI search task; the result reaches the listener on the main thread (1000 = success).
package app.misc;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.poisearch.PoiResult;

public class q1 implements Runnable {
    private final r1 search;

    public q1(r1 search) { this.search = search; }

    @Override
    public void run() {
        PoiResult result = search.searchPOI();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (search.c != null) search.c.onPoiSearched(result, 1000);
        });
    }
}
