/*
 * Reads the package name and the JPUSH_APPKEY meta-data string once, at construction, into final
 * fields.
 */
package push.sdk.core.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The push settings of this app: its package name and the app key from the manifest meta-data
 * JPUSH_APPKEY (null when absent).
 */
public class PushSettings {
    public final String packageName;
    public final String appKey;

    public PushSettings(Context context) {
        packageName = context.getPackageName();
        String key = null;
        try {
            // GET_META_DATA is needed for metaData to be filled. A failed lookup is swallowed and
            // leaves appKey null. A value written as a number is stored as an integer, and
            // getString returns null for it.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                key = info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        appKey = key;
    }
}
