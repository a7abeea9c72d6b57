// Stand-in: the short spelling of AMap 2D's LocationSource (e = activate, i = deactivate; a_2 = its OnLocationChangedListener).
package e.b.a.d;

import android.location.Location;

public interface g_2 {
    void e(a_2 listener);

    void i();

    interface a_2 {
        void a(Location location);
    }
}
