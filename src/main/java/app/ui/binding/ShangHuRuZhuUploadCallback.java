/*
 * Handles the reply after the merchant submits entry details. The progress dialog passed in is
 * closed on every outcome. A "200" reply shows a success toast, switches the activity from the
 * entry form to the in-review panel and posts message 1 to the activity's handler after three
 * seconds. Any other code shows the server's message as a toast.
 */
package app.ui.binding;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 商户上传某项审核信息时的回调监听
 **/

public class ShangHuRuZhuUploadCallback extends StringCallback {
    public final MyShangHuRuZhuActivity activity;
    public final KProgressHUD dialog;
    public final JSONObject response;

    public ShangHuRuZhuUploadCallback(MyShangHuRuZhuActivity activity, KProgressHUD dialog, JSONObject response) {
        this.activity = activity;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("ruzhu", "机构入驻失败");
        // A network failure only logs and closes the dialog: no toast is shown and the form stays
        // visible.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(String path, int id) {
        LogUtils.info("机构入驻成功=", path, "ruzhu");
        // The dialog is dismissed before parsing so it does not stay on screen when the body is
        // not valid JSON.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            final JSONObject object = new JSONObject(path);
            // 获取返回码
            final String code = object.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "上传成功");
                // 显示上传成功
                activity.ruzhuShengheSuccess.setVisibility(View.GONE);
                activity.ruzhuShengheFaile.setVisibility(View.GONE);
                activity.ruzhuShengheNow.setVisibility(View.VISIBLE);
                activity.ruzhuZiliaoScroll.setVisibility(View.GONE);
                activity.handler.sendEmptyMessageDelayed(1, 3000L);
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
