// Stand-in for UMeng share's log helper (SLog): writes to logcat under the share tag.
package app.share.util;

import android.util.Log;

public class ErrorLogger {
    public static final String TAG = "umengsocial";

    public static void log(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** runtimePrint: a message for the developer, under the given tag. */
    public static void report(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String question, String answer) {
        Log.w(TAG, question + " " + answer);
    }
}
