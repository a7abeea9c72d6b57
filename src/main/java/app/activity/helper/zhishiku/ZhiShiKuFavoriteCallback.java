/*
 * Handles the reply to an add-favourite request on ZhiShiKuInforActivity: it closes the progress
 * dialog, then on code "200" clears comments, reloads the detail and shows a success toast,
 * otherwise shows the server's message.
 */
package app.activity.helper.zhishiku;

import android.util.Log;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiShiKuFavoriteCallback extends com.zhy.http.okhttp.callback.StringCallback {
    private final ZhiShiKuInforActivity activity;

    public ZhiShiKuFavoriteCallback(ZhiShiKuInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
        Log.e("save", "收藏失败");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String strResult, int id) {
        util.log.LogUtils.log("收藏成功", strResult, "save");
        // Closing before parsing means the dialog also closes when the body is malformed.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(strResult);
            // getString throws when code or message is missing; the catch only prints the trace,
            // so no toast appears.
            String resultCode = jsonObject.getString("code");
            if (resultCode != null && resultCode.equals("200")) {
                // comments is emptied before loadDetail starts, so the reload begins from an empty
                // list.
                activity.comments.clear();
                activity.loadDetail();
                CommonUtils.showCenterToast(activity, "收藏成功");
            } else {
                String messsage = jsonObject.getString("message");
                CommonUtils.showCenterToast(activity, messsage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
