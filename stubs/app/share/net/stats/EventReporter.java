// Stand-in for UMeng share's statistics events to UMeng's server: events are only logged.
package app.share.net.stats;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import app.share.platform.SharePlatform;

public class EventReporter {
    public static void start(Context context) {
    }

    public static void reportAuthStart(Context context, SharePlatform platform, String time) {
        Log.i("umengsocial", "auth start " + platform + " " + time);
    }

    /**
     * Drops the data map and logs only platform, result, message and tag.
     */
    public static void report(Context context, SharePlatform platform, String result, String message, String tag,
                              Map<String, String> data) {
        Log.i("umengsocial", platform + " " + result + " " + message + " " + tag);
    }
}
