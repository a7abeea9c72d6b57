// Stand-in: the short spelling of AMap's AMapLocationClientOption (i mode, c timeout, d once, m cache).
package e.b.a.c;

public class c_2 {
    public b_2 i = b_2.Hight_Accuracy;
    public long c = 30000;
    public boolean d, m;

    public enum b_2 { Battery_Saving, Device_Sensors, Hight_Accuracy }
}
