/*
 * Runnable that tries to start another app's SSO authorization screen for a ShareSession and falls
 * back to the session's non-SSO path when that fails. It builds an explicit Intent from the
 * session's resolved component and auth bundle, checks the signatures of the app that resolves it
 * against a fixed expected value, and only then starts it for result from the session's Activity.
 */
package share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import app.share.ShareListener;
import app.share.component.ShareComponent;
import app.share.share2.aid.AidProvider;
import app.share.utils.ErrorLogger;

public class SsoLauncher implements Runnable {
    public final ShareSession session;
    public final ShareListener listener;

    public SsoLauncher(ShareSession shareSession, ShareListener shareListener) {
        this.session = shareSession;
        this.listener = shareListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        ShareSession session = this.session;
        // launched stays false on every failure path (bad signature, null package manager,
        // ActivityNotFoundException, any other exception), and that triggers onSsoUnavailable at
        // the end.
        boolean launched = false;
        try {
            ShareComponent component = session.resolveComponent(session.targetPackage);
            Intent intent = new Intent();
            intent.setClassName(component.packageName, component.className);
            intent.putExtras(session.buildAuthBundle());
            intent.putExtra("_weibo_command_type", 3);
            intent.putExtra("_weibo_transaction", String.valueOf(System.currentTimeMillis()));
            intent.putExtra("aid", AidProvider.getAid(session.activityRef.get(), session.authInfo.appKey));
            // activityRef.get() returns null once the Activity is collected; the resulting
            // exception is caught by the outer catch and leads to the fallback.
            PackageManager packageManager = session.activityRef.get().getPackageManager();
            // Only launch the resolved app if its signature matches the expected one.
            boolean signatureValid = false;
            if (packageManager != null) {
                ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                if (resolveInfo != null) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    try {
                        // A failed signature lookup is logged and leaves signatureValid false, so
                        // the app is not launched.
                        signatureValid = ShareSession.checkSignature(packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures,
                                "18da2bf10352443a00a5e046d9fca6bd");
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }
            if (signatureValid) {
                String aid = AidProvider.getAid(session.activityRef.get(), session.authInfo.appKey);
                if (!TextUtils.isEmpty(aid)) {
                    intent.putExtra("aid", aid);
                }
                try {
                    session.activityRef.get().startActivityForResult(intent, 5650);
                    launched = true;
                } catch (ActivityNotFoundException e) {
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        if (!launched) {
            this.session.onSsoUnavailable(this.listener);
        }
    }
}
