/*
 * Appends a throwable's string form to a message builder and logs the result at error level,
 * together with the stack trace.
 */
package common.util.text.builder;

import android.util.Log;

/**
 * Builds a log message in a StringBuilder and logs it with a throwable.
 */
public class LogUtils {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void logThrowable(Throwable th, StringBuilder message, String tag) {
        Log.e(tag, message.append(th).toString(), th);
    }
}
