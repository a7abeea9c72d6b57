/*
 * Runnable that reports a failure to the platform's own share callback. Its message is the
 * unknown-error text followed by the bundle's "error" string.
 */
package wechat;

import android.os.Bundle;

import app.share.core.model.ShareError;

/**
 * 把 Bundle 中的错误信息以未知错误通知给分享回调
 */
public class BundleErrorNotifier implements Runnable {

    public final WechatPlatform handler;
    public final Bundle bundle;
    public BundleErrorNotifier(WechatPlatform wechatPlatform,Bundle bundle){
        handler=wechatPlatform;this.bundle=bundle;
    }

    @Override
    public void run() {
        // If the bundle has no "error" entry, getString yields null and the message ends in
        // "null".
        handler.wrapCallback(handler.callback).onError(handler.platform, new Throwable(ShareError.UnKnowCode.getMessage() + bundle.getString("error")));
    }
}
