// Stand-in: AMap's AMapLocationListener under the short package the app's MainActivity uses.
package e.b.a.c;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
