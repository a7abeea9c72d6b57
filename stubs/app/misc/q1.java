// Stand-in: AMap search's background POI search task; the result reaches the listener on the main thread (1000 = success).
package app.misc;

import android.os.Handler;
import android.os.Looper;

import e.b.a.e.i.d_2;

public class q1 implements Runnable {
    private final r1 search;

    public q1(r1 search) { this.search = search; }

    @Override
    public void run() {
        d_2 result = search.search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (search.c != null) search.c.G(result, 1000);
        });
    }
}
