/*
 * Shares a screenshot of the detail page when a share grid item is clicked: the scroll view is
 * captured as a bitmap, wrapped in an ImageData stored on the activity, and handed with
 * activity.text to a new ShareController. The clicked position picks the platform, and the dialog
 * held by DialogUtils is closed afterwards whatever was picked.
 */
package app.activity.helper.zhishiku;

import app.misc.DialogUtils;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

/*
 * Item点击
 *
 * */
public class ZhiShiKuShareItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the scroll view to capture and the share text, and receives the created ImageData
     * in dialogHelper.
     */
    private final ZhiShiKuInforActivity activity;

    public ZhiShiKuShareItemClickListener(ZhiShiKuInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The capture runs before the position is checked, so it happens even for positions that
        // share nothing.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.zhishikuInforScroll);
        activity.dialogHelper = new app.share.media.ImageData(activity, bitmap);
        // A new controller is built per click, so no platform or target carries over from an
        // earlier share.
        app.share.ShareController shareController = new app.share.ShareController(activity);
        activity.dialogHelper.option = app.share.media.ImageData.ShareImageOption.SCALE;
        activity.dialogHelper.option = app.share.media.ImageData.ShareImageOption.QUALITY;
        activity.dialogHelper.format = Bitmap.CompressFormat.PNG;

        // Positions 0 to 4 map to SINA, QQ, QZONE, WEIXIN and WEIXIN_CIRCLE in that order, and the
        // cases differ only in the platform; clicking position 3 shares to WEIXIN.
        switch (position) {
            case 0:
                shareController.shareData.content = activity.text;
                shareController.shareData.target = activity.dialogHelper;
                shareController.selectedPlatform = app.share.platform.SharePlatform.SINA;
                // Each share gets its own ShareToastListener, built on the activity, as the
                // selected target.
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 1:
                shareController.shareData.content = activity.text;
                shareController.shareData.target = activity.dialogHelper;
                shareController.selectedPlatform = app.share.platform.SharePlatform.QQ;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 2:
                shareController.shareData.content = activity.text;
                shareController.shareData.target = activity.dialogHelper;
                shareController.selectedPlatform = app.share.platform.SharePlatform.QZONE;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 3:
                shareController.shareData.content = activity.text;
                shareController.shareData.target = activity.dialogHelper;
                shareController.selectedPlatform = app.share.platform.SharePlatform.WEIXIN;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 4:
                shareController.shareData.content = activity.text;
                shareController.shareData.target = activity.dialogHelper;
                shareController.selectedPlatform = app.share.platform.SharePlatform.WEIXIN_CIRCLE;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            // Any other position calls no share() but still reaches the dismissal below, so the
            // dialog closes for every click.
            default:
                break;
        }
        DialogUtils.dismissDialog();
    }
}
