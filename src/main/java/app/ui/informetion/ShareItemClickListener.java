package app.ui.informetion;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.listeners.CommonUtils;
import app.listeners.ShareToastListener;
import app.misc.DialogUtils;
import app.share.c_2;
import e.z.c.m.a_2;
import e.z.c.q.f_2;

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
        // The whole scroll view is captured on every click, even for positions that share nothing.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.kechengInformetionMyscollview);
        // Each click replaces activity.helper with one built on the new capture and set to PNG
        // output.
        activity.helper = new f_2(activity, bitmap);
        c_2 controller = new c_2(activity);

        activity.helper.i = f_2.c_2.SCALE;
        activity.helper.i = f_2.c_2.QUALITY;
        activity.helper.j = Bitmap.CompressFormat.PNG;
        // Positions 0 to 4 map to SINA, QQ, QZONE, WEIXIN and WEIXIN_CIRCLE, so the share grid
        // must list targets in that order. Any other position shares nothing.
        switch (position) {
            case 0:
                controller.a.b = activity.extraText;
                controller.a.c = activity.helper;
                controller.b = a_2.SINA;
                // Each share gets its own ShareToastListener bound to this activity.
                controller.c = new ShareToastListener(activity);
                controller.a();
                break;
            case 1:
                controller.a.b = activity.extraText;
                controller.a.c = activity.helper;
                controller.b = a_2.QQ;
                controller.c = new ShareToastListener(activity);
                controller.a();
                break;
            case 2:
                controller.a.b =activity.extraText;
                controller.a.c =activity.helper;
                controller.b = a_2.QZONE;
                controller.c = new ShareToastListener(activity);
                controller.a();
                break;
            case 3:
                controller.a.b = activity.extraText;
                controller.a.c = activity.helper;
                controller.b = a_2.WEIXIN;
                controller.c = new ShareToastListener(activity);
                controller.a();
                break;
            case 4:
                controller.a.b = activity.extraText;
                controller.a.c = activity.helper;
                controller.b = a_2.WEIXIN_CIRCLE;
                controller.c = new ShareToastListener(activity);
                controller.a();
                break;
            default:
                break;
        }
        // The dialog is dismissed after every click, whether a share started or not.
        DialogUtils.dismissDialog();
    }
}
