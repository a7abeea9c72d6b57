// Stand-in for the QQ, Qzone, Sina and WeChat apps behind UMeng share's SSO handlers: reports "not installed" to the listener, unless a test installs the app.
package app.share.platform;

import java.util.HashMap;
import java.util.Map;

import app.share.AuthListener;
import app.share.ShareData;
import app.share.ShareListener;
import async.ThreadUtils;
import share.ShareHandler;

public class PlatformAppHandler extends ShareHandler {
    /** Apps a test has installed, with the user profile each one reports on sign-in. */
    public static final Map<SharePlatform, Map<String, String>> installed = new HashMap<>();

    /** Test hook: the platform's app is installed, shares go through and sign-in reports this user. */
    public static void install(SharePlatform platform, Map<String, String> user) {
        installed.put(platform, user);
    }

    public static void uninstallAll() {
        installed.clear();
    }

    public final SharePlatform platform;

    public PlatformAppHandler(SharePlatform platform) {
        this.platform = platform;
    }

    @Override
    public String getPlatformName() {
        return platform.displayName();
    }

    @Override
    public boolean checkInstalled() {
        return installed.containsKey(platform);
    }

    @Override
    public boolean supportsSso() {
        return platform != SharePlatform.QZONE && platform != SharePlatform.WEIXIN_CIRCLE
                && platform != SharePlatform.WEIXIN_FAVORITE;
    }

    @Override
    public boolean share(ShareData shareData, final AuthListener listener) {
        final boolean ok = checkInstalled();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onComplete(platform);
                } else {
                    listener.onError(platform, new Throwable("没有安装应用"));
                }
            }
        });
        return ok;
    }

    @Override
    public void requestAuthorization(ShareListener shareListener) {
        final ShareListener listener = wrapListener(shareListener);
        final Map<String, String> user = installed.get(platform);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    listener.onComplete(platform, 0, new HashMap<>(user));
                } else {
                    listener.onError(platform, 0, new Throwable("没有安装应用"));
                }
            }
        });
    }
}
