// Stand-in: the short spelling of AMap's AMapLocation used by LocationActivity.
package e.b.a.c;

public class a_2 extends AMapLocation {
    public a_2(com.amap.api.location.AMapLocation fix) { super(fix); }
}
