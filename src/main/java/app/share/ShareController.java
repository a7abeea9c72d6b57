/*
 * Collects what one share needs (payload, chosen platform, auth listener and host activity) and
 * starts it. Both board callbacks set the chosen platform and then call share(). The target
 * variant first picks the payload and auth listener at the platform's position in platformOrder.
 * share() writes a one-time preference flag, checks SDK initialization, records tracking data when
 * enabled, and runs an AuthTask only while the activity is live.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import app.common.SdkCore;
import app.common.env.AnalyticsHolder;
import app.common.log.LogWriter;
import app.share.action.ShareAction;
import app.share.action.ShareItem;
import app.share.platform.SharePlatform;
import app.share.state.ShareState;
import app.share.util.AppInfo;
import app.share.util.ErrorLogger;
import app.share.util.ShareCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareController {
    public ShareData shareData = new ShareData();
    public Activity activity;
    public ShareAction shareAction;
    public SharePlatform selectedPlatform = null;
    public AuthListener selectedTarget = null;
    public ShareCallback callbackHandler = null;
    public List<SharePlatform> platformOrder = null;
    public List<ShareItem> shareItems = new ArrayList<>();
    public List<ShareData> shareDataList = new ArrayList<>();
    public List<AuthListener> targetList = new ArrayList();
    public int gravity = Gravity.BOTTOM;
    public View contentView = null;

    public ShareCallback boardListener = new ShareCallback() {
        @Override
        public void onClick(ShareItem item, SharePlatform platform) {
            selectedPlatform = (platform);
            share();
        }
    };

    public ShareCallback targetListener = new ShareCallback() {
        @Override
        public void onClick(ShareItem item, SharePlatform platform) {
            // platformOrder must be set before this callback fires; the returned position indexes
            // shareDataList and targetList in parallel.
            int index = platformOrder.indexOf(platform);

            // update share data
            int size = shareDataList.size();
            if (size != 0) {
                ShareData data;
                // Positions past the end fall back to the last entry: with two ShareData entries
                // and index 3, entry 1 is used. An empty list leaves the current shareData
                // unchanged.
                if (index < size) {
                    data = shareDataList.get(index);
                } else {
                    data = shareDataList.get(size - 1);
                }
                shareData = data;
            }

            // update target
            size = targetList.size();
            if (size != 0) {
                if (index < size) {
                    selectedTarget = targetList.get(index);
                } else {
                    selectedTarget = targetList.get(size - 1);
                }
            }

            selectedPlatform = (platform);
            share();
        }
    };

    public ShareController(Activity activity) {
        if (activity != null) {
            this.activity = new WeakReference<>(activity).get();
        }
    }


    //------------------------------------------------
    public void share() {
        ShareDispatcher manager = ShareDispatcher.getInstance(this.activity);
        Activity activity = this.activity;
        // The auth listener is read once here, so changes to selectedTarget after this point do
        // not reach the task started below.
        AuthListener target = selectedTarget;

        // 首次分享时写入本地标记
        if (AnalyticsHolder.getContext() != null && !ShareState.prefsSaved) {
            SharedPreferences.Editor editor = AnalyticsHolder.getContext().getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE).edit();
            editor.putBoolean("share", true);
            boolean debug = ShareConfig.debugEnabled;
            editor.putBoolean("isjump", false);
            // commit writes synchronously and returns only once the preferences are stored.
            editor.commit();
            ShareState.prefsSaved = true;
        }

        boolean initialized;
        // Reading under SdkCore.lock sees the value last written under that same lock.
        synchronized (SdkCore.lock) {
            initialized = SdkCore.initialized;
        }
        // When the SDK is not initialized, an error is logged and no share starts.
        if (!initialized) {
            Log.e("priviteSocial",
                    "\u4f60\u7684\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u8bf7\u5728Application\u7684onCreate\u4e2d\u8c03\u7528 UMConfigure.init(this,appkey,channel,UMConfigure.DEVICE_TYPE_PHONE,\"\");/");
        } else {
            WeakReference<Activity> reference = new WeakReference<>(activity);
            LogWriter logWriter = SdkCore.logWriter;
            if (SdkCore.trackingEnabled) {
                // Tracking runs before the activity check, so a share is recorded even when it is
                // then refused.
                manager.recordShare(activity, selectedPlatform);
                AppInfo.recordPlatform(selectedPlatform);
            }
            // A null or finishing activity logs an error instead of attaching the router and
            // starting the task.
            if (reference.get() != null && !reference.get().isFinishing()) {
                ShareDispatcher.instance.router.attach(activity);
                new AuthTask(manager, reference.get(), reference, this, target).execute();
            } else {
                ErrorLogger.error("[SCH10001]\u4f20\u5165Activity\u4e3a\u7a7a");
            }
        }
    }
}
