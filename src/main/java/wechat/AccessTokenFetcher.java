/*
 * Exchanges an authorization code for tokens off the UI thread: a blocking GET on the prebuilt
 * URL, then JSON parsing into a map, then token parsing and saving through the platform, then app
 * and user identifiers added to that same map. Results are posted to the UI thread:
 * UserProfileNotifier on success, or ProfileFailureNotifier when parsing or token handling throws.
 */
package wechat;

import android.os.Bundle;

import app.share.ShareListener;
import app.share.core.util.AppUtils;

import async.ThreadUtils;

import app.share.common.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取access_token
 */
public class AccessTokenFetcher implements Runnable {

    public final WechatPlatform handler;
    public final StringBuilder urlBuilder;
    public final ShareListener listener;

    public AccessTokenFetcher(WechatPlatform wechatPlatform, StringBuilder sb, ShareListener shareListener){
        handler=wechatPlatform;urlBuilder=sb;listener=shareListener;
    }

    @Override
    public void run() {
        //授权成功后 用code换取access_token
        String rlt = HttpUtils.httpGet(urlBuilder.toString());

        Map<String, String> profile;
        try {
            profile = AppUtils.parseJson(rlt);
        } catch (Exception e) {
            ThreadUtils.runOnUiThread(new ProfileFailureNotifier(handler, listener, e.getMessage()));
            return;
        }

        // The map is filled in place, so the identifiers added below reach the listener through
        // profile.
        HashMap hashMap = (HashMap) profile;
        try {
            if (hashMap.size() == 0) {
                //获取access token失败情况
                WechatPlatform.buildTokenParams(handler);
            }
            Bundle bundle = handler.parseTokenResponse(rlt);
            handler.saveTokens(bundle);
            hashMap.put("aid", handler.config.appId);
            hashMap.put("as", handler.config.secret);
            // uid mirrors openid, so a response without openid leaves uid null.
            hashMap.put("uid", hashMap.get("openid"));
            hashMap.put("unionid", hashMap.get("unionid"));
            ThreadUtils.runOnUiThread(new UserProfileNotifier(this,profile));
        } catch (Exception e) {
            ThreadUtils.runOnUiThread(new ProfileFailureNotifier(handler, listener, e.getMessage()));
        }
    }
}
