// Stand-in for the Qiniu "update GIF watermark" task (R8 name).
package video.filter.task;

import java.util.concurrent.ConcurrentHashMap;

import app.editor.k;
import e.u.a.a.c.m0.a.h_2;

public class f_2 implements Runnable {
    public final h_2 manager;
    public final k watermark;

    public f_2(h_2 manager, k watermark) {
        this.manager = manager;
        this.watermark = watermark;
    }

    @Override
    public void run() {
        if (manager.j == null) {
            manager.j = new ConcurrentHashMap<>();
        }
        manager.j.put(watermark, new e.u.a.a.c.k0.c.b_2(watermark));
    }
}
