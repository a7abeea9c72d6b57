// Stand-in for the Qiniu frame processor of a save (R8 name): brings the save's frame listener
// up and down around the save, and applies the save's filter tasks.
package e.u.a.a.c.f0;

import app.editor.x;
import app.recorder.core.m;
import e.u.a.a.c.m0.a.h_2;

public class j_2 {
    public final m core;
    public final x listener;
    public final h_2 filters;

    public j_2(m core, x listener, h_2 filters) {
        this.core = core;
        this.listener = listener;
        this.filters = filters;
    }

    public void start() {
        filters.runPending();
        if (listener != null) {
            listener.c();
        }
    }

    public void stop() {
        if (listener != null) {
            listener.b();
        }
    }
}
