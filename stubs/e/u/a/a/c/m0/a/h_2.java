// Stand-in for the Qiniu video filter manager (R8 name): keeps the chosen filter, MV, watermarks
// and the queue of pending filter tasks; there is no renderer to apply them.
package e.u.a.a.c.m0.a;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.editor.a0;
import app.editor.k;

public class h_2 {
    public final Context a;
    /** the filter comes from the assets */
    public boolean c;
    public String f;
    public String g;
    public String h;
    public a0 i;
    public ConcurrentHashMap<k, e.u.a.a.c.k0.c.b_2> j;
    /** pause rendering */
    public boolean r;
    /** keep the source file untouched */
    public boolean s;
    /** pending tasks by key; a new task replaces the one under the same key */
    public final Map<String, Runnable> t = new ConcurrentHashMap<>();

    public h_2(Context context) {
        a = context;
    }

    /** true when anything would change the frames */
    public boolean d() {
        return f != null || g != null || i != null || (j != null && !j.isEmpty());
    }

    /** Runs the pending tasks in the queue. */
    public void runPending() {
        for (String key : t.keySet()) {
            Runnable task = t.remove(key);
            if (task != null) {
                task.run();
            }
        }
    }
}
