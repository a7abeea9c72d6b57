// Stand-in for UMeng common's device info: the app's signing certificate digest.
package app.common.system.device;

import android.content.Context;

import app.common.manifest.ManifestUtils;

public class DeviceInfo {
    public static String getSignature(Context context) {
        return ManifestUtils.getSignature(context);
    }
}
