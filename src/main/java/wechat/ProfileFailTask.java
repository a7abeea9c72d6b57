/*
 * Reports a failed user-profile request to the wrapped share listener as an error for
 * SharePlatform.WEIXIN with code 2, appending the given message to the standard failure text.
 */
package wechat;

import app.share.ShareListener;
import app.social.share.constant.ShareError;
import app.social.share.constant.SharePlatform;

public class ProfileFailTask implements Runnable {
    public final WechatPlatform platform;
    public final ShareListener listener;
    public final String message;

    public ProfileFailTask(WechatPlatform platform, ShareListener listener, String message) {
        this.platform = platform;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        platform.wrapListener(listener).onError(SharePlatform.WEIXIN, 2, new Throwable(ShareError.RequestForUserProfileFailed.getMessage() + message));
    }
}
