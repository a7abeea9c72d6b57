// Stand-in for the Qiniu "set GIF watermarks" task (R8 name).
package e.u.a.a.c.m0.a;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.editor.k;

public class g_2 implements Runnable {
    public final h_2 manager;
    public final Set<k> watermarks;

    public g_2(h_2 manager, Set<k> watermarks) {
        this.manager = manager;
        this.watermarks = watermarks;
    }

    @Override
    public void run() {
        ConcurrentHashMap<k, e.u.a.a.c.k0.c.b_2> map = new ConcurrentHashMap<>();
        for (k watermark : watermarks) {
            map.put(watermark, new e.u.a.a.c.k0.c.b_2(watermark));
        }
        manager.j = map;
    }
}
