/*
 * Bridges authorization into profile retrieval. Cancel and error events are forwarded unchanged
 * through the platform's listener wrapper. Completion starts ProfileFetchTask on a new thread,
 * with this task as its context.
 */
package wechat;

import app.share.ShareListener;
import app.share.core.model.SharePlatform;

import async.ThreadUtils;

import java.util.Map;

public class AuthTask implements ShareListener {

    public final WechatPlatform handler;
    public final ShareListener listener;
    public AuthTask(WechatPlatform wechatPlatform,ShareListener shareListener){
        handler=wechatPlatform;listener=shareListener;
    }

    @Override
    public void onStart(SharePlatform platform) {
    }

    @Override
    public void onCancel(SharePlatform platform, int action) {
        handler.wrapListener(listener).onCancel(platform, action);
    }

    @Override
    public void onError(SharePlatform platform, int action, Throwable error) {
        handler.wrapListener(listener).onError(platform, action, error);
    }

    @Override
    public void onComplete(final SharePlatform platform, final int action, Map data) {
        // Only this task is handed on; the platform, action and data of the completed step are not
        // used here.
        ThreadUtils.runOnNewThread(new ProfileFetchTask(this), true);
    }
}
