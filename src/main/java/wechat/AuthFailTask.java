/*
 * Reports a not-installed error through the platform's wrapped auth callback, tagged with the
 * platform's current SharePlatform value.
 */
package wechat;

import app.share.AuthListener;
import app.social.share.constant.ShareError;

public class AuthFailTask implements Runnable {
    public final WechatPlatform platform;
    public final AuthListener callback;

    public AuthFailTask(WechatPlatform platform, AuthListener listener) {
        this.platform = platform;
        this.callback = listener;
    }

    @Override
    public void run() {
        platform.wrapCallback(callback).onError(platform.platform, new Throwable(ShareError.NotInstall.getMessage()));
    }
}
