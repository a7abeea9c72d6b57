/*
 * Runnable that reports the not-installed error to the given share listener through the platform's
 * wrapper. It uses action 0 and the platform held by the handler.
 */
package wechat;

import app.share.ShareListener;
import app.share.core.model.ShareError;

public class NotInstalledNotifier implements Runnable {

    public final WechatPlatform handler;
    public final ShareListener listener;
    public NotInstalledNotifier(WechatPlatform wechatPlatform, ShareListener shareListener) {
        handler = wechatPlatform;
        listener = shareListener;
    }

    @Override
    public void run() {
        //error
        handler.wrapListener(listener).onError(handler.platform, 0, new Throwable(ShareError.NotInstall.getMessage()));
    }
}
