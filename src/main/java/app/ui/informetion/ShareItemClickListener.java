/*
 * Shares a screenshot of the course detail page from KeChengInformetionActivity. A tap on the
 * share grid captures the scroll view as a bitmap and wraps it in an ImageData kept on
 * activity.helper. It then sends it with activity.extraText through a fresh ShareController to the
 * platform that matches the tapped position, and closes the share dialog.
 */
package app.ui.informetion;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.misc.DialogUtils;
import app.share.ShareController;
import app.share.platform.SharePlatform;
import app.share.media.ImageData;

/**
 * 分享Item点击监听
 */
public class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    public final KeChengInformetionActivity activity;

    public ShareItemClickListener(KeChengInformetionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The capture and ImageData creation run before the position check, so they also happen
        // for positions that share nothing.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.kechengInformetionMyscollview);
        activity.helper = new ImageData(activity, bitmap);
        ShareController controller = new ShareController(activity);

        // The second assignment overwrites the first, so the option left on the image is QUALITY,
        // with PNG as the output format.
        activity.helper.option = ImageData.ShareImageOption.SCALE;
        activity.helper.option = ImageData.ShareImageOption.QUALITY;
        activity.helper.format = Bitmap.CompressFormat.PNG;
        // Positions 0 to 4 map, in order, to the SINA, QQ, QZONE, WEIXIN and WEIXIN_CIRCLE
        // platforms. The grid's item order must match this switch.
        switch (position) {
            case 0:
                controller.shareData.content = activity.extraText;
                controller.shareData.target = activity.helper;
                controller.selectedPlatform = SharePlatform.SINA;
                // Each share gets its own ShareToastListener bound to the activity as the
                // controller's selectedTarget.
                controller.selectedTarget = new ShareToastListener(activity);
                controller.share();
                break;
            case 1:
                controller.shareData.content = activity.extraText;
                controller.shareData.target = activity.helper;
                controller.selectedPlatform = SharePlatform.QQ;
                controller.selectedTarget = new ShareToastListener(activity);
                controller.share();
                break;
            case 2:
                controller.shareData.content = activity.extraText;
                controller.shareData.target = activity.helper;
                controller.selectedPlatform = SharePlatform.QZONE;
                controller.selectedTarget = new ShareToastListener(activity);
                controller.share();
                break;
            case 3:
                controller.shareData.content = activity.extraText;
                controller.shareData.target = activity.helper;
                controller.selectedPlatform = SharePlatform.WEIXIN;
                controller.selectedTarget = new ShareToastListener(activity);
                controller.share();
                break;
            case 4:
                controller.shareData.content = activity.extraText;
                controller.shareData.target = activity.helper;
                controller.selectedPlatform = SharePlatform.WEIXIN_CIRCLE;
                controller.selectedTarget = new ShareToastListener(activity);
                controller.share();
                break;
            // Any other position shares nothing but still reaches the dismiss below.
            default:
                break;
        }
        // The dialog is dismissed after every tap, whether or not a share was started.
        DialogUtils.dismissDialog();
    }
}
