// Stand-in for the Qiniu "set watermark" task (R8 name).
package e.u.a.a.c.m0.a;

import app.editor.a0;

public class c_2 implements Runnable {
    public final h_2 manager;
    public final a0 watermark;

    public c_2(h_2 manager, a0 watermark) {
        this.manager = manager;
        this.watermark = watermark;
    }

    @Override
    public void run() {
        manager.i = watermark;
    }
}
