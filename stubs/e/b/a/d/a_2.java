// Stand-in: the short spelling of AMap 2D's AMap: draws nothing; keeps markers and camera in its delegate (a, an app.misc.p6).
package e.b.a.d;

import app.misc.p6;
import e.b.a.d.j.g_2;

public class a_2 {
    public final Object a;

    public a_2(p6 delegate) { this.a = delegate; }

    /** The UiSettings. */
    public i_2 b() { return ((p6) a).uiSettings; }

    /** moveCamera. */
    public void c(e.b.a.d.e_2 update) { ((p6) a).move(update); }

    /** addMarker. */
    public g_2 a(e.b.a.d.j.h_2 options) { return ((p6) a).addMarker(options); }

    /** InfoWindowAdapter: t = getInfoWindow, k = getInfoContents. */
    public interface b_2 {
        android.view.View t(g_2 marker);

        android.view.View k(g_2 marker);
    }

    /** OnMapClickListener. */
    public interface d_2 {
        void g(e.b.a.d.j.e_2 point);
    }

    public interface e_2 {
    }

    /** OnMarkerClickListener. */
    public interface h_2 {
        boolean n(g_2 marker);
    }
}
