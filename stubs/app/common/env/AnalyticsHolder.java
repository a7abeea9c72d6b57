// Stand-in for UMeng common's context holder: the application context, its id, preferences and data folders.
package app.common.env;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class AnalyticsHolder {
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppId() {
        return appContext == null ? null : appContext.getPackageName();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    public static File getDataDir(String name) {
        return appContext == null ? null : new File(appContext.getFilesDir(), "umeng_socialize/" + name);
    }
}
