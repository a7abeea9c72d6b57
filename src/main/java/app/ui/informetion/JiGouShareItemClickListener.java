/*
 * Turns a tap in the share menu into a single share call. The page is captured and wrapped in an
 * ImageData that is stored on the activity. A fresh ShareController then gets the activity's text,
 * that image, a platform and a toast listener, share is called, and the menu dialog is dismissed.
 * The controller is new on every tap, so no platform or listener carries over. The only state that
 * outlives a tap is the activity's resultHandler field.
 */
package app.ui.informetion;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.misc.DialogUtils;
import app.share.ShareController;
import app.share.media.ImageData;
import app.share.platform.SharePlatform;

import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

/**
 * Share-menu handler for the institution detail screen. It captures the scroll view as a bitmap
 * and shares it, with the activity's text, to the platform for the tapped position.
 */
public class JiGouShareItemClickListener implements
        AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole scroll content is captured on every tap, so the shared image matches the page
        // as currently rendered.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.jigouInformetionScroll);
        // Kept on the activity rather than locally, so the activity holds the most recently built
        // share image.
        activity.resultHandler = new ImageData(activity, bitmap );
        // Because the controller is built per tap, its shareData and selected fields start from
        // whatever the controller's constructor sets, never from an earlier share.
        ShareController shareController = new ShareController(activity);
        activity.resultHandler.option = ImageData.ShareImageOption.SCALE;
        activity.resultHandler.option = ImageData.ShareImageOption.QUALITY;
        // These settings go on the stored ImageData, so any later reader of activity.resultHandler
        // sees the same PNG format.
        activity.resultHandler.format = Bitmap.CompressFormat.PNG;
        // Positions 0 to 4 map to SINA, QQ, QZONE, WEIXIN and WEIXIN_CIRCLE, in the menu's item
        // order. Any other position shares nothing.
        switch (position) {
            // The cases differ only in the platform. For example, a tap on the fourth row,
            // position 3, sends the capture and unusedText to WEIXIN.
            case 0:
                shareController.shareData.content = activity.unusedText;
                shareController.shareData.target = activity.resultHandler;
                shareController.selectedPlatform = SharePlatform.SINA;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 1:
                shareController.shareData.content = activity.unusedText;
                shareController.shareData.target = activity.resultHandler;
                shareController.selectedPlatform = SharePlatform.QQ;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 2:
                shareController.shareData.content = activity.unusedText;
                shareController.shareData.target = activity.resultHandler;
                shareController.selectedPlatform = SharePlatform.QZONE;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 3:
                shareController.shareData.content = activity.unusedText;
                shareController.shareData.target = activity.resultHandler;
                shareController.selectedPlatform = SharePlatform.WEIXIN;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
            case 4:
                shareController.shareData.content = activity.unusedText;
                shareController.shareData.target = activity.resultHandler;
                shareController.selectedPlatform = SharePlatform.WEIXIN_CIRCLE;
                shareController.selectedTarget = new ShareToastListener(activity);
                shareController.share();
                break;
        }
        // Runs after every branch, including unmatched positions, so the dialog closes whatever
        // was tapped.
        DialogUtils.dismiss();
    }
    /**
     * Held for the listener's whole life; on each tap the scroll view, the text and the
     * resultHandler slot are read from or written to it.
     */
    private final JiGouInformetionActivity activity;
    public JiGouShareItemClickListener(JiGouInformetionActivity activity) {
        this.activity = activity;
    }
}
