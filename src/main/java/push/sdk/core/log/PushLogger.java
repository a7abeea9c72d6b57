/*
 * Thin static wrappers that hand a tag and message straight to android.util.Log at debug, info,
 * warning and error level; w, warn and warning all log the same warning.
 */
package push.sdk.core.log;

import android.util.Log;

/**
 * Log calls of the push internals, all under android.util.Log.
 */
public class PushLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void exception(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    /**
     * Logs a failure of the step named where.
     */
    public static void logError(Throwable th, String tag, String where) {
        // The message is where plus " failed", so where "register" logs "register failed" together
        // with th's stack trace.
        Log.e(tag, where + " failed", th);
    }
}
