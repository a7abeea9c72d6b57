// Stand-in for UMeng share's SocialRouter: one handler per platform, the auth listeners by platform, and the share call.
package tracking.callback;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.share.AuthListener;
import app.share.PlatformRegistry;
import app.share.ShareController;
import app.share.ShareListener;
import app.share.platform.PlatformAppHandler;
import app.share.platform.SharePlatform;
import async.ThreadUtils;
import share.ShareHandler;

public class CallbackRegistry {
    public Context context;
    public final Map<SharePlatform, ShareHandler> handlers = new HashMap<>();
    public final Map<Integer, ShareListener> listeners = new HashMap<>();
    public final PlatformChecker checker = new PlatformChecker(handlers);

    public CallbackRegistry(Context context) {
        this.context = context;
        SharePlatform[] apps = {SharePlatform.QQ, SharePlatform.QZONE, SharePlatform.SINA, SharePlatform.WEIXIN,
                SharePlatform.WEIXIN_CIRCLE, SharePlatform.WEIXIN_FAVORITE};
        for (SharePlatform platform : apps) {
            handlers.put(platform, new PlatformAppHandler(platform));
        }
    }

    public void attach(Context context) {
        this.context = context;
    }

    public static ShareListener getListener(CallbackRegistry owner, int key) {
        synchronized (owner) {
            return owner.listeners.get(key);
        }
    }

    /** Hands the controller's data to its platform's handler; the handler reports to the listener. */
    public void share(Activity activity, ShareController request, AuthListener listener) {
        final SharePlatform platform = request.selectedPlatform;
        ShareHandler handler = handlers.get(platform);
        if (handler == null) {
            final AuthListener target = listener;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    target.onError(platform, new Throwable("[SS10000]" + platform + " 平台不支持分享"));
                }
            });
            return;
        }
        handler.initialize(activity, PlatformRegistry.getPlatform(platform));
        final AuthListener target = handler.wrapCallback(listener);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                target.onStart(platform);
            }
        });
        handler.share(request.shareData, target);
    }

    public static class PlatformChecker {
        public final Map<SharePlatform, ShareHandler> platforms;

        public PlatformChecker(Map<SharePlatform, ShareHandler> platforms) {
            this.platforms = platforms;
        }

        public boolean isConfigured(SharePlatform platform) {
            return platform != null && platforms.get(platform) != null && PlatformRegistry.getPlatform(platform) != null;
        }
    }
}
