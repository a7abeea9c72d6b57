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
    private final ZhiShiKuInforActivity activity;

    public ZhiShiKuShareItemClickListener(ZhiShiKuInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The whole scroll view is captured as one bitmap and shared together with the text.
        Bitmap bitmap = CommonUtils.getInstance().captureScrollView(activity.zhishikuInforScroll);
        // The new dialogHelper is stored on the activity and replaces any earlier one.
        activity.dialogHelper = new e.z.c.q.f_2(activity, bitmap);
        e.z.c.c_2 shareController = new e.z.c.c_2(activity);
        // Only the last value assigned to i is kept, so it ends as QUALITY.
        activity.dialogHelper.i = e.z.c.q.f_2.c_2.SCALE;
        activity.dialogHelper.i = e.z.c.q.f_2.c_2.QUALITY;
        activity.dialogHelper.j = Bitmap.CompressFormat.PNG;

        // Positions 0 to 4 share to SINA, QQ, QZONE, WEIXIN and WEIXIN_CIRCLE; any other position
        // shares nothing.
        switch (position) {
            case 0:
                shareController.a.b = activity.text;
                shareController.a.c = activity.dialogHelper;
                shareController.b = e.z.c.m.a_2.SINA;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 1:
                shareController.a.b = activity.text;
                shareController.a.c = activity.dialogHelper;
                shareController.b = e.z.c.m.a_2.QQ;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 2:
                shareController.a.b = activity.text;
                shareController.a.c = activity.dialogHelper;
                shareController.b = e.z.c.m.a_2.QZONE;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 3:
                shareController.a.b = activity.text;
                shareController.a.c = activity.dialogHelper;
                shareController.b = e.z.c.m.a_2.WEIXIN;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            case 4:
                shareController.a.b = activity.text;
                shareController.a.c = activity.dialogHelper;
                shareController.b = e.z.c.m.a_2.WEIXIN_CIRCLE;
                shareController.c = new ShareToastListener(activity);
                shareController.a();
                break;
            default:
                break;
        }
        // Runs for every position, including ones that share nothing.
        DialogUtils.dismissDialog();
    }
}
