/*
 * Handles taps in the success page's share list. Each tap captures the scroll view as a bitmap and
 * wraps it in an ImageData stored on the activity. It then fills a new ShareController with the
 * activity's success text, that image, the platform for the tapped position and a toast listener
 * before calling share(). The dialog is dismissed after every tap.
 */
package app.baoming.pay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.pay.BaoMingSuccessActivity;

import app.misc.DialogUtils;
import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.share.ShareController;
import app.share.platform.SharePlatform;
import app.share.media.ImageData;

/**
 * Shares a screenshot of the success page. List positions 0 to 4 map to Sina, QQ, Qzone, WeChat
 * and WeChat Moments.
 */
public class SignupSuccessShareItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the scroll view to capture, the success text, and the field where the share image
     * is kept.
     */
    public final BaoMingSuccessActivity activity;

    public SignupSuccessShareItemClickListener(BaoMingSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Captured on every tap, so the image matches the page as currently shown. The new helper
        // replaces the one stored on the activity.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.baomingSuccessScroll);
        // ImageData takes the activity and the captured bitmap. The option and format set below
        // act on this same object, which the controller then receives as shareData.target.
        activity.shareHelper = new ImageData(activity, bitmap);
        // A fresh controller per tap, so no platform or data from an earlier tap carries over.
        ShareController shareController = new ShareController(activity);
        activity.shareHelper.option = ImageData.ShareImageOption.SCALE;
        activity.shareHelper.option = ImageData.ShareImageOption.QUALITY;
        // The capture is encoded as PNG.
        activity.shareHelper.format = Bitmap.CompressFormat.PNG;
        // Any other position shares nothing, but the dialog is still dismissed.
        switch (position) {
            // Every case sets the same content, image and listener, and only selectedPlatform
            // differs, so a new platform needs another case at its list position.
            case 0:
                shareController.shareData.content = activity.successTip;
                shareController.shareData.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.SINA;
                shareController.selectedTarget = new ShareToastListener(activity);
                // Text, image, platform and listener must all be set before this call.
                shareController.share();
                break;
            case 1:
                shareController.shareData.content = activity.successTip;
                shareController.shareData.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.QQ;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 2:
                shareController.shareData.content = activity.successTip;
                shareController.shareData.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.QZONE;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 3:
                shareController.shareData.content = activity.successTip;
                shareController.shareData.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.WEIXIN;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 4:
                shareController.shareData.content = activity.successTip;
                shareController.shareData.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.WEIXIN_CIRCLE;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
        }
        // Runs after every tap, whichever platform was chosen.
        DialogUtils.dismiss();
    }
}
