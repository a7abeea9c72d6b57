// Stand-in for UMeng common's log writer: prints the lines to logcat under the given tag.
package app.common.log;

import android.util.Log;

public class LogWriter {
    public static void log(String tag, int level, String[] lines) {
        for (String line : lines) {
            Log.println(level == 0 ? Log.ERROR : Log.INFO, tag, line);
        }
    }

    public static void print(String tag, int level, String[] lines) {
        log(tag, level, lines);
    }
}
