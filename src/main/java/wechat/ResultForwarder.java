/*
 * Runnable that passes a result map to the platform's own stored listener as a completed WeChat
 * action 0, instead of to a listener given in the constructor.
 */
package wechat;

import app.share.core.model.SharePlatform;

import java.util.Map;

public class ResultForwarder implements Runnable {

    public final WechatPlatform handler;
    public final Map result;
    public ResultForwarder(WechatPlatform wechatPlatform, Map map) {
        handler=wechatPlatform;result=map;
    }

    @Override
    public void run() {
        handler.wrapListener(handler.listener).onComplete(SharePlatform.WEIXIN, 0, result);
    }
}
