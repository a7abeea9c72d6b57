// Stand-in for AndroidX core ActivityCompat.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Always calls the platform method, which exists only from API 23, while the library
        // handles older releases itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
