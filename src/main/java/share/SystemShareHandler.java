/*
 * Shares through the Android system chooser. It builds an ACTION_SEND intent that carries an image
 * stream when the share target is ImageData and plain text otherwise, adds subject and text, and
 * starts the chooser from the Activity captured in initialize. Success or failure is reported to
 * the AuthListener as the MORE platform.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.share.AuthListener;
import app.share.PlatformRegistry;
import app.share.ShareConfig;
import app.share.ShareData;
import app.share.component.ImageData;
import app.share.platform.SharePlatform;
import app.share.utils.AppUtils;
import app.share.utils.ErrorLogger;

public class SystemShareHandler extends ShareHandler {
    public Activity activity;

    @Override // share.ShareHandler
    public String getPlatformName() {
        return this.platformName;
    }

    @Override // share.ShareHandler
    public void initialize(Context context, PlatformRegistry.Platform platform) {
        super.initialize(context, platform);
        // This is null for a non-Activity context, and in that case share opens no chooser.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override // share.ShareHandler
    public boolean share(ShareData shareData, AuthListener authListener) {
        SharePlatform sharePlatform = SharePlatform.MORE;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        if (shareData.target != null && (shareData.target instanceof ImageData)) {
            intent.setType("image/*");
            // getImageFile() must be non-null. Only its path is used, converted to a Uri through
            // AppUtils with the stored context.
            String path = ((ImageData) shareData.target).getImageFile().getPath();
            if (path != null) {
                intent.putExtra("android.intent.extra.STREAM", AppUtils.getUriForPath(this.context, path));
            }
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra("android.intent.extra.SUBJECT", shareData.title);
        intent.putExtra("android.intent.extra.TEXT", shareData.content);
        String shareText = ShareConfig.shareText;
        Intent intentCreateChooser = Intent.createChooser(intent, "分享");
        intentCreateChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (this.activity != null && !this.activity.isFinishing()) {
                this.activity.startActivity(intentCreateChooser);
            }
            // onComplete fires once the chooser is requested, or skipped when there is no usable
            // Activity, not when the user finishes sharing.
            authListener.onComplete(sharePlatform);
        } catch (Exception e) {
            ErrorLogger.logError("[SIG10001]调用系统分享菜单错误，请换个手机测试", e);
            authListener.onError(sharePlatform, e);
        }
        // The method returns true even after an error; the outcome reaches the caller only through
        // the listener.
        return true;
    }
}
