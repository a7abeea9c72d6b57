// Stand-in: the short spelling of AMap's location client (b listener, c option, d start, e stop, a destroy).
package e.b.a.c;

import android.content.Context;

public class b_2 extends com.amap.api.location.AMapLocationClient {
    public b_2(Context context) { super(context); }

    public void b(d_2 listener) { setLocationListener(fix -> listener.v(new a_2(fix))); }

    public void c(c_2 option) { }

    public void d() { startLocation(); }

    public void e() { stopLocation(); }

    public void a() { onDestroy(); }
}
