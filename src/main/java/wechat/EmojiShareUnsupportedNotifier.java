/*
 * Runnable that rejects an emoji share to WeChat Moments. It sends an illegal-data-type error with
 * a fixed explanation to the given listener, after wrapping it with the platform's callback
 * wrapper.
 */
package wechat;

import app.share.AuthListener;
import app.share.core.model.ShareError;

/**
 * 微信朋友圈不支持表情分享
 */
public class EmojiShareUnsupportedNotifier implements Runnable {

    public final WechatPlatform handler;
    public final AuthListener listener;

    public EmojiShareUnsupportedNotifier(WechatPlatform wechatPlatform, AuthListener authListener) {
        handler = wechatPlatform;
        listener = authListener;
    }

    @Override
    public void run() {
        handler.wrapCallback(listener).onError(handler.platform, new Throwable(ShareError.ShareDataTypeIllegal.getMessage() + "微信朋友圈不支持表情分享..."));
    }
}
