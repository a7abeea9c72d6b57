/*
 * Runs on the UI thread once AccessTokenFetcher posts it, and decides the outcome from the parsed
 * response. A present errcode key means failure; otherwise the map is the result. Both outcomes go
 * through the fetcher's handler and listener with action 0.
 */
package wechat;

import app.share.core.model.ShareError;
import app.share.core.model.SharePlatform;

import java.util.Map;

public class UserProfileNotifier implements Runnable{

    public final AccessTokenFetcher fetcher;
    public final Map profile;

    public UserProfileNotifier(AccessTokenFetcher accessTokenFetcher, Map profile) {
        fetcher=accessTokenFetcher;this.profile=profile;
    }

    @Override
    public void run() {

        //获取的信息返回
        SharePlatform platform = SharePlatform.WEIXIN;
        // Only the key's presence matters: an errcode of any value, even 0, takes the error path,
        // with errmsg appended to the message.
        if (profile.get("errcode") != null) {
            //返回错误信息
            Throwable e = new Throwable(ShareError.RequestForUserProfileFailed.getMessage() + (String) profile.get("errmsg"));
            fetcher.handler.wrapListener(fetcher.listener).onError(platform, 0, e);
        } else {
            //直接把获取的信息给回调
            fetcher.handler.wrapListener(fetcher.listener).onComplete(platform, 0, profile);
        }
    }
}
