// Stand-in: AMap's location client under the short package the app's MainActivity uses (b = set listener, c = set option, d = start, e = stop).
package e.b.a.c;

import android.content.Context;

public class AMapLocationClient extends com.amap.api.location.AMapLocationClient {
    public AMapLocationClient(Context context) { super(context); }

    public void b(AMapLocationListener listener) {
        setLocationListener(fix -> listener.onLocationChanged(new AMapLocation(fix)));
    }

    public void c(AMapLocationClientOption option) { }

    public void d() { startLocation(); }

    public void e() { stopLocation(); }
}
