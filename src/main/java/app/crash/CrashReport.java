/*
 * Holds one crash's context, thread, throwable and two string maps, and writes itself into the
 * app-private plcrash_approved directory.
 */
package app.crash;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    public Context context;
    public Map<String, String> customData;
    public Map<String, String> crashInfo;
    public Throwable throwable;
    public Thread thread;

    public CrashReport(Context context) {
        this.customData = new HashMap<>();
        this.crashInfo = new HashMap<>();
        this.context = context;
    }

    public void save() {
        // Only reports that the CrashFilter accepts are prepared and written, and the file is
        // named by crashInfo's "crash_time" entry. Any Exception thrown here is swallowed.
        CrashFilter filter = new CrashFilter(this.context);
        try {
            if (filter.accept(this)) {
                filter.prepare(this);
                CrashFileStorage store = CrashFileStorage.getInstance();
                store.write(new File(store.context.getDir(
                        "plcrash_approved", Context.MODE_PRIVATE),
                        crashInfo.get("crash_time")), this);
            }
        } catch (Exception e) {
            // failures while saving are ignored
        }
    }

}
