// Stand-in for UMeng common's crash reporter: logs the throwable (no report is sent).
package app.common.diagnostics.crash;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    public static void report(Context context, Throwable throwable) {
        Log.e("priviteSocial", "error", throwable);
    }
}
