/*
 * All dialog state lives in the static dialogs list, ordered oldest to newest. show appends,
 * dismissDialog removes from the end, and each dialog's dismiss listener removes it from wherever
 * it sits when it closes by back press or an outside tap. The other helpers are independent of
 * that list and of each other. The dialog methods touch views and a plain ArrayList, so they
 * belong on the main thread.
 */
package app.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralteto.app.activities.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's dialogs, each showing a view the caller inflated: shown with showDialog (centred) or
 * showBottomDialog (along the bottom edge), closed with dismissDialog, which closes the one shown
 * last, so a dialog opened from another dialog closes first. Also the other small helpers the
 * screens share: the shared toast, installed-app check, cache size and clearing, the Volley queue.
 */
public class DialogUtils {
    /** The one toast that quick repeated messages reuse. */
    public static Toast toast;

    /**
     * Open dialogs, newest last. Entries leave through dismissDialog or the dismiss listener, so
     * the list holds only dialogs that haven't been dismissed.
     */
    public static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

    /** Shows view in a dialog, centred, and returns the dialog. */
    public static Dialog showDialog(Context context, View view) {
        // A centred dialog keeps the window width given by the theme, because no setLayout call is
        // made for it.
        return show(context, view, Gravity.CENTER);
    }

    /**
     * Aliases of showDialog.
     */
    public static Dialog showDialogView(Context context, View view) { return showDialog(context, view); }
    public static Dialog showCustomDialog(Context context, View view) { return showDialog(context, view); }
    public static Dialog showCallDialog(Context context, View view) { return showDialog(context, view); }
    public static Dialog showUpdateDialog(Context context, View view) { return showDialog(context, view); }
    public static Dialog showView(Context context, View view) { return showDialog(context, view); }
    /**
     * This public two-argument show is an alias of showDialog, separate from the private
     * three-argument show that does the work.
     */
    public static Dialog show(Context context, View view) { return showDialog(context, view); }

    /** Shows view in a dialog along the bottom edge, as wide as the screen. */
    public static Dialog showBottomDialog(Context context, View view) {
        return show(context, view, Gravity.BOTTOM);
    }

    /**
     * An alias of showBottomDialog.
     */
    public static Dialog showBottomView(Context context, View view) { return showBottomDialog(context, view); }

    private static Dialog show(Context context, View view, int gravity) {
        // A view can have only one parent, and setContentView with a view still attached elsewhere
        // throws. Detaching it first lets the same view be shown again in a new dialog.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background removes the default dialog frame, so only the view's own
            // shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (gravity == Gravity.BOTTOM) {
                // Only bottom dialogs are stretched to the screen's width, with height wrapped to
                // the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // Keeps the list in step when the dialog closes by any route other than dismissDialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialogs.remove(dialog);
            }
        });
        dialogs.add(dialog);
        dialog.show();
        return dialog;
    }

    /** Closes the dialog shown last; does nothing when none is open. */
    public static void dismissDialog() {
        if (!dialogs.isEmpty()) {
            // The entry is removed before dismiss, so the listener's later remove finds nothing.
            // For example, with dialog B opened from dialog A, one call closes B and leaves A
            // open.
            Dialog dialog = dialogs.remove(dialogs.size() - 1);
            // An entry that is no longer showing is dropped from the list without a dismiss call.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * These take no argument, so whatever calls them closes the dialog shown last.
     */
    public static void dismiss() { dismissDialog(); }
    public static void dismissPopup() { dismissDialog(); }
    public static void onAboutClick() { dismissDialog(); }

    /**
     * The refund dialog's close and submit buttons: the dialog goes while the refund request, if
     * any, runs.
     */
    public static void showLoading() { dismissDialog(); }
    /**
     * Also closes the last dialog, like showLoading.
     */
    public static void dismissLoading() { dismissDialog(); }

    /** Closes every open dialog. */
    public static void dismissDialogs() {
        // Each pass removes exactly one entry while the list is non-empty, so the loop ends after
        // as many passes as there are open dialogs.
        while (!dialogs.isEmpty()) {
            dismissDialog();
        }
    }

    /** Whether the app with this package name is installed on the device. */
    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags of 0 ask for no extra package details; only whether the lookup succeeds
            // matters. From Android 11, a package the manifest does not make visible also raises
            // NameNotFoundException and so counts as not installed.
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens cls with one string extra. */
    public static void startActivity(Activity activity, Class<?> cls, String key, String value) {
        // Exactly one string extra is set, under the caller's key.
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /**
     * An alias of startActivity.
     */
    public static void startActivityWithExtra(Activity activity, Class<?> cls, String key, String value) {
        startActivity(activity, cls, key, value);
    }

    /**
     * A Mars (GCJ-02) position, as the other map apps take it, in the Baidu map's coordinates:
     * {latitude, longitude}.
     */
    public static double[] convertToBaidu(double latitude, double longitude) {
        // Turns the point into polar form (radius z, angle theta) and nudges both by small sine
        // and cosine terms. For example, (0, 0) gives z = 0, so the result is just the fixed
        // offsets {0.006, 0.0065}.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * xPi);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * xPi);
        // The result order is latitude first, matching the arguments.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static RequestQueue newRequestQueue(Context context) {
        // Each call builds and starts a new queue with its own cache and dispatcher threads.
        return Volley.newRequestQueue(context);
    }

    /** Deletes dir and everything in it; true when all of it is gone. */
    public static boolean deleteDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        // listFiles gives null for a plain file or an unreadable directory, so such an entry goes
        // straight to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Stops at the first child that can't be deleted, leaving that child and any not
                // yet visited in place.
                if (!deleteDirectory(child)) {
                    return false;
                }
            }
        }
        // A directory can only be deleted once it is empty, which is why its children go first.
        return dir.delete();
    }

    /** Size of the internal and external caches, e.g. "0 k", "12.50 k" or "3.20 M". */
    public static String getCacheSize(Context context) throws Exception {
        // A missing external cache directory (null) or a missing internal one counts as 0 bytes in
        // sizeOf.
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // For example, 12800 bytes is 12.5 kb and gives "12.50 k", while 3355443 bytes is about
        // 3276.8 kb, 3.2 mb, and gives "3.20 M". Anything under 1024 bytes shows as "0 k".
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0 k";
        }
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal separator whatever the device's language.
            return String.format(Locale.US, "%.2f k", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2f M", mb);
        }
        return String.format(Locale.US, "%.2f G", mb / 1024);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // listFiles gives null for a plain file, whose length is then counted. An empty directory
        // gives an empty array, so it counts 0 rather than its own entry size.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /** Over-scroll of a pull-to-refresh scroll view's inner view (the library's OverscrollHelper). */
    public static void handleOverScroll(com.handmark.pulltorefresh.library.PullToRefreshBase<?> view, int deltaX,
                                        int scrollX, int deltaY, int scrollY, int scrollRange, boolean isTouchEvent) {
        // Forwards every argument unchanged to the library's OverscrollHelper.
        com.handmark.pulltorefresh.library.OverscrollHelper.overScrollBy(view, deltaX, scrollX, deltaY, scrollY,
                scrollRange, isTouchEvent);
    }
}
