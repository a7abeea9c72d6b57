// Stand-in for UMeng share's help texts and platform statistics: keeps the last platform a share went to.
package app.share.util;

import app.share.platform.SharePlatform;

public class AppInfo {
    public static final String helpText = "check the platform's app id, secret and signature";
    public static final String authEveryTimeTip = "clear the stored token before each authorization";
    public static final String qqError100044Tip = "the signature does not match the one registered for the QQ app id";
    public static final String wechatLinkUnreachableTip = "the WeChat app id or package is not registered";
    public static final String wechatAuthPendingTip = "WXEntryActivity must be declared in <package>.wxapi";
    public static final String wechatInvalidSecretTip = "the WeChat app secret is wrong";
    public static final String resourceHint = "copy the share SDK's res folder into the app";
    public static final String onActivityResultTip = "forward onActivityResult to the share API";

    public static SharePlatform lastPlatform;

    public static void recordPlatform(SharePlatform platform) {
        lastPlatform = platform;
    }
}
