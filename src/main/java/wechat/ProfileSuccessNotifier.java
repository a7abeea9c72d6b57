/*
 * Runnable that delivers a fetched profile map to the wrapped share listener as a completed WeChat
 * action 2. The map is passed as is, and the caller decides which thread this runs on.
 */
package wechat;

import app.share.ShareListener;
import app.share.core.model.SharePlatform;

import java.util.Map;

public class ProfileSuccessNotifier implements Runnable{

    public final WechatPlatform handler;
    public final ShareListener listener;
    public final Map result;
    public ProfileSuccessNotifier(WechatPlatform wechatPlatform, ShareListener shareListener,Map map){
        handler=wechatPlatform;listener=shareListener;result=map;
    }

    @Override
    public void run() {
        handler.wrapListener(listener).onComplete(SharePlatform.WEIXIN, 2, result);
    }
}
