// Stand-in: AMap 2D's default LocationSource, in place until the app sets its own.
package app.misc;

import e.b.a.d.g_2;

public class n7 implements g_2 {
    @Override
    public void e(a_2 listener) { }

    @Override
    public void i() { }
}
