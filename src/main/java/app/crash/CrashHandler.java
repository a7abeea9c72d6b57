/*
 * Installs a process-wide handler for uncaught Java exceptions that writes a CrashReport and then
 * passes the exception on to the handler that was installed before. install must run first,
 * because it sets the context and the previous handler that uncaughtException reads. install also
 * deletes stored crash files once when the recorded version compares lower than "3.1.1", and it
 * starts a background PendingCrashRunnable.
 */
package app.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiniu.pili.droid.crash.NativeCrashHandler;

import java.io.File;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final CrashHandler INSTANCE = new CrashHandler();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public void install(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        CrashContextHolder extra = new CrashContextHolder(this.context);

        // Clear stored crash data when "3.1.1" compares greater than the last recorded version.


        SharedPreferences shared = extra.context.getSharedPreferences(
                "plcrash", Context.MODE_PRIVATE);

        // A missing entry defaults to "3.1.1", so on a first install the strings compare equal and
        // nothing is deleted.
        String last = shared.getString("lastVersion", "3.1.1");

        int offset;
        // Character-wise comparison of the two version strings
        if ("3.1.1".length() >  last.length())
        {
            offset = last.length();
        }
        else
        {
            offset = "3.1.1".length();
        }

        boolean process;

        int i = 0;
        for(; i != offset; i++)
        {
            if ("3.1.1".charAt(i) != last.charAt(i))
                break;
        }

        // Example: with last "3.0.9" the loop stops at index 2, where '1' > '0', so process is
        // true. With last "3.1" all 3 shared characters match and the longer "3.1.1" wins, so
        // process is also true.
        if (i != offset) {
            process = "3.1.1".charAt(i) > last.charAt(i);
        } else {
            process = "3.1.1".length() > last.length();
        }

        if (process)
        {
            CrashFileStorage store = CrashFileStorage.getInstance();
            for (File f : store.context.getDir(
                    "plcrash_approved", Context.MODE_PRIVATE).listFiles())
                f.delete();
            for (File f : store.getCrashDir().listFiles())
                f.delete();
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("lastVersion", "3.1.1");
            editor.apply();
        }

        new Thread(new PendingCrashRunnable(extra)).start();

    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The native side is told of the Java crash before the report is written.
        if (NativeCrashHandler.b.a)
            NativeCrashHandler.nativeNotifyJavaCrashed();
        try {
            CrashReport report = new CrashReport(this.context);
            report.thread = thread;
            report.throwable = throwable;
            report.save();
        } catch (Throwable ex) {
            defaultHandler.uncaughtException(thread, throwable);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
