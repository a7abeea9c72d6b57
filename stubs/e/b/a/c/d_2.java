// Stand-in: the short spelling of AMap's AMapLocationListener (v = onLocationChanged).
package e.b.a.c;

public interface d_2 {
    void v(a_2 location);
}
