/*
 * Process-wide mutable settings kept in public static fields and read directly by other classes,
 * such as ShareController reading debugEnabled.
 */
package app.share;

public class ShareConfig {

    @Deprecated
    public static int sdkVersionCode = 2;
    /**
     * 组件tag
     */
    public static String shareTag = "share";
    public static String nativeTag = "native";

    /**
     * 默认分享标题
     */
    public static String defaultTitle = "分享";
    public static String noValue = "-1";
    public static String appKey;

    public static String packagePrefix = "com.umeng.share";

    @Deprecated
    public static int minVersion;
    @Deprecated
    public static String legacyToken;
    @Deprecated
    public static int timeoutSeconds;
    @Deprecated
    public static int maxRetry;
    @Deprecated
    public static boolean legacyFlag;

    /**
     * These boxed Booleans can be set to null, unlike the primitive debugEnabled below.
     */
    public static Boolean qqEnabled = true;
    public static Boolean wechatEnabled = true;
    public static Boolean sinaEnabled = true;

    /**
     * Both timeouts default to 30 * 1000 = 30000 milliseconds, that is 30 seconds.
     */
    public static int connectTimeoutMs = 30 * 1000;
    public static int readTimeoutMs = 30 * 1000;

    public static boolean debugEnabled = false;

    /**
     * Always returns 0, independent of every field here.
     */
    public static int getCode() {
        return 0;
    }

}
