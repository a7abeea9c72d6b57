package app.baoming.pay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.pay.BaoMingSuccessActivity;

import app.misc.DialogUtils;
import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.share.c_2;
import e.z.c.m.a_2;
import e.z.c.q.f_2;

/**
 * Shares a screenshot of the success page. List positions 0 to 4 map to Sina, QQ, Qzone, WeChat
 * and WeChat Moments.
 */
public class ShareItemClickListener2 implements AdapterView.OnItemClickListener {
    public final BaoMingSuccessActivity activity;

    public ShareItemClickListener2(BaoMingSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Captured on every tap, so the image matches the page as currently shown. The new helper
        // replaces the one stored on the activity.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.baomingSuccessScroll);
        activity.shareHelper = new f_2(activity, bitmap);
        c_2 shareController = new c_2(activity);
        activity.shareHelper.i = f_2.c_2.SCALE;
        activity.shareHelper.i = f_2.c_2.QUALITY;
        // The capture is encoded as PNG.
        activity.shareHelper.j = Bitmap.CompressFormat.PNG;
        // Any other position shares nothing, but the dialog is still dismissed.
        switch (position) {
            case 0:
                shareController.a.b = activity.successTip;
                shareController.a.c = activity.shareHelper;
                shareController.b = a_2.SINA;
                shareController.c = new ShareToastListener(activity);
                // Text, image, platform and listener must all be set before this call.
                shareController.a();
                break;
            case 1:
                shareController.a.b = activity.successTip;
                shareController.a.c = activity.shareHelper;
                shareController.b = a_2.QQ;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 2:
                shareController.a.b = activity.successTip;
                shareController.a.c = activity.shareHelper;
                shareController.b = a_2.QZONE;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 3:
                shareController.a.b = activity.successTip;
                shareController.a.c = activity.shareHelper;
                shareController.b = a_2.WEIXIN;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 4:
                shareController.a.b = activity.successTip;
                shareController.a.c = activity.shareHelper;
                shareController.b = a_2.WEIXIN_CIRCLE;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
        }
        // Runs after every tap, whichever platform was chosen.
        DialogUtils.dismiss();
    }
}
