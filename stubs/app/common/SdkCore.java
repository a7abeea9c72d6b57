// Stand-in for UMeng common's UMConfigure state: the init flag (set by init, called from the Application), debug and tracking switches, log writer.
package app.common;

import android.content.Context;

import app.common.env.AnalyticsHolder;
import app.common.log.LogWriter;

public class SdkCore {
    public static final Object lock = new Object();
    public static boolean initialized = false;
    public static boolean debug = false;
    public static boolean trackingEnabled = false;
    public static LogWriter logWriter = new LogWriter();

    /** UMConfigure.init: the share and auth calls refuse to start until this has run. */
    public static void init(Context context) {
        synchronized (lock) {
            AnalyticsHolder.appContext = context.getApplicationContext();
            initialized = true;
        }
    }
}
