/*
 * Shares an image of the purchase-success screen to the platform picked in a share popup list. On
 * each item click it captures the activity's scroll view as a bitmap and wraps it as image data on
 * the activity. It fills a new ShareController's share data with the activity's successTip text
 * and that image, and picks the platform from the list position. It then starts sharing with a
 * toast listener. The popup is dismissed afterwards for every position.
 */
package app.baoming.pay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuySuccessActivity;

import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.misc.DialogUtils;
import app.share.ShareController;
import app.share.ShareData;
import app.share.platform.SharePlatform;
import app.share.media.ImageData;

public class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final BaoMingBuySuccessActivity activity;

    public ShareItemClickListener(BaoMingBuySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The capture runs before the position is checked, so a position with no matching platform
        // still captures the screen.
        Bitmap zoomAndCompress = CommonUtils.getInstance().captureScrollView(activity.baomingBuyLookScroll);
        // Stored on the activity, replacing any earlier image data, so the share target is always
        // the freshly captured screen.
        activity.shareHelper = new ImageData(activity, zoomAndCompress);
        ShareController shareController = new ShareController(activity);
        // compression style and output format of the shared image
        activity.shareHelper.option = ImageData.ShareImageOption.SCALE;
        activity.shareHelper.option = ImageData.ShareImageOption.QUALITY;
        activity.shareHelper.format = Bitmap.CompressFormat.PNG;
        ShareData sd = null;
        ShareToastListener stl = null;
        // Positions map as 0 SINA, 1 QQ, 2 QZONE, 3 WEIXIN and 4 WEIXIN_CIRCLE, so the popup's
        // item order must match. Any other position shares nothing.
        switch (position) {
            case 0:
                // The controller's own shareData object is filled in place. The platform and the
                // toast listener are set before share() is called.
                sd = shareController.shareData;
                sd.content = activity.successTip;
                sd.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.SINA;
                stl = new ShareToastListener(activity);
                shareController.selectedTarget = stl;
                shareController.share();
                break;
            case 1:
                sd = shareController.shareData;
                sd.content = activity.successTip;
                sd.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.QQ;
                stl = new ShareToastListener(activity);
                shareController.selectedTarget = stl;
                shareController.share();
                break;
            case 2:
                sd = shareController.shareData;
                sd.content = activity.successTip;
                sd.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.QZONE;
                stl = new ShareToastListener(activity);
                shareController.selectedTarget = stl;
                shareController.share();
                break;
            case 3:
                sd = shareController.shareData;
                sd.content = activity.successTip;
                sd.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.WEIXIN;
                stl = new ShareToastListener(activity);
                shareController.selectedTarget = stl;
                shareController.share();
                break;
            case 4:
                sd = shareController.shareData;
                sd.content = activity.successTip;
                sd.target = activity.shareHelper;
                shareController.selectedPlatform = SharePlatform.WEIXIN_CIRCLE;
                stl = new ShareToastListener(activity);
                shareController.selectedTarget = stl;
                shareController.share();
                break;
        }
        // Runs after the switch whatever the position, so the popup closes even when nothing was
        // shared.
        DialogUtils.dismissPopup();
    }
}
