package app.baoming.pay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuySuccessActivity;

import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.misc.DialogUtils;
import app.share.c_2;
import app.share.d_2;
import e.z.c.m.a_2;
import e.z.c.q.f_2;

/**
 * Shares a screenshot of the success page to the target chosen in the share list.
 */
public class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final BaoMingBuySuccessActivity activity;

    public ShareItemClickListener(BaoMingBuySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole scroll view is captured on every click, even for a position that matches no
        // branch below.
        Bitmap zoomAndCompress = CommonUtils.getInstance().captureScrollView(activity.baomingBuyLookScroll);
        // A new helper replaces the previous one on each click. The activity always holds the
        // latest one.
        activity.shareHelper = new f_2(activity, zoomAndCompress);
        c_2 shareController = new c_2(activity);
        // compression style and output format of the shared image
        activity.shareHelper.i = f_2.c_2.SCALE;
        activity.shareHelper.i = f_2.c_2.QUALITY;
        activity.shareHelper.j = Bitmap.CompressFormat.PNG;
        d_2 sd = null;
        ShareToastListener stl = null;
        // The position is the index in the list. Positions 0 through 4 map in order to SINA, QQ,
        // QZONE, WEIXIN and WEIXIN_CIRCLE. Any other position shares nothing.
        switch (position) {
            case 0:
                sd = shareController.a;
                sd.b = activity.successTip;
                sd.c = activity.shareHelper;
                shareController.b = a_2.SINA;
                stl = new ShareToastListener(activity);
                shareController.c = stl;
                shareController.a();
                break;
            case 1:
                sd = shareController.a;
                sd.b = activity.successTip;
                sd.c = activity.shareHelper;
                shareController.b = a_2.QQ;
                stl = new ShareToastListener(activity);
                shareController.c = stl;
                shareController.a();
                break;
            case 2:
                sd = shareController.a;
                sd.b = activity.successTip;
                sd.c = activity.shareHelper;
                shareController.b = a_2.QZONE;
                stl = new ShareToastListener(activity);
                shareController.c = stl;
                shareController.a();
                break;
            case 3:
                sd = shareController.a;
                sd.b = activity.successTip;
                sd.c = activity.shareHelper;
                shareController.b = a_2.WEIXIN;
                stl = new ShareToastListener(activity);
                shareController.c = stl;
                shareController.a();
                break;
            case 4:
                sd = shareController.a;
                sd.b = activity.successTip;
                sd.c = activity.shareHelper;
                shareController.b = a_2.WEIXIN_CIRCLE;
                stl = new ShareToastListener(activity);
                shareController.c = stl;
                shareController.a();
                break;
        }
        // The popup closes after every click, whether or not a share was started.
        DialogUtils.dismissPopup();
    }
}
