/*
 * Adapts a ShareListener for a ShareSession step: cancel and error callbacks pass straight through
 * to the wrapped listener and start is dropped. Completion launches ShareSession.runAuthorize on a
 * new thread with the same session and listener.
 */
package share;

import app.share.ShareListener;
import async.ThreadUtils;
import app.share.platform.SharePlatform;

import java.util.Map;

public class ForwardingListener implements ShareListener {
    public final ShareSession session;
    public final ShareListener listener;

    public ForwardingListener(ShareSession shareSession, ShareListener shareListener) {
        this.session = shareSession;
        this.listener = shareListener;
    }

    @Override // app.share.ShareListener
    public void onStart(SharePlatform sharePlatform) {
    }

    @Override // app.share.ShareListener
    public void onCancel(SharePlatform sharePlatform, int i) {
        this.listener.onCancel(sharePlatform, i);
    }

    @Override // app.share.ShareListener
    public void onError(SharePlatform sharePlatform, int i, Throwable th) {
        this.listener.onError(sharePlatform, i, th);
    }

    @Override // app.share.ShareListener
    public void onComplete(SharePlatform sharePlatform, int i, Map<String, String> map) {
        // The wrapped listener's onComplete is not called here; the platform, code and result map
        // are dropped, and any further reporting comes from runAuthorize.
        ThreadUtils.runOnNewThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ShareSession.runAuthorize(ForwardingListener.this.session, ForwardingListener.this.listener);
            }
        }, true);
    }
}
