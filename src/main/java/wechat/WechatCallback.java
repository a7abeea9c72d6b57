/*
 * Dispatches responses from the WeChat SDK by type. Type 1 (authorization) either starts the
 * code-for-token exchange on a new thread or reports cancel or error to the platform's listener
 * with action 0. Type 2 (share) is reported to the platform's share callback as result, cancel or
 * error. Type 19 and unknown types produce no callback. Reporting goes through the handler's
 * wrapListener or wrapCallback, reading its listener and callback fields when each response
 * arrives.
 */
package wechat;

import android.text.TextUtils;

import app.share.ShareListener;
import app.share.core.model.ShareError;
import app.share.core.model.SharePlatform;
import app.share.core.util.ErrorHints;
import app.share.core.util.MessageFormatter;

import async.ThreadUtils;

import app.share.platform.wxapi.AuthResponse;
import app.share.platform.wxapi.BaseResponse;
import app.share.platform.wxapi.ShareResponse;
import app.share.platform.wxapi.ShowMessageResponse;
import app.share.platform.wxapi.WXApiListener;

/**
 * 微信 SDK 响应回调
 */
public class WechatCallback implements WXApiListener {

    public final WechatPlatform handler;
    public WechatCallback(WechatPlatform wechatPlatform){
        handler=wechatPlatform;
    }

    @Override
    public void onResponse(BaseResponse data) {

        // The type decides which response class the object is cast to, so a type that disagrees
        // with the actual class throws ClassCastException.
        int type = data.getType();
        switch (type) {
            case 1: {
                //认证授权结果
                AuthResponse authResponse = (AuthResponse) data;
                // AuthorizeFailed supplies the prefix for every error message in this branch.
                ShareError error = ShareError.AuthorizeFailed;
                SharePlatform platform = SharePlatform.WEIXIN;
                int errCode = authResponse.errCode;
                // Only 0 starts the token exchange. -2 is reported through onCancel with action
                // 0, not as an error. -6 gets a fixed permission hint.
                if (errCode == 0) {
                    String code = authResponse.code;
                    // The listener is captured now and handed to AccessTokenFetcher, so a later
                    // change to handler.listener does not redirect this exchange.
                    ShareListener listener = handler.listener;
                    //用code换取access_token
                    StringBuilder builder = new StringBuilder().append("https://api.weixin.qq.com/sns/oauth2/access_token?").append("appid=")
                            .append(handler.config.appId).append("&secret=").append(handler.config.secret).append("&code=").append(code)
                            .append("&grant_type=authorization_code");
                    // The blocking HTTP request runs on a new thread; AccessTokenFetcher posts its
                    // own outcome back to the UI thread.
                    ThreadUtils.runOnNewThread(new AccessTokenFetcher(handler, builder, listener), true);
                } else if (errCode == -2) {
                    handler.wrapListener(handler.listener).onCancel(platform, 0);
                } else if (errCode == -6) {
                    handler.wrapListener(handler.listener).onError(platform, 0,
                            new Throwable(error.getMessage()
                                    + MessageFormatter.format("[SA10001]权限验证失败，请检查你的签名以及该平台Appkey权限.",
                                    ErrorHints.PERMISSION_HINT)));
                } else {
                    // Any other code, for example -4, produces "weixin auth error (-4):" followed
                    // by errStr, placed after the AuthorizeFailed text.
                    CharSequence sequence = TextUtils.concat("weixin auth error (", String.valueOf(errCode), "):", authResponse.errStr);
                    handler.wrapListener(handler.listener).onError(platform, 0, new Throwable(error.getMessage() + sequence.toString()));
                }
                break;
            }
            case 2: {
                //分享结果回调(回到app)
                ShareResponse shareResponse = (ShareResponse) data;
                // Unlike the authorization branch, share outcomes go to handler.callback with
                // handler.platform, not to the listener with a fixed platform and action.
                ShareError error = ShareError.ShareFailed;
                switch (shareResponse.errCode) {
                    case 0:
                        handler.wrapCallback(handler.callback).onResult(handler.platform);
                        break;
                    case -2:
                        handler.wrapCallback(handler.callback).onCancel(handler.platform);
                        break;
                    // -5 and -6 get fixed explanatory texts; -6 reuses the same permission hint as
                    // the authorization branch.
                    case -5:
                        handler.wrapCallback(handler.callback).onError(handler.platform,
                                new Throwable(error.getMessage()
                                        + "[SST10001]分享内容有误，请查看log或当前使用的客户端版本不支持分享或授权"));
                        break;
                    case -6:
                        handler.wrapCallback(handler.callback).onError(handler.platform,
                                new Throwable(error.getMessage()
                                        + MessageFormatter.format("[SA10001]权限验证失败，请检查你的签名以及该平台Appkey权限.",
                                        ErrorHints.PERMISSION_HINT)));
                        break;
                    // Any other code, including positive ones, appends the SDK's errStr to the
                    // share-failed text.
                    default:
                        handler.wrapCallback(handler.callback).onError(handler.platform,
                                new Throwable(error.getMessage() + shareResponse.errStr));
                        break;
                }
                break;
            }
            case 19:
                //该类型的响应不做处理
                if (data.getType() == 19) {
                    ShowMessageResponse showMessageResponse = (ShowMessageResponse) data;
                }
                break;
            // Unrecognised response types are dropped without notifying anyone.
            default:
                break;
        }
    }
}
