/*
 * Base class for a share platform handler: subclasses supply the platform name and the share
 * action, while defaults cover install checks, SSO support, request codes and result handling.
 * initialize stores the application context, the platform entry and a weak reference to the
 * calling Activity, and logs platform details once per instance. wrapListener and wrapCallback
 * replace a null listener with one that only logs, so callers can invoke callbacks without null
 * checks.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.share.AuthListener;
import app.share.PlatformRegistry;
import app.share.ShareHandlerConfig;
import app.share.ShareData;
import app.share.ShareListener;
import app.share.platform.SharePlatform;
import app.share.util.ErrorLogger;
import app.common.SdkCore;
import app.common.env.AnalyticsHolder;
import app.common.log.LogWriter;
import util.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class ShareHandler {
    public static final ShareHandlerConfig config = new ShareHandlerConfig();
    public Context context = null;
    public PlatformRegistry.Platform platformInfo = null;
    public String platformName = "";
    /**
     * The reference is weak so a handler does not keep an Activity alive. It stays null when
     * initialize gets a non-Activity context, so users must check both the reference and get().
     */
    public WeakReference<Activity> activityRef = null;
    public boolean infoLogged = false;

    public abstract String getPlatformName();

    public abstract boolean share(ShareData shareData, AuthListener authListener);

    public void initialize(Context context, PlatformRegistry.Platform platform) {
        ErrorLogger.logInfo("xxxxxx UMSSOHandler 7.0.0");
        // The stored context comes from AnalyticsHolder, not from the argument; the argument is
        // used only to detect an Activity.
        this.context = AnalyticsHolder.getAppContext();
        this.platformInfo = platform;
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }
        // This flag is per instance: a second initialize on the same handler skips the log, while
        // a new handler logs again.
        if (!this.infoLogged) {
            String[] strArr = new String[3];
            strArr[0] = "分享平台相关信息:";
            // platform must be non-null here, because getName() is called on it.
            strArr[1] = (("平台(" + platform.getName().displayName() + "):") + getPlatformName()) ;
            strArr[2] = LogUtils.newBuilder("handler id:").append(toString()).toString();
            LogWriter logWriter = SdkCore.logWriter;
            LogWriter.print("Social", 2, strArr);
            this.infoLogged = true;
        }
    }

    public ShareListener wrapListener(ShareListener shareListener) {
        if (shareListener != null) {
            return shareListener;
        }
        // The fallback logs the empty-listener code on cancel, error and completion and otherwise
        // swallows the event.
        return new ShareListener() {
            @Override // app.share.ShareListener
            public void onStart(SharePlatform sharePlatform) {
            }

            @Override // app.share.ShareListener
            public void onCancel(SharePlatform sharePlatform, int i) {
                ErrorLogger.logInfo("[SCH10005]监听器为空");
            }

            @Override // app.share.ShareListener
            public void onError(SharePlatform sharePlatform, int i, Throwable th) {
                ErrorLogger.logInfo("[SCH10005]监听器为空");
            }

            @Override // app.share.ShareListener
            public void onComplete(SharePlatform sharePlatform, int i, Map<String, String> map) {
                ErrorLogger.logInfo("[SCH10005]监听器为空");
            }
        };
    }

    public void setListener(ShareListener shareListener) {
    }

    public boolean checkInstalled() {
        // The default returns true after logging that this platform cannot query installation, so
        // callers treat the platform as installed.
        ErrorLogger.logInfo("[SCH10004]该平台不支持查询安装");
        return true;
    }

    public boolean supportsSso() {
        return false;
    }

    public int getRequestCode() {
        return 0;
    }

    public void requestAuthorization(ShareListener shareListener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public AuthListener wrapCallback(final AuthListener authListener) {
        return authListener != null ? authListener : new AuthListener() {
            @Override // app.share.AuthListener
            public final void onStart(SharePlatform sharePlatform) {
            }

            @Override // app.share.AuthListener
            public void onComplete(SharePlatform sharePlatform) {
                ErrorLogger.logInfo("[SCH10005]监听器为空");
            }

            @Override // app.share.AuthListener
            public void onCancel(SharePlatform sharePlatform) {
                ErrorLogger.logInfo("[SCH10005]监听器为空");
            }

            @Override // app.share.AuthListener
            public void onError(SharePlatform sharePlatform, Throwable th) {
                ErrorLogger.logInfo("[SCH10005]监听器为空");
            }
        };
    }
}
