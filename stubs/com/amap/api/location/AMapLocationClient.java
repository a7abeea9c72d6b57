// Stand-in for AMap's location client: no GPS; it reports the position set with setDevicePosition, or error 12 when none is set.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation devicePosition;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) { }

    /** The position this device reports (null: no fix). */
    public static void setDevicePosition(AMapLocation position) { devicePosition = position; }

    public static AMapLocation currentFix() {
        if (devicePosition != null) return new AMapLocation(devicePosition);
        AMapLocation none = new AMapLocation("lbs");
        none.setErrorCode(12);
        none.setErrorInfo("no position set on this device");
        return none;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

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
