/*
 * Holds an activity, a callback and share params so that run can later open a share dialog for the
 * SINA platform.
 */
package share2;

import android.app.Activity;

import app.share.AuthListener;
import com.app.share.platform.SharePlatform;
import share.params.ShareParams;
import com.app.share.weibo.dialog.ShareDialog;

public class ShareDialogRunnable implements Runnable
{
    public final ShareParams mParams;
    public final Activity mActivity;
    public final AuthListener mCallback;
    
    public ShareDialogRunnable(ShareAppInfo app, Activity activity, AuthListener callback, ShareParams params)
    {
        mActivity = activity;
        mCallback = callback;
        mParams = params;
    }
    
    @Override
    public void run()
    {
        // Skips the dialog when the activity is missing or finishing, since showing a dialog on it
        // could fail.
        if (mActivity != null && !mActivity.isFinishing())
        {
            new ShareDialog(mActivity, SharePlatform.SINA, mCallback, mParams).show();
        }
    }
    
}
