/*
 * Runnable that turns a profile map carrying an error into an onError call for WeChat with action
 * 2. The message is the user-profile failure text followed by the map's "errcode" value.
 */
package wechat;

import app.share.ShareListener;
import app.share.core.model.ShareError;
import app.share.core.model.SharePlatform;

import java.util.Map;

/**
 * 获取用户信息失败回调任务
 */
public class ProfileErrorNotifier implements Runnable{

    public final WechatPlatform handler;
    public final ShareListener listener;
    public final Map profile;
    public ProfileErrorNotifier(WechatPlatform wechatPlatform, ShareListener shareListener,Map profile){
        handler=wechatPlatform;listener=shareListener;this.profile=profile;
    }

    @Override
    public void run() {
        // The errcode entry is cast to String, so it has to be stored as a string or be absent; an
        // absent entry puts "null" in the message.
        handler.wrapListener(listener).onError(SharePlatform.WEIXIN, 2,
                new Throwable(ShareError.RequestForUserProfileFailed.getMessage() + (String) profile.get("errcode")));
    }
}
