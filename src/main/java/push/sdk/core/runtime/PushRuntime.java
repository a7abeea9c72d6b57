/*
 * Holds the one process-wide PushSettings. init is synchronized and checks for null, so concurrent
 * or repeated calls build the settings only once, and any context passed after that is ignored.
 */
package push.sdk.core.runtime;

import android.content.Context;

import push.sdk.core.config.PushSettings;

/**
 * Process-wide push state. init builds the settings from the first non-null context; settings stays
 * null until then.
 */
public class PushRuntime {
    private static final PushRuntime INSTANCE = new PushRuntime();

    /**
     * Volatile, so threads that read settings without taking the lock see the value that init
     * built.
     */
    public volatile PushSettings settings;

    public static PushRuntime getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (settings == null && context != null) {
            // Uses the application context when there is one, otherwise the context as given.
            settings = new PushSettings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
