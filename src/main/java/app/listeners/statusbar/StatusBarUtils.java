/*
 * Every method is static and stateless, and each alias group forwards to one worker, so changing a
 * worker changes all its names at once. Steps 1 and 2 write to the root view and the window, while
 * step 3 reads the decor view's visibility flags and rewrites a single bit, so the layout flags
 * set in step 2 survive whichever order the steps run in. The date helpers build a new formatter
 * on each call. Each media helper opens its own retriever and releases it on every path.
 */
package app.listeners.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Status bar set-up that the screens run in onCreate, in three steps: whether the layout's root
 * leaves room for the status bar, a transparent status bar drawn over by the layout, and dark
 * status bar icons (false where the system can't show them, so the caller tints the bar
 * instead). The several names of one step do the same thing. Also the dates of the date pickers
 * and the length of a media file.
 */
public class StatusBarUtils {

    /** Step 1: whether the root view of the content leaves room for the status bar. */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        // The framework's content frame; its child 0 is the layout passed to setContentView.
        // Before setContentView the frame has no child, getChildAt(0) returns null and the call
        // does nothing, so this must run after setContentView.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
        }
    }

    /**
     * Aliases of step 1. Each one only sets the root's fitsSystemWindows, whatever its name. The
     * overload is chosen by the argument list, so setStatusBarDarkFont(a, true) lands here while
     * setStatusBarDarkFont(a) goes to step 2; the same holds for setTransparent and
     * setStatusBarFullScreen.
     */
    public static void setFitsSystemWindows(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setTransparent(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setTranslucent(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setStatusBarTranslucent(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setStatusBarMode(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setLightMode(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setTransparentStatusBar(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setStatusBarFullScreen(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void setStatusBarDarkFont(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }
    public static void enableImmersive(Activity a, boolean fits) { setRootViewFitsSystemWindows(a, fits); }

    /** Step 2: a transparent status bar with the layout drawn beneath it. */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own tinted scrim and ignores
        // setStatusBarColor, so the flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window paints the status bar with setStatusBarColor only while it draws the system
        // bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORing keeps flags that are already set, such as the light-status-bar bit from step 3.
        // LAYOUT_FULLSCREEN lets the content extend under the bar, and LAYOUT_STABLE keeps the
        // reported insets the same when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A transparent colour lets the layout drawn beneath the bar show through.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Aliases of step 2. The single-argument overloads of setTransparent, setStatusBarFullScreen
     * and setStatusBarDarkFont come here, not to step 1.
     */
    public static void setFullScreen(Activity a) { setTranslucentStatus(a); }
    public static void setLayoutFullscreen(Activity a) { setTranslucentStatus(a); }
    public static void setStatusBarFullScreen(Activity a) { setTranslucentStatus(a); }
    public static void setStatusBarTransparent(Activity a) { setTranslucentStatus(a); }
    public static void setTransparent(Activity a) { setTranslucentStatus(a); }
    public static void setStatusBarDarkIcons(Activity a) { setTranslucentStatus(a); }
    public static void setStatusBarDarkFont(Activity a) { setTranslucentStatus(a); }
    public static void fitStatusBar(Activity a) { setTranslucentStatus(a); }
    public static void adjustPadding(Activity a) { setTranslucentStatus(a); }

    /**
     * Step 3: dark (or light) status bar icons. Returns false where the system has no dark icons,
     * and the caller then gives the bar a colour the light icons show on.
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android 6.0 (M), so earlier systems
        // return false and nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read so that only the light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag makes the icons dark. For example, after step 2 the flags hold
        // 0x500; dark true gives 0x2500, and dark false turns 0x2500 back into 0x500.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * Aliases of step 3. The is- and has-named ones still change the icons as well as report
     * support, so calling one only to ask also sets the flag.
     */
    public static boolean isDarkModeSupported(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean isDarkStatusBarSupported(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean isLightStatusBar(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean isLightStatusBarSupported(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean isLightModeSupported(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean isStatusBarSupported(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean isStatusBarLightModeSupported(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean supportsLightMode(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean hasStatusBarTransparent(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setLightStatusBar(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setDarkStatusBarText(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setDarkStatusIcons(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setDarkStatusText(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setStatusBarDarkText(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setStatusBarDarkMode(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean setDarkStatusBar(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }
    public static boolean trySetDarkStatusBar(Activity a, boolean dark) { return setStatusBarDarkTheme(a, dark); }

    /** Height of the status bar in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists, which the test below catches.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getDimensionPixelSize converts the dimension to whole pixels for this screen's density.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Duration in milliseconds of the media file at path; 0 when it can't be read. */
    public static long getDuration(String path) {
        // A fresh retriever per call; it is released in the finally block whether reading succeeds
        // or not.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A missing or unreadable path throws a runtime exception here, which the catch turns
            // into 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // extractMetadata gives null when the file has no duration. A non-numeric value makes
            // parseLong throw NumberFormatException, a RuntimeException, which also ends as 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // A failure while releasing is swallowed, so the duration already chosen is still
                // returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Logs a failure of the share services under tag. */
    public static void report(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so a message is always logged.
        Log.e(tag, String.valueOf(message));
    }

    private static SimpleDateFormat dateFormat(boolean withTime) {
        // A new formatter per call keeps SimpleDateFormat's unsynchronised state unshared between
        // threads. Both patterns are numeric, and the device's default time zone applies to
        // formatting and parsing alike.
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
    }

    /** A picker's time as "2020-05-01", or "2020-05-01 10:30" with the time. */
    public static String formatDate(long millis, boolean withTime) {
        // Uses the device time zone. For example, 0 ms on a UTC+8 device gives "1970-01-01"
        // without the time and "1970-01-01 08:00" with it.
        return dateFormat(withTime).format(new Date(millis));
    }

    /**
     * An alias of formatDate.
     */
    public static String formatMillis(long millis, boolean withTime) { return formatDate(millis, withTime); }

    /** The time of a date written as formatDate writes it; 0 for text that is no such date. */
    public static long parseDate(String text, boolean withTime) {
        try {
            // Lenient by default, so "2020-02-30" becomes 1 March 2020 instead of failing. Parsing
            // stops at the end of the pattern, so "2020-05-01 10:30" with withTime false gives
            // midnight of 2020-05-01. A date without time is midnight in the device time zone.
            return dateFormat(withTime).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Aliases of parseDate.
     */
    public static long parseDateMillis(String text, boolean withTime) { return parseDate(text, withTime); }
    public static long parseDateToMillis(String text, boolean withTime) { return parseDate(text, withTime); }

    /** A video file's length in milliseconds; 0 when it can't be read. */
    public static long getVideoDuration(String path) {
        // videoMetadata returns null on any read failure or absent key, and that null becomes 0.
        String value = videoMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return value == null ? 0 : Long.parseLong(value);
    }

    /** A video file's rotation in degrees; 0 when it can't be read. */
    public static int getVideoRotation(String path) {
        // The rotation is a whole number of degrees as text, such as "90", which parses to 90; a
        // missing value gives 0.
        String value = videoMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Shared by both video getters. It returns the raw metadata text, or null when the path can't
     * be read, and it always releases the retriever.
     */
    private static String videoMetadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
