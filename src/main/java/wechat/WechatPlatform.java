/*
 * Connects the app's share framework to the WeChat client on Android: it registers the app id with
 * the installed client, runs the OAuth token flow and turns share requests into key/value Bundles
 * handed to WXApiWrapper.sendRequest. initialize must run first, since it creates the TokenStore,
 * config and wrapper that every other method reads. Authorization either reuses persisted tokens,
 * refreshing them over HTTP and forwarding the result on the UI thread, or sends a fresh auth
 * request. Sharing validates the request and picks a message layout per media type. It then either
 * posts an error notifier to the UI thread or sends the message to a scene chosen from the
 * platform field.
 */
package wechat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.social.analytics.net.AnalyticsHolder;
import app.share.AuthListener;
import app.share.ShareConfig;
import app.share.ShareData;
import app.share.ShareListener;
import async.ThreadUtils;
import app.share.PlatformRegistry.ConfigPlatform;
import app.share.PlatformRegistry.Platform;
import app.social.share.constant.SharePlatform;
import share.ShareHandler;
import sdk.share.core.image.util.ImageUtils;
import app.social.share.media.ImageData;
import app.social.share.media.MediaObject;
import app.social.share.media.MediaObjectImpl;
import app.social.share.media.ShareFileTarget;
import app.social.share.media.ShareRequest;
import app.social.share.util.AppUtils;
import app.social.share.util.ErrorInfo;
import app.social.share.util.ErrorLogger;
import app.social.wechat.api.WXApiListener;
import app.social.wechat.api.WXApiWrapper;

/**
 * Instances are unusable until initialize has run: tokenStore, config and wxApi are all null
 * before then, and checkInstalled, authorize and share dereference them.
 */
public class WechatPlatform extends ShareHandler {
    /**
     * Returned by getPlatformName in place of a platform name.
     */
    public String version ="7.0.0";
    public WXApiWrapper wxApi;
    /**
     * Replaced on every share call; its transaction value seeds the request transaction id.
     */
    public ShareRequestHolder shareRequest;
    public WXApiListener wxCallback = new WechatCallback(this);
    /**
     * Set by authorize to the listener passed in, which requestAuthorization wraps first.
     */
    public ShareListener listener;
    /**
     * Starts as WEIXIN, but authorize and share overwrite it from config.platformType; share uses
     * it to reject emoji on circle and favorite and to pick the scene.
     */
    public SharePlatform platform = SharePlatform.WEIXIN;
    /**
     * Persisted token state; null until initialize, and every token helper treats null as having
     * no tokens.
     */
    public TokenStore tokenStore;
    public ConfigPlatform config;
    /**
     * Set by share only after the install and emoji checks pass, so a rejected share leaves the
     * previous listener in place.
     */
    public AuthListener callback;

    /**
     * Returns null when no TokenStore exists. The expires_in value here is the absolute expiry in
     * milliseconds stored by saveTokens, not the seconds the server sent; e.g. a token saved at
     * time T with expires_in 7200 yields T + 7200000.
     */
    public static Map buildTokenParams(WechatPlatform platform) {
        TokenStore store = platform.tokenStore;
        if (store != null) {
            Map map = new HashMap();
            map.put("access_token", store.accessToken);
            map.put("unionid", store.unionId);
            map.put("openid", store.openId);
            map.put("refresh_token", store.refreshToken);
            map.put("expires_in", String.valueOf(store.expiresAt));
            return map;
        }
        return null;
    }

    /**
     * Merges a parsed token response into the store: each string field is overwritten only when
     * the bundle holds a non-empty value, so a partial response keeps earlier values. Does nothing
     * when tokenStore is null.
     */
    public final void saveTokens(Bundle token) {
        TokenStore store = this.tokenStore;
        if (store != null) {
            if (!TextUtils.isEmpty(token.getString("unionid"))) {
                store.unionId = token.getString("unionid");
            }
            if (!TextUtils.isEmpty(token.getString("openid"))) {
                store.openId = token.getString("openid");
            }
            if (!TextUtils.isEmpty(token.getString("access_token"))) {
                store.accessToken = token.getString("access_token");
            }
            if (!TextUtils.isEmpty(token.getString("refresh_token"))) {
                store.refreshToken = token.getString("refresh_token");
            }
            String expiresIn = token.getString("expires_in");
            if (!TextUtils.isEmpty(expiresIn)) {
                // The server lifetime is in seconds and is stored as an absolute epoch-millis
                // deadline, e.g. "7200" becomes now + 7,200,000. A non-numeric value throws
                // NumberFormatException.
                long expiresMillis = Long.valueOf(expiresIn) * 1000L;
                store.expiresAt = System.currentTimeMillis() + expiresMillis;
            }
            // Bundle.getLong yields 0 when the key is absent, so only bundles from
            // parseTokenResponse, which always sets 604800, update the refresh deadline, and only
            // when they also carry a refresh token; 604800 s becomes now + 604,800,000 ms.
            long refreshExpiresIn = token.getLong("refresh_token_expires");
            if (refreshExpiresIn != 0L && !TextUtils.isEmpty(token.getString("refresh_token"))) {
                store.refreshExpiresAt = System.currentTimeMillis() + refreshExpiresIn * 1000L;
            }
            store.save();
            store.save();
        }
    }

    /**
     * When the shared auth config forces reauthorization, wiping tokens here makes authorize skip
     * the refresh path and send a fresh auth request. The caller's listener is wrapped before it
     * is stored.
     */
    @Override
    public void requestAuthorization(ShareListener listener) {
        if (ShareHandler.authConfig.forceReauth) {
            clearTokens();
        }
        authorize(new WrappedShareListener(this, listener));
    }

    /**
     * Public entry without the reauth check or listener wrapping; it also reenters itself after
     * clearing tokens.
     */
    public void authorize(ShareListener listener) {
        // Stored before any check, so it is replaced even when the client turns out to be missing.
        this.listener = listener;
        platform = config.platformType;
        // 检查应用是否安装
        if (!checkInstalled()) {
            if (ShareConfig.debugEnabled) {
            }
            // Notification goes to the UI thread; no request is sent.
            ThreadUtils.runOnUiThread(new NotInstalledNotifier(this, listener));
            return;
        }
        //检查微信是否过期
        boolean refreshValid = this.tokenStore != null
                && !TextUtils.isEmpty(this.tokenStore.refreshToken)
                && this.tokenStore.refreshExpiresAt - System.currentTimeMillis() > 0;
        // The refresh token counts as usable only if it is non-empty and its deadline, set by
        // saveTokens as now plus seven days, is still ahead; otherwise control falls through to a
        // fresh auth request.
        if (refreshValid) {
            boolean accessValid = this.tokenStore != null
                    && !TextUtils.isEmpty(this.tokenStore.accessToken)
                    && this.tokenStore.expiresAt - System.currentTimeMillis() > 0L;
            // An expired or empty access token triggers a refresh whose response goes through
            // parseTokenResponse and saveTokens before continuing.
            if (!accessValid) {
                //使用 refresh_token 刷新 access_token
                String refreshToken = getRefreshToken();
                // Built from the app id and the stored refresh token; the string returned by
                // AnalyticsHolder.fetch is treated as the raw JSON response.
                final String refreshTokenCode = "https://api.weixin.qq.com/sns/oauth2/refresh_token"
                        + "?appid=" + this.config.appId
                        + "&grant_type=refresh_token"
                        + "&refresh_token=" + refreshToken;
                String refreshResponse = AnalyticsHolder.fetch(refreshTokenCode);
                Bundle bundle = parseTokenResponse(refreshResponse);
                saveTokens(bundle);
            }
            // After the optional refresh, a refresh request is sent again with the now-current
            // refresh token, and its parsed map, not a Bundle, is what gets forwarded.
            String refreshToken = getRefreshToken();
            String refreshTokenCode = "https://api.weixin.qq.com/sns/oauth2/refresh_token"
                    + "?" + "appid=" + this.config.appId
                    + "&grant_type=refresh_token" + "&refresh_token=" + refreshToken;
            String refreshResponse = AnalyticsHolder.fetch(refreshTokenCode);
            Map<String, String> resultMap = null;
            try {
                // A parse failure leaves resultMap null. The stored union id overwrites any
                // unionid key in the response, or becomes an empty string without a store.
                resultMap = AppUtils.parseMap(refreshResponse);
                String unionId = this.tokenStore != null ? this.tokenStore.unionId : "";
                resultMap.put("unionid", unionId);
            } catch (Exception e) {
            }
            // Failure means no parsed map, or an errcode of 40030 or 42002; any other errcode
            // still counts as success and is forwarded.
            boolean isFailed = resultMap == null || resultMap.containsKey("errcode")
                    && (resultMap.get("errcode").equals("40030") || resultMap.get("errcode").equals("42002"));
            if (isFailed) {
                // Clearing empties the refresh token, so the recursive call fails the refreshValid
                // test and sends a fresh auth request instead of looping.
                clearTokens();
                authorize(listener);
            } else {
                // Result delivery is posted to the UI thread.
                ThreadUtils.runOnUiThread(new ResultForwarder(this, resultMap));
            }
            return;
        }
        // 发起微信登录授权请求
        String scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
        String state = "123";
        // Scope must be 1 to 1024 characters and state at most 1024; otherwise nothing is sent and
        // no listener is called.
        if (scope.length() != 0 && scope.length() <= 1024 && state.length() <= 1024) {
            Bundle bundle = new Bundle();
            // Auth requests use command type 1, while every share bundle uses 2.
            bundle.putInt("_wxapi_command_type", 1);
            bundle.putString("_wxapi_basereq_transaction", null);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxapi_sendauth_req_scope", scope);
            bundle.putString("_wxapi_sendauth_req_state", state);
            wxApi.sendRequest(bundle);
        }
    }

    /**
     * Wipes every persisted preference and blanks the in-memory access and refresh tokens; union
     * id, open id and both deadlines stay in memory until overwritten.
     */
    public final void clearTokens() {
        TokenStore store = this.tokenStore;
        if (store != null) {
            store.preferences.edit().clear().commit();
            store.refreshToken = "";
            store.accessToken = "";
        }
    }

    /**
     * Yields an empty string when no store exists.
     */
    public final String getRefreshToken() {
        TokenStore store = tokenStore;
        String refreshToken = store != null ? store.refreshToken : "";
        return refreshToken;
    }

    public final String getAccessToken() {
        TokenStore store = tokenStore;
        return store != null ? store.accessToken : "";
    }

    /**
     * Turns a JSON token response into a Bundle of string values. Empty input, or input that is
     * not a JSON object, gives an empty bundle, with the parse error logged. On success it also
     * adds the fixed refresh lifetime and camel-case aliases of the token fields; an alias is null
     * when its source key was absent.
     */
    public final Bundle parseTokenResponse(String response) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(response)) {
            return bundle;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // optString stringifies every value, so numeric fields such as expires_in
                    // arrive as strings, which is what saveTokens reads with getString.
                    bundle.putString(key, jsonObject.optString(key));
                }
                // refresh_token 有效期, 7 天(秒)
                bundle.putLong("refresh_token_expires", 604800L);
                bundle.putString("accessToken", bundle.getString("access_token"));
                bundle.putString("expiration", bundle.getString("expires_in"));
                bundle.putString("refreshToken", bundle.getString("refresh_token"));
                bundle.putString("uid", bundle.getString("unionid"));
            } catch (JSONException e1) {
                ErrorLogger.logException(e1);
            }
        }
        return bundle;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the client package is absent, and that is
     * swallowed to return false. Reads wxApi.context, so initialize must run first.
     */
    @Override
    public boolean checkInstalled() {
        boolean installed = false;
        try {
            if (this.wxApi.context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    /**
     * Must precede every other call. It builds the TokenStore under the name "weixin" and casts
     * the platform to ConfigPlatform, which throws ClassCastException for any other type. It then
     * creates the wrapper on the application context.
     */
    @Override
    public void initialize(Context context, Platform platform) {
        super.initialize(context, platform);
        this.tokenStore = new TokenStore(context.getApplicationContext(), "weixin");
        this.config = (ConfigPlatform) platform;
        this.wxApi = new WXApiWrapper(context.getApplicationContext(), this.config.appId);
        // 向微信注册应用
        String appId = this.config.appId;
        // A detached wrapper aborts initialization with IllegalStateException after tokenStore and
        // config have already been assigned.
        if (this.wxApi.detached) {
            throw new IllegalStateException("registerApp fail, WXMsgImpl has been detached");
        }
        // A null app id keeps whatever id the wrapper constructor set.
        if (appId != null) {
            this.wxApi.appId = appId;
        }
        // Registration is broadcast only when the wrapper has a context; the checksum is computed
        // over the same content string, SDK version and package name that are sent.
        if (this.wxApi.context != null) {
            Intent intent = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER");
            String packageName = this.wxApi.context.getPackageName();
            intent.putExtra("_mmessage_sdkVersion", 621019904);
            intent.putExtra("_mmessage_appPackage", packageName);
            intent.putExtra("_mmessage_content", "weixin://registerapp?appid=" + this.wxApi.appId);
            intent.putExtra("_mmessage_checksum",
                    AnalyticsHolder.buildChecksum("weixin://registerapp?appid=" + this.wxApi.appId, 621019904, packageName));
            // Passing a receiver permission limits delivery to receivers that hold it.
            this.wxApi.context.sendBroadcast(intent, "com.tencent.mm.permission.MM_MESSAGE");
        }
    }

    /**
     * Common header for every share bundle; each branch pairs its media type code here with a
     * matching _wxobject_identifier_.
     */
    private static Bundle createMessageBundle(int mediaType) {
        Bundle bundle = new Bundle();
        bundle.putInt("_wxobject_sdkVer", 0);
        bundle.putInt("_wxapi_sendmessagetowx_req_media_type", mediaType);
        return bundle;
    }

    /**
     * Returns false when the client is missing, when emoji is sent to circle or favorite, or when
     * validation puts an error into the bundle; true only after the bundle is handed to
     * sendRequest.
     */
    @Override
    public boolean share(ShareData shareInfo, AuthListener listener) {
        this.platform = this.config.platformType;
        if (!checkInstalled()) {
            if (ShareConfig.debugEnabled) {
            }

            // Reports not-installed through the AuthListener on the UI thread without storing the
            // listener.
            ThreadUtils.runOnUiThread(new AuthFailTask(this, listener));
            return false;
        }

        // For share type 128, the installed client's open SDK version is read from its manifest
        // meta-data; if that is missing or unreadable it stays 0, which falls below the threshold.
        if (shareInfo.getShareType() == 128) {
            int weChatVersionCode = 0;

            if (checkInstalled()) {
                try {
                    ApplicationInfo ai = context.getPackageManager().getApplicationInfo("com.tencent.mm", PackageManager.GET_META_DATA);
                    if (ai.metaData != null) {
                        weChatVersionCode = ai.metaData.getInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0);
                    }
                } catch (Exception e) {
                }
            }
            // Below the threshold, the target is replaced by a MediaObjectImpl built from its url,
            // keeping only thumbnail, description and title.
            if (weChatVersionCode < 620756993) {
                // Requires the target to be a ShareFileTarget that is also a MediaObject;
                // otherwise the casts throw ClassCastException.
                MediaObject media = (MediaObject) ((ShareFileTarget) shareInfo.target);
                MediaObject target = new MediaObjectImpl(media.url);
                target.thumbImage = media.thumbImage;
                target.description = media.description;
                target.title = media.title;
                shareInfo.target = target;
            }
        }

        // mediaType, text and the per-type media fields read below all come from this holder.
        this.shareRequest = new ShareRequestHolder(shareInfo);
        ShareRequest request = this.shareRequest;

        // Emoji messages go only to the chat platform; circle and favorite get an unsupported
        // notice on the UI thread.
        if (request.mediaType == 64 && (platform == SharePlatform.WEIXIN_CIRCLE || platform == SharePlatform.WEIXIN_FAVORITE)) {
            ThreadUtils.runOnUiThread(new EmojiShareUnsupportedNotifier(this, listener));
            return false;
        }

        this.callback = listener;

        // Branches record validation problems here and copy them into the bundle's "error" key,
        // which decides at the end whether the bundle is sent.
        String errorMsg = "";
        final Bundle bundle;
        // Media types 2 and 3 are both sent as an image object.
        if (request.mediaType == 2 || request.mediaType == 3) {
            ImageData image = request.image;
            String imagePath = "";
            byte[] imageData = image.getBytes();
            // A file path wins over bytes. Without a path, images over 491,520 bytes (480 KB) go
            // through compressToSize, and an empty result is logged and sends null data; e.g. a
            // 600 KB image is compressed while a 300 KB one is sent unchanged.
            if (image.getPath() != null) {
                imagePath = image.getPath().toString();
            } else if (ImageUtils.sizeOf(image) > 1024 * 480) {
                imageData = ImageUtils.compressToSize(request.image, 1024 * 480);
                if (imageData == null || imageData.length <= 0) {
                    ErrorLogger.log(ErrorInfo.ErrorCode.EMPTY_DATA);
                    imageData = null;
                }
            } else {
                imageData = image.getBytes();
            }
            byte[] thumbImage = null;
            ImageData thumb = image.thumb;
            // The thumbnail is compressed to request.imageSize; a missing thumbnail, or an empty
            // result, falls back to defaultThumb.
            if (thumb != null) {
                thumbImage = ImageUtils.compressToSize(thumb, request.imageSize);
                if (thumbImage == null || thumbImage.length <= 0) {
                    ErrorLogger.log(ErrorInfo.ErrorCode.EMPTY_DATA);
                    thumbImage = request.defaultThumb();
                }
            } else {
                thumbImage = request.defaultThumb();
            }
            bundle = createMessageBundle(2);
            bundle.putString("_wxobject_description", request.text);
            bundle.putByteArray("_wxobject_thumbdata", thumbImage);

            // Exactly one of data and path is filled: data with an empty path, or the path with
            // null data.
            if (TextUtils.isEmpty(imagePath)) {
                bundle.putByteArray("_wximageobject_imageData", imageData);
                bundle.putString("_wximageobject_imagePath", imagePath);
            } else {
                bundle.putString("_wximageobject_imagePath", imagePath);
                bundle.putByteArray("_wximageobject_imageData", null);
            }
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxobject_title", null);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXImageObject");
            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("error", errorMsg);
            }
        } else if (request.mediaType == 64) {
            // The emoji path is used when present; a missing thumbnail is only logged and does not
            // block the share.
            ImageData emoji = request.emoji;
            String emojiPath = "";
            if (emoji != null && emoji.getPath() != null) {
                emojiPath = emoji.getPath().toString();
            }

            if (emoji != null && emoji.thumb == null) {
                ErrorLogger.log("微信表情分享没有设置缩略图");
            }

            byte[] emojiData = request.getImageThumbBytes(emoji);
            bundle = createMessageBundle(8);
            bundle.putString("_wxobject_description", request.text);
            bundle.putByteArray("_wxobject_thumbdata", emojiData);
            bundle.putString("_wxemojiobject_emojiPath", emojiPath);
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxobject_title", null);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXEmojiObject");

            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("error", errorMsg);
            }
        } else if (request.mediaType == 4) {
            // The one url fills both musicUrl and musicDataUrl, and the low-band fields stay null.
            MediaObject music = request.music;
            String musicUrl = music.url;
            String musicDataUrl = music.url;
            String musicLowBandDataUrl = null;
            String musicLowBandUrl = null;
            String title = request.getTitle(music);
            String description = request.getDescription(music);
            byte[] thumbData = request.getThumbBytes(music);
            // For music, an empty thumbnail is an error that stops the send, unlike the web and
            // mini-program branches, where it is only logged.
            if (thumbData == null || thumbData.length <= 0) {
                errorMsg = ErrorInfo.ErrorCode.EMPTY_DATA;
            }

            bundle = createMessageBundle(3);
            bundle.putString("_wxobject_description", description);
            bundle.putByteArray("_wxobject_thumbdata", thumbData);
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxobject_title", title);
            bundle.putString("_wxmusicobject_musicUrl", musicUrl);

            bundle.putString("_wxmusicobject_musicLowBandUrl", musicLowBandUrl);
            bundle.putString("_wxmusicobject_musicDataUrl", musicDataUrl);
            bundle.putString("_wxmusicobject_musicLowBandDataUrl", musicLowBandDataUrl);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxtextobject_text", description);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXMusicObject");

            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("error", errorMsg);
            }
        } else if (request.mediaType == 8) {
            // Video likewise aborts on an empty thumbnail and sends no low-band url.
            MediaObject video = request.video;
            String videoUrl = video.url;
            String videoLowBandUrl = null;
            String videoTitle = request.getTitle(video);
            String videoDescription = request.getDescription(video);
            byte[] videoThomb = request.getThumbBytes(video);
            if (videoThomb == null || videoThomb.length <= 0) {
                errorMsg = ErrorInfo.ErrorCode.EMPTY_DATA;
            }

            bundle = createMessageBundle(4);
            bundle.putString("_wxobject_description", videoDescription);
            bundle.putByteArray("_wxobject_thumbdata", videoThomb);
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxobject_title", videoTitle);

            bundle.putString("_wxvideoobject_videoUrl", videoUrl);
            bundle.putString("_wxvideoobject_videoLowBandUrl", videoLowBandUrl);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxtextobject_text", videoDescription);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXVideoObject");

            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("error", errorMsg);
            }
        } else if (request.mediaType == 16) {
            // Web pages need a non-empty url of at most 10,240 characters; e.g. a 10,241-character
            // url sets the SST10006 error and share returns false. An empty thumbnail is only
            // logged.
            MediaObject web = request.web;
            String webTitle = request.getTitle(web);
            byte[] webThomb = request.getThumbBytes(web);
            if (webThomb == null || webThomb.length <= 0) {
                ErrorLogger.log(ErrorInfo.ErrorCode.EMPTY_DATA);
            }
            String webDescription = request.getDescription(web);
            bundle = createMessageBundle(5);
            bundle.putString("_wxobject_description", webDescription);
            bundle.putByteArray("_wxobject_thumbdata", webThomb);
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxobject_title", webTitle);
            bundle.putString("_wxwebpageobject_webpageUrl", web.url);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxtextobject_text", webDescription);
            bundle.putString("_wxobject_description", webDescription);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXWebpageObject");
            bundle.putString("_wxwebpageobject_extInfo", null);
            bundle.putString("_wxwebpageobject_canvaspagexml", null);

            if (TextUtils.isEmpty(web.url)) {
                errorMsg = "[SST10003]您分享的是网页类型但是网址为空";
                bundle.putString("error", errorMsg);
            } else if (web.url.length() > 1024 * 10) {
                errorMsg = "[SST10006]分享的链接过长";
                bundle.putString("error", errorMsg);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("error", errorMsg);
            }
        } else if (request.mediaType == 128) {
            // If the mini-program has no thumbnail image, miniThomb stays a one-byte array and
            // passes the emptiness check below.
            MediaObject mini = request.miniProgram;
            String miniTitle = request.getTitle(mini);
            // 未设置小程序路径
            String miniPath = null;
            byte[] miniThomb = new byte[1];
            ImageData imageData = mini.thumbImage;
            if (imageData != null) {
                // Without a custom compressor, the bytes are re-encoded as JPEG toward thumbSize.
                // With one, the compressor runs only when the bytes are null or larger than
                // thumbSize; otherwise they pass unchanged.
                if (request.compressor == null) {
                    miniThomb = ImageUtils.compressBytesToSize(imageData.getBytes(), request.thumbSize, Bitmap.CompressFormat.JPEG);
                    if (miniThomb == null || miniThomb.length <= 0) {
                        ErrorLogger.log(ErrorInfo.ErrorCode.EMPTY_DATA);
                    }
                } else {
                    miniThomb = imageData.getBytes();
                    if (miniThomb == null || ImageUtils.sizeOf(imageData) > request.thumbSize) {
                        miniThomb = request.compressor.compress(miniThomb);
                    }
                }
            }
            if (miniThomb == null || miniThomb.length <= 0) {
                ErrorLogger.log(ErrorInfo.ErrorCode.EMPTY_DATA);
            }
            bundle = createMessageBundle(36);
            bundle.putString("_wxobject_description", request.getDescription(mini));
            bundle.putByteArray("_wxobject_thumbdata", miniThomb);
            ShareConfig.getCode();
            bundle.putInt("_wxminiprogram_type", 0);
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxminiprogram_username", "null@app");
            bundle.putString("_wxobject_title", miniTitle);
            bundle.putString("_wxminiprogram_webpageurl", mini.url);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXMiniProgramObject");
            // Same url rules as the web branch.
            if (TextUtils.isEmpty(mini.url)) {
                errorMsg = "[SST10003]您分享的是网页类型但是网址为空";
                bundle.putString("error", errorMsg);
            } else if (mini.url.length() > 1024 * 10) {
                errorMsg = "[SST10006]分享的链接过长";
                bundle.putString("error", errorMsg);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("error", errorMsg);
            }
            if (TextUtils.isEmpty(miniPath)) {
                errorMsg = "UMMin path is null";
                bundle.putString("error", errorMsg);
            }
            if (TextUtils.isEmpty(mini.url)) {
                errorMsg = "UMMin url is null";
                bundle.putString("error", errorMsg);
            }
        } else {
            // For plain text, the description becomes a placeholder when the text is empty and is
            // truncated to 10,240 characters when longer. The text field keeps the original,
            // though, and the checks below still flag both cases, so such requests are never sent;
            // e.g. 12,000 characters yields SST10005 and false.
            String text = request.text;
            if (TextUtils.isEmpty(text)) {
                text = "这里是描述";
            } else if (text.length() > 1024 * 10) {
                text = text.substring(0, 1024 * 10);
            }
            bundle = createMessageBundle(1);
            bundle.putString("_wxobject_description", text);
            bundle.putByteArray("_wxobject_thumbdata", null);
            bundle.putInt("_wxapi_command_type", 2);
            bundle.putString("_wxobject_title", null);
            bundle.putString("_wxapi_basereq_openid", null);
            bundle.putString("_wxtextobject_text", request.text);
            bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXTextObject");
            if (TextUtils.isEmpty(request.text)) {
                errorMsg = "[SST10004]分享的文本不能为空";
                bundle.putString("error", errorMsg);
            } else if (request.text.length() > 1024 * 10) {
                errorMsg = "[SST10005]分享的文本过长";
                bundle.putString("error", errorMsg);
            }
        }
        // Added after the branches so that every bundle carries these fields.
        bundle.putString("_wxobject_message_action", null);
        bundle.putString("_wxobject_message_ext", null);
        bundle.putString("_wxobject_mediatagname", null);
        String transaction = this.shareRequest.transaction;
        // Appends the current millis to any caller transaction, e.g. "abc" at 1000 ms gives
        // "abc1000"; without one, the millis alone are used.
        transaction = transaction == null ? String.valueOf(System.currentTimeMillis()) : (transaction + System.currentTimeMillis());
        bundle.putString("_wxapi_basereq_transaction", transaction);
        boolean result = true;
        // Any non-empty error diverts the bundle to BundleErrorNotifier on the UI thread instead
        // of sending it.
        if (!TextUtils.isEmpty(bundle.getString("error"))) {
            ThreadUtils.runOnUiThread(new BundleErrorNotifier(this, bundle));
            result = false;
        } else {
            // 分享场景: 0 会话, 1 朋友圈, 2 收藏
            int scene;
            // Only WEIXIN and WEIXIN_CIRCLE are mapped explicitly; every other platform value
            // falls to scene 2.
            switch (platform) {
                case WEIXIN:
                    scene = 0;
                    break;
                case WEIXIN_CIRCLE:
                    scene = 1;
                    break;
                default:
                    scene = 2;
                    break;
            }
            bundle.putInt("_wxapi_sendmessagetowx_req_scene", scene);
            wxApi.sendRequest(bundle);
        }
        return result;
    }


    /**
     * Maps gender codes to Chinese labels. The strings "m", "1" and the male label, and Integer 1,
     * give the male label; "f", "2", the female label and Integer 2 give the female one. Null
     * gives an empty string and other strings come back unchanged. Other values use toString, e.g.
     * Integer 3 gives "3" and Long 1 gives "1", since only Integer is checked.
     */
    public String normalizeGender(Object gender) {
        if (gender == null) {
            return "";
        }
        if (gender instanceof String) {
            if (gender.equals("m") || gender.equals("1") || gender.equals("男")) {
                return "男";
            }
            if (gender.equals("f") || gender.equals("2") || gender.equals("女")) {
                return "女";
            }
            return ((String) gender).toString();
        } else if (gender instanceof Integer) {
            if (((Integer) gender).intValue() == 1) {
                return "男";
            }
            if (((Integer) gender).intValue() == 2) {
                return "女";
            }
        }

        return gender.toString();
    }

    /**
     * Returns the version field, "7.0.0" unless it is reassigned.
     */
    @Override
    public String getPlatformName() {
        return version;
    }

    @Override
    public boolean supportsSso() {
        return true;
    }
}
