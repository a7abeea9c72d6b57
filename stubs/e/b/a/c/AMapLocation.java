// Stand-in: AMap's AMapLocation under the short package the app's MainActivity uses, with its short field names.
package e.b.a.c;

public class AMapLocation extends com.amap.api.location.AMapLocation {
    /** n error code, q location type, r/s latitude/longitude; b province, c city, d district, g address, i country,
     *  k street, l street number, e_4 city code, f ad code, h POI name, u AOI name, p the whole fix as text. */
    public int n, q;
    public double r, s;
    public String b, c, d, g, i, k, l, e_4, f, h, u, p;

    public AMapLocation(com.amap.api.location.AMapLocation fix) {
        super(fix);
        n = fix.getErrorCode(); q = fix.getLocationType(); r = fix.getLatitude(); s = fix.getLongitude();
        b = fix.getProvince(); c = fix.getCity(); d = fix.getDistrict(); g = fix.getAddress(); i = fix.getCountry();
        k = fix.getStreet(); l = fix.getStreetNum(); e_4 = fix.getCityCode(); f = fix.getAdCode(); h = fix.getPoiName();
        u = fix.getAoiName(); p = r + "," + s + " " + g;
    }

    /** The error text. */
    public String c() { return getErrorInfo(); }
}
