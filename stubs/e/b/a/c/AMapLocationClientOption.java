// Stand-in: AMap's AMapLocationClientOption under the short package the app's MainActivity uses, with its short field names.
package e.b.a.c;

public class AMapLocationClientOption extends com.amap.api.location.AMapLocationClientOption {
    public static AMapLocationProtocol x = AMapLocationProtocol.HTTP;
    public AMapLocationMode i = AMapLocationMode.Hight_Accuracy;
    public boolean d, e_4, f, m, n, o, p;
    public long g = 2000, h = 2000;
    public GeoLanguage s = GeoLanguage.DEFAULT;

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    public enum GeoLanguage { DEFAULT, ZH, EN }
}
