// Stand-in for UMeng share's small helpers: dialog show/dismiss and the once-a-day check of the init request.
package app.share.util;

import android.app.Dialog;

public class AppUtils {
    public static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** True while the last init request (at time ms) is less than a day old, so it need not be sent again. */
    public static boolean isExpired(long time) {
        long age = System.currentTimeMillis() - time;
        return age >= 0 && age < DAY_MS;
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
