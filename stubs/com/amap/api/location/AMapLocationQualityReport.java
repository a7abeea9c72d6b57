// Stand-in for AMap's AMapLocationQualityReport.
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;

    /**
     * These are fixed answers, not measurements as in AMap.
     */
    public boolean isWifiAble() { return false; }

    public int getGpsStatus() { return GPS_STATUS_OK; }

    public int getGpsSatellites() { return 0; }

    public String getNetworkType() { return "UNKNOWN"; }

    public long getNetUseTime() { return 0; }
}
