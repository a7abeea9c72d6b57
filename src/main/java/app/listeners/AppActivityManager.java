/*
 * All state here is static and lives as long as the process.
 */
package app.listeners;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Log-in state shared by the screens. pendingLoginCode is 10 while the log-in screen was opened
 * from another screen (or a course-table change waits to be shown): the log-in screens then
 * finish back to that screen instead of starting MainActivity, and the tab that set it reloads
 * and resets it to 0 on its next resume. The log-in screens add themselves to activityStack, and
 * finishAll closes them once the user is logged in.
 */
public class AppActivityManager {
    public static int pendingLoginCode;

    public static final ArrayList<Activity> activityStack = new ArrayList<Activity>();

    /** Finishes every activity in activityStack and empties it. */
    public static void finishAll() {
        // Iterates a copy, so an activity that removes itself from the list while finishing cannot
        // break the loop with a ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        // Cleared afterwards so finished activities are neither held nor finished again.
        activityStack.clear();
    }
}
