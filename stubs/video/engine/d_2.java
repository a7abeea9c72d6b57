// Stand-in for the TuSDK video processor (R8 name). There is no GL: frames pass through
// unchanged, and the processor only keeps the filters applied to it.
package video.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import j.a.a.a.b.b_2;
import j.a.a.a.b.c_2;
import j.a.a.e.a.g_2;

public class d_2 implements c_2 {
    public final Context context;
    public b_2 c = new b_2();
    public final List<g_2> filters = new ArrayList<>();
    public boolean started;

    public d_2(Context context) {
        this.context = context;
    }

    /** add a filter */
    public void a(g_2 filter) {
        filters.add(filter);
    }

    /** start */
    public void b() {
        started = true;
    }

    /** process a frame: the texture comes back as it went in */
    public int c(int texture, int width, int height, long timestampNs) {
        return texture;
    }

    /** release */
    public void d() {
        started = false;
        filters.clear();
        c = null;
    }

    /** remove all filters */
    public void e() {
        filters.clear();
    }
}
