// Stand-in for AMap's location client: no GPS; it reports the position set with setDevicePosition or the setting amap.position="lat,lng", else error 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.geo.core.Places;

public class AMapLocationClient {
    private static AMapLocation devicePosition;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) { }

    /** The position this device reports (null: no fix). */
    public static void setDevicePosition(AMapLocation position) { devicePosition = position; }

    public static AMapLocation currentFix() {
        if (devicePosition != null) return new AMapLocation(devicePosition);
        String setting = System.getProperty("amap.position");
        if (setting != null) {
            String[] latLng = setting.split(",");
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(Double.parseDouble(latLng[0].trim()));
            fix.setLongitude(Double.parseDouble(latLng[1].trim()));
            Object[] place = Places.nearest(fix.getLatitude(), fix.getLongitude());
            fix.setCountry("中国");
            fix.setProvince((String) place[2]);
            fix.setCity((String) place[3]);
            fix.setDistrict((String) place[4]);
            fix.setStreet((String) place[5]);
            fix.setAoiName((String) place[0]);
            fix.setAddress(place[2] + (String) place[3] + place[4] + place[5]);
            return fix;
        }
        AMapLocation none = new AMapLocation("lbs");
        none.setErrorCode(12);
        none.setErrorInfo("no position set on this device");
        return none;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    /**
     * Ignored: startLocation always reports one fix, while the AMap client follows the option and
     * keeps reporting until stopLocation unless onceLocation is set.
     */
    public void setLocationOption(AMapLocationClientOption option) { }

    /** Reports one fix to the listener on the main thread. */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(currentFix());
        });
    }

    public void stopLocation() { started = false; }

    public void onDestroy() { stopLocation(); listener = null; }

    public boolean isStarted() { return started; }
}
