/*
 * Coordinates social sign-in and configuration diagnostics around a process-wide CallbackRegistry,
 * which maps each SharePlatform to its ShareHandler and holds pending listeners. getInstance
 * builds the singleton. When the process name equals AnalyticsHolder.getAppId(), the constructor
 * starts InitTask, which may send an init request, queues uploads of cached data and starts event
 * reporting. authorize checks the lock-guarded initialized flag, writes preference flags and runs
 * checkPlatformConfig when SdkCore.debug is set. A background task then stores the listener by
 * platform ordinal and asks the handler to authorize. onActivityResult folds incoming request
 * codes onto a handler's code and forwards the result.
 */
package app.share;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import app.common.SdkCore;
import app.common.diagnostics.crash.ErrorReporter;
import app.common.env.AnalyticsHolder;
import app.common.log.LogWriter;
import app.common.manifest.ManifestUtils;
import app.common.system.device.DeviceInfo;
import async.ThreadUtils;
import tracking.callback.CallbackRegistry;
import tracking.callback.StartNotifier;
import tracking.callback.TrackingCallback;
import share.ShareHandler;
import app.share.net.InitRequest;
import app.share.net.InitResponse;
import app.share.net.RequestSender;
import app.share.net.stats.EventReporter;
import app.share.net.upload.UploadExecutor;
import app.share.net.upload.UploadTask;
import app.share.platform.SharePlatform;
import app.share.state.ShareState;
import app.share.util.AppInfo;
import app.share.util.AppUtils;
import app.share.util.ErrorInfo;
import app.share.util.ErrorLogger;

public class ShareDispatcher {
    /**
     * Process-wide singleton; getInstance replaces it whenever it is null or its router is null.
     */
    public static ShareDispatcher instance;
    /**
     * Holds the per-platform ShareHandler map, the pending listener map and the platform checker;
     * the auth and result paths read it, and a null value makes onActivityResult drop results.
     */
    public CallbackRegistry router;

    public ShareDispatcher(Context context) {
        // Read global configuration values
        int timeoutSeconds = ShareConfig.timeoutSeconds;
        int sdkVersionCode = ShareConfig.sdkVersionCode;
        String legacyToken = ShareConfig.legacyToken;
        TextUtils.isEmpty(null);
        int minVersion = ShareConfig.minVersion;
        boolean legacyFlag = ShareConfig.legacyFlag;
        int maxRetry = ShareConfig.maxRetry;

        // Store application context in analytics holder
        AnalyticsHolder.appContext = context.getApplicationContext();
        // The registry is built from the application context; getInstance and authorize later pass
        // the caller's own context to attach.
        router = new CallbackRegistry(context.getApplicationContext());

        // Initialize on main process
        if (getCurrentProcessName(context) != null
                && getCurrentProcessName(context).equals(AnalyticsHolder.getAppId())) {
            // getCurrentProcessName is evaluated twice above, each time scanning the
            // running-process list; other processes of the app never start the init task.
            new InitTask(context.getApplicationContext()).execute();
        }
    }

    /**
     * Rebuilds the singleton when it is missing or its router is null, then passes the given
     * context to router.attach on every call, including the first.
     */
    public static ShareDispatcher getInstance(Context context) {
        if (instance == null || instance.router == null) {
            instance = new ShareDispatcher(context);
            if (SdkCore.debug) {
                Log.e("priviteSocial", "欢迎使用Acme社会化分享业务!");
            }
        }
        // Attach context to the registry
        instance.router.attach(context);
        return instance;
    }

    /**
     * Matches Process.myPid() against ActivityManager's running-process list; returns null if the
     * service or the list is unavailable or no entry matches.
     */
    public final String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    // Background task for initialization
    public static class InitTask extends ThreadUtils.BackgroundTask {
        /**
         * Result of AppUtils.isExpired on the stored request_time, which is 0 when there are no
         * preferences; when true, doInBackground sends no init request and uploads only if
         * hasCachedData.
         */
        public boolean recentlyRequested = false;
        /**
         * True when at least one of the five data directories exists with one or more entries;
         * listFiles yields null for a missing or non-directory path.
         */
        public boolean hasCachedData = false;
        public Context context;

        /**
         * Both flags are computed here, on the constructing thread, so doInBackground works from
         * values taken at construction.
         */
        public InitTask(Context context) {
            this.context = context;
            SharedPreferences prefs = AnalyticsHolder.getPreferences(context);
            long requestTime = prefs != null ? prefs.getLong("request_time", 0L) : 0L;
            recentlyRequested = AppUtils.isExpired(requestTime);

            File sEDir = AnalyticsHolder.getDataDir("s_e");
            File authDir = AnalyticsHolder.getDataDir("auth");
            File infoDir = AnalyticsHolder.getDataDir("userinfo");
            File dauDir = AnalyticsHolder.getDataDir("dau");
            File statsDir = AnalyticsHolder.getDataDir("stats");

            hasCachedData = (sEDir != null && sEDir.listFiles() != null && sEDir.listFiles().length > 0) ||
                    (authDir != null && authDir.listFiles() != null && authDir.listFiles().length > 0) ||
                    (infoDir != null && infoDir.listFiles() != null && infoDir.listFiles().length > 0) ||
                    (dauDir != null && dauDir.listFiles() != null && dauDir.listFiles().length > 0) ||
                    (statsDir != null && statsDir.listFiles() != null && statsDir.listFiles().length > 0);
        }

        @Override
        public Object doInBackground() {
            // Read from the app's private preferences file; false when the key was never written.
            // It is passed to the InitRequest.
            boolean isNewInstall = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE)
                    .getBoolean("newinstall", false);
            ErrorLogger.log("您使用的SDK版本为：7.0.0");

            // When recentlyRequested is false, the init request is sent on this background thread
            // before any upload is queued.
            if (!recentlyRequested) {
                InitRequest initRequest = new InitRequest(context, isNewInstall);
                InitResponse response = (InitResponse) RequestSender.client.send(initRequest);
            }

            // With recentlyRequested true, the task returns early, with no upload and no
            // EventReporter.start, when nothing is cached. Otherwise request_time is stamped with
            // the current millis and an upload always runs.
            if (recentlyRequested) {
                if (!hasCachedData) {
                    return null;
                }
                UploadTask uploadTask = new UploadTask(AnalyticsHolder.getContext());
                UploadExecutor.pool.execute(uploadTask);
            } else {
                SharedPreferences prefs = AnalyticsHolder.getPreferences(context);
                if (prefs != null) {
                    // commit writes synchronously, so the next InitTask constructor reads the new
                    // timestamp into recentlyRequested.
                    prefs.edit().putLong("request_time", System.currentTimeMillis()).commit();
                }
                UploadTask uploadTask = new UploadTask(AnalyticsHolder.getContext());
                UploadExecutor.pool.execute(uploadTask);
            }
            // Reached on every path except the early return above.
            EventReporter.start(context);
            return null;
        }
    }

    /**
     * Initializes the handler with the registry's stored context and the platform's
     * PlatformRegistry config before returning it; null when there is no registry or no handler
     * for the platform.
     */
    public ShareHandler getPlatformHandler(SharePlatform platform) {
        CallbackRegistry registry = router;
        if (registry != null) {
            ShareHandler handler = registry.handlers.get(platform);
            if (handler != null) {
                PlatformRegistry.Platform config = PlatformRegistry.getPlatform(platform);
                handler.initialize(registry.context, config);
            }
            return handler;
        }
        return null;
    }

    /**
     * The initialized check, preference writes and debug diagnostics run on the caller's thread;
     * only then does the background task register the listener and start authorization.
     */
    public void authorize(Activity activity, SharePlatform platform, ShareListener listener) {
        boolean isInitialized;
        // SdkCore.initialized is read under SdkCore.lock; when false the method logs and returns
        // without notifying the listener.
        synchronized (SdkCore.lock) {
            isInitialized = SdkCore.initialized;
        }
        if (!isInitialized) {
            Log.e("priviteSocial", "你的初始化未完成，请在Application的onCreate中调用 UMConfigure.init(this,appkey,channel,UMConfigure.DEVICE_TYPE_PHONE,\"\");/");
            return;
        }

        // Writes auth=true and isjump=false with a synchronous commit, then sets
        // ShareState.initialized; all of this is skipped when AnalyticsHolder has no context.
        if (AnalyticsHolder.getContext() != null) {
            SharedPreferences.Editor editor = AnalyticsHolder.getContext()
                    .getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE).edit();
            editor.putBoolean("auth", true);
            boolean jumpEnabled = ShareConfig.debugEnabled;
            editor.putBoolean("isjump", false);
            editor.commit();
            ShareState.initialized = true;
        }

        LogWriter logger = SdkCore.logWriter;
        // Diagnostics run only when SdkCore.debug is set: the config check logs per-platform
        // findings, and extra help texts are logged for QQ and WEIXIN.
        if (SdkCore.debug) {
            checkPlatformConfig(activity, platform);
            SharePlatform sina = SharePlatform.SINA;
            ErrorLogger.warn("我想每次获取用户资料都授权怎么办？", AppInfo.authEveryTimeTip);
            if (platform == SharePlatform.QQ) {
                ErrorLogger.warn("为什么qq提示100044?", AppInfo.qqError100044Tip);
            }
            if (platform == SharePlatform.WEIXIN) {
                ErrorLogger.warn("为什么微信登陆提示该链接无法访问？", AppInfo.wechatLinkUnreachableTip);
                ErrorLogger.warn("为什么微信授权一直等待不能成功？", AppInfo.wechatAuthPendingTip);
                ErrorLogger.warn("为什么微信提示40125/invalid APPsecret？", AppInfo.wechatInvalidSecretTip);
            }
            if (platform == sina) {
                ShareConfig.qqEnabled.booleanValue();
            }
            if (platform == sina) {
                ShareConfig.qqEnabled.booleanValue();
            }
        }

        // The activity is passed to the singleton's router on the caller's thread, before the
        // background task starts.
        instance.router.attach(activity);
        new ThreadUtils.DialogTask<Void>() {

            @Override
            public Object doInBackground() {
                CallbackRegistry registry = ShareDispatcher.this.router;
                if (registry != null) {
                    CallbackRegistry.PlatformChecker checker = registry.checker;
                    boolean supported = true;
                    // Authorization proceeds only when the activity is non-null, the checker
                    // reports the platform configured and its entry supports SSO; otherwise the
                    // task ends and the listener is never called from here.
                    if (activity != null && checker.isConfigured(platform)) {
                        if (!checker.platforms.get(platform).supportsSso()) {
                            ErrorLogger.log(platform.toString() + "[SA10000]平台不支持授权,无法完成操作");
                            supported = false;
                        }
                    } else {
                        supported = false;
                    }
                    if (supported) {
                        ShareHandler handler = registry.handlers.get(platform);
                        // The handler is initialized with the calling activity and the platform's
                        // PlatformRegistry config before it is asked to authorize.
                        handler.initialize(activity, PlatformRegistry.getPlatform(platform));
                        // The same millisecond timestamp string goes to both the start report and
                        // the TrackingCallback.
                        String startTime = String.valueOf(System.currentTimeMillis());
                        if (AnalyticsHolder.getContext() != null) {
                            EventReporter.reportAuthStart(AnalyticsHolder.getContext(), platform, startTime);
                        }
                        // The ordinal keys the pending listener: a platform with ordinal 3 stores
                        // its listener under 3, and the TrackingCallback built with 3 carries that
                        // key. A second authorize for the same platform replaces the stored
                        // listener.
                        int ordinal = platform.ordinal();
                        synchronized (registry) {
                            registry.listeners.put(ordinal, listener);
                        }
                        TrackingCallback callback = new TrackingCallback(registry, ordinal, startTime);
                        // The start notification is posted to the UI thread before the handler is
                        // asked to authorize.
                        ThreadUtils.runOnUiThread(new StartNotifier(registry, listener, platform));
                        handler.requestAuthorization(callback);
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Runs the authorize path; the handler's result map carries the user's profile.
     */
    public void getPlatformInfo(Activity activity, SharePlatform platform, ShareListener listener) {
        // The listener goes through the same initialized check and SSO support gate as any
        // authorize call.
        authorize(activity, platform, listener);
    }

    public void recordShare(Activity activity, SharePlatform platform) {
        // Reports a start event with an empty fourth field, the current time in milliseconds as a
        // string and a null last argument.
        EventReporter.report(activity, platform, "start", "", String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Logs diagnostics for the given platform and returns true in every case, so the result does
     * not distinguish a bad configuration from a good one.
     */
    public final boolean checkPlatformConfig(Activity activity, SharePlatform platform) {
        // getDeclaredMethods lists only methods declared by the activity's own class, so an
        // onActivityResult inherited from a superclass does not count and the SCH10000 warning is
        // still logged.
        Method[] methods = activity.getClass().getDeclaredMethods();
        boolean overridesResult = false;
        for (Method method : methods) {
            if (method.getName().equals("onActivityResult")) {
                overridesResult = true;
            }
        }
        if (!overridesResult) {
            String[] messages = {"[SCH10000]您的activity中没有重写onActivityResult方法", AppInfo.onActivityResultTip};
            LogWriter logger = SdkCore.logWriter;
            LogWriter.log("Social", 0, messages);
        }

        // QQ checks stop at the first failure: the two manifest activities in order, then the
        // storage permission, then the URL scheme intent filter. Exactly one message is logged.
        if (platform == SharePlatform.QQ) {
            String msg;
            if (!ManifestUtils.hasActivity(activity, "com.tencent.tauth.AuthActivity")) {
                msg = ErrorInfo.Messages.of("com.tencent.tauth.AuthActivity");
            } else if (!ManifestUtils.hasActivity(activity, "com.tencent.connect.common.AssistActivity")) {
                msg = ErrorInfo.Messages.of("com.tencent.connect.common.AssistActivity");
            } else {
                // Check external storage permission
                boolean hasStoragePermission;
                // From API 23 the permission is checked through Context.checkSelfPermission by
                // reflection, and any exception is reported to ErrorReporter and counted as not
                // granted. Earlier versions ask PackageManager about this package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        Class<?> contextClass = Class.forName("android.content.Context");
                        Method checkSelfMethod = contextClass.getMethod("checkSelfPermission", String.class);
                        Integer result = (Integer) checkSelfMethod.invoke(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                        hasStoragePermission = (result == PackageManager.PERMISSION_GRANTED);
                    } catch (Exception e) {
                        ErrorReporter.report(activity, e);
                        hasStoragePermission = false;
                    }
                } else {
                    int status = activity.getPackageManager().checkPermission(
                            "android.permission.WRITE_EXTERNAL_STORAGE", activity.getPackageName());
                    hasStoragePermission = (status == PackageManager.PERMISSION_GRANTED);
                }

                if (!hasStoragePermission) {
                    msg = "[SQ10004]qq 权限配置不正确，缺少android.permission.WRITE_EXTERNAL_STORAGE";
                } else {
                    PlatformRegistry.ConfigPlatform config =
                            (PlatformRegistry.ConfigPlatform) PlatformRegistry.getPlatform(SharePlatform.QQ);
                    String appId = config.appId;
                    boolean hasIntentFilter = false;
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // The scheme is tencent followed by the QQ appId, so appId 123 gives
                        // tencent123:. Only a resolved activity in this app's own package sets
                        // hasIntentFilter.
                        intent.setData(Uri.parse("tencent" + appId + ":"));
                        List<ResolveInfo> resolveInfos = activity.getApplicationContext()
                                .getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
                        if (resolveInfos.size() > 0) {
                            for (ResolveInfo info : resolveInfos) {
                                if (info.activityInfo != null &&
                                        info.activityInfo.packageName.equals(
                                                activity.getApplicationContext().getPackageName())) {
                                    hasIntentFilter = true;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                    // A Throwable during the query leaves hasIntentFilter false, so it is logged
                    // as the SQ10011 misconfiguration.
                    if (!hasIntentFilter) {
                        msg = "[SQ10011]qq配置不正确，AndroidManifest中AuthActivity的data中要加入自己的qq应用id";
                    } else {
                        msg = "qq配置正确";
                    }
                }
            }
            ErrorLogger.log(msg);
        }

        if (platform == SharePlatform.WEIXIN) {
            String packageName = activity.getPackageName();
            // The entry class sits in the wxapi subpackage of the app's package: for package
            // com.example.app it is com.example.app.wxapi.WXEntryActivity.
            String entryActivity = packageName + ".wxapi.WXEntryActivity";
            String message;
            // ManifestUtils.isValid is checked before the manifest lookup; on success the
            // signature is lowercased and formatted together with the package name.
            if (!ManifestUtils.isValid(entryActivity)) {
                message = "[SX10000]请让您的WXEntryActivity继承com.umeng.socialize.weixin.view.WXCallbackActivity";
            } else {
                String signature = ManifestUtils.getSignature(activity);
                if (ManifestUtils.hasActivity(activity, entryActivity)) {
                    message = ErrorInfo.SignatureMessages.of(signature.toLowerCase(), packageName);
                } else {
                    message = "[SX10000]请在AndroidManifest文件中配置WXEntryActivity";
                }
            }
            ErrorLogger.log(message);
        }

        if (platform == SharePlatform.SINA) {
            String packageName = activity.getPackageName();
            String signature = ManifestUtils.getSignature(activity);
            String msg;
            // Three manifest activities are checked in order and only the first missing one is
            // reported; when all are present, the lowercased signature message is logged.
            if (!ManifestUtils.hasActivity(activity, "com.umeng.socialize.media.WBShareCallBackActivity")) {
                msg = "[SS10013]请在AndroidManifest文件中配置com.umeng.socialize.media.WBShareCallBackActivity";
            } else if (!ManifestUtils.hasActivity(activity, "com.sina.weibo.sdk.web.WeiboSdkWebActivity")) {
                msg = "[SS10013]请在AndroidManifest文件中配置com.sina.weibo.sdk.web.WeiboSdkWebActivity";
            } else if (!ManifestUtils.hasActivity(activity, "com.sina.weibo.sdk.share.WbShareTransActivity")) {
                msg = "[SS10013]请在AndroidManifest文件中配置com.sina.weibo.sdk.share.WbShareTransActivity";
            } else {
                msg = ErrorInfo.SignatureMessages.of(signature.toLowerCase(), packageName);
            }
            ErrorLogger.log(msg);
        }

        if (platform == SharePlatform.FACEBOOK) {
            String msg;
            // Checks run in order: the manifest activity, then the com.facebook.sdk.ApplicationId
            // meta-data entry, then a string resource named facebook_app_id.
            if (!ManifestUtils.hasActivity(activity, "com.umeng.facebook.FacebookActivity")) {
                msg = "[SF10000]您没有在AndroidManifest.xml中配置com.umeng.facebook.FacebookActivity";
            } else {
                boolean hasAppId = false;
                PackageManager pm = activity.getApplicationContext().getPackageManager();
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(
                            activity.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null && appInfo.metaData != null
                            && appInfo.metaData.get("com.facebook.sdk.ApplicationId") != null) {
                        hasAppId = true;
                    }
                } catch (PackageManager.NameNotFoundException ignored) { }

                if (!hasAppId) {
                    msg = "[SF10000]您没有在AndroidManifest中配置facebook的appid";
                } else {
                    boolean hasStringId = false;
                    try {
                        Resources res = activity.getApplicationContext().getResources();
                        int id = res.getIdentifier("facebook_app_id", "string", activity.getApplicationContext().getPackageName());
                        // getIdentifier returns 0 when no such resource exists, so only a positive
                        // id counts.
                        if (id > 0) {
                            hasStringId = true;
                        }
                    } catch (Throwable e) { }
                    if (!hasStringId) {
                        msg = "[SF10000]没有找到facebook_app_id，facebook的id必须写在string文件中且名字必须用facebook_app_id";
                    } else {
                        // Unlike the WEIXIN and SINA branches, this signature comes from
                        // DeviceInfo, is not lowercased and is paired with
                        // AnalyticsHolder.getAppId instead of the package name.
                        String signature = DeviceInfo.getSignature(activity);
                        msg = ErrorInfo.SignatureMessages.of(signature, AnalyticsHolder.getAppId());
                    }
                }
            }
            ErrorLogger.log(msg);
        }

        if (platform == SharePlatform.VKONTAKTE) {
            String packageName = activity.getPackageName();
            String signature = ManifestUtils.getSignatureInfo(activity);
            // Colons are stripped before logging, so a value of AB:CD:EF is logged as ABCDEF.
            ErrorLogger.log("你使用的签名：" + signature.replace(":", ""));
        }

        if (platform == SharePlatform.LINKEDIN) {
            String packageName = activity.getPackageName();
            PackageManager pm = activity.getPackageManager();
            String result;
            // An empty package name short-circuits. A NameNotFoundException from getPackageInfo
            // gives the failure message; otherwise the hash from ManifestUtils.getHash is logged
            // for comparison.
            if (TextUtils.isEmpty(packageName)) {
                result = "包名为空";
            } else {
                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                            activity.getPackageName(), PackageManager.GET_SIGNATURES);
                    String signature = ManifestUtils.getHash(activity);
                    result = "领英 配置正确，请检查领英后台签名:" + signature;
                } catch (PackageManager.NameNotFoundException e) {
                    result = "签名获取失败";
                }
            }
            ErrorLogger.log(result);
        }

        if (platform == SharePlatform.KAKAO) {
            String packageName = activity.getPackageName();
            PackageManager pm = activity.getPackageManager();
            String result;
            // Same flow as the LINKEDIN branch, with its own message prefix.
            if (TextUtils.isEmpty(packageName)) {
                result = "包名为空";
            } else {
                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                            activity.getPackageName(), PackageManager.GET_SIGNATURES);
                    String signature = ManifestUtils.getHash(activity);
                    result = "kakao 配置正确，请检查kakao后台签名:" + signature;
                } catch (PackageManager.NameNotFoundException e) {
                    result = "签名获取失败";
                }
            }
            ErrorLogger.log(result);
        }

        return true;
    }

    /**
     * Several incoming request codes are folded onto the single code a handler reports from
     * getRequestCode, but the chosen handler still receives the original requestCode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int code = requestCode;
        if (router != null) {
            // Handle special request codes
            if (code == 10103 || code == 11101) {
                code = 10103;
            }
            if (code == 64207 || code == 64206 || code == 64208) {
                code = 64206;
            }
            if (code == 32973 || code == 765) {
                code = 5659;
            }
            if (code == 5650) {
                code = 5659;
            }

            // Find handler with matching request code
            ShareHandler target = null;
            // The first handler with a matching code wins and the rest are skipped; with no match
            // the result is dropped, and only the summary line below is logged.
            for (ShareHandler handler : this.router.handlers.values()) {
                if (handler != null && code == handler.getRequestCode()) {
                    target = handler;
                    break;
                }
            }
            if (target != null) {
                target.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            ErrorLogger.log("[SCH10002]Router为空请检查是否程序被杀死，或释放了我们所有的引用");
        }
        // Logged on every call, including when the router is null, with the original request code.
        ErrorLogger.info("onActivityResult =" + requestCode + "  resultCode=" + resultCode);
    }
}
