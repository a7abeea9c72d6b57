/*
 * Runnable that reports a failed profile request to the listener as an error for WeChat with
 * action 2. A caller-supplied message is appended to the fixed failure prefix; AccessTokenFetcher
 * passes exception text here for both parse and token-handling failures.
 */
package wechat;

import app.share.ShareListener;
import app.share.core.model.ShareError;
import app.share.core.model.SharePlatform;

/**
 * 获取用户信息失败回调任务
 */
public class ProfileFailureNotifier implements Runnable {

    public final WechatPlatform handler;
    public final ShareListener listener;
    public final String message;
    public ProfileFailureNotifier(WechatPlatform wechatPlatform, ShareListener shareListener, String errorMsg) {
        handler=wechatPlatform;listener=shareListener;message=errorMsg;
    }

    @Override
    public void run() {
        handler.wrapListener(listener).onError(SharePlatform.WEIXIN, 2,
                new Throwable(ShareError.RequestForUserProfileFailed.getMessage() + message));
    }
}
