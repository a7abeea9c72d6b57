/*
 * Hands a ShareController request and its AuthListener to the dispatcher's CallbackRegistry share
 * call from a DialogTask's background path. The activity is held weakly, so nothing runs once it
 * has been collected or is finishing, and the dispatcher's registry is created on first use if it
 * is missing.
 */
package app.share;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import async.ThreadUtils;
import tracking.callback.CallbackRegistry;

public class AuthTask extends ThreadUtils.DialogTask<Void> {
    public final WeakReference<? extends Context> activityRef;
    public final ShareController request;
    public final ShareDispatcher manager;
    public final AuthListener listener;

    public AuthTask(ShareDispatcher manager, Context context, WeakReference<? extends Context> activityRef,
                    ShareController request, AuthListener listener) {
        super();
        this.manager = manager;
        this.activityRef = activityRef;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object doInBackground() {
        // The referent is cast to Activity, so the weak reference must point at one.
        if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
            if (manager.router != null) {
                manager.router.share((Activity) activityRef.get(), request, listener);
            } else {
                // The registry is built from the activity and stored on the dispatcher, so later
                // tasks reuse it.
                manager.router = new CallbackRegistry((Context) activityRef.get());
                manager.router.share((Activity) activityRef.get(), request, listener);
            }
        }
        return null;
    }
}
