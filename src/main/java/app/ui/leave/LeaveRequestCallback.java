/*
 * Handles the reply to a leave-request POST and closes the spinner on both success and error. When
 * the JSON code is "200" it toasts a confirmation, sets AppActivityManager.pendingLoginCode to 10
 * and finishes the activity. Any other code toasts the server's message instead. Network errors
 * are only logged.
 */
package app.ui.leave;

import android.util.Log;

import app.listeners.AppActivityManager;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.kechengbiao.KeChengBiaoQingJiaActivity;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveRequestCallback extends StringCallback {
    public final KeChengBiaoQingJiaActivity activity;
    public final KProgressHUD dialog;

    public LeaveRequestCallback(KeChengBiaoQingJiaActivity activity, KProgressHUD dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String body, int id) {
        LogUtils.log("请假成功=", body, "qingjia");

        KProgressHUD localDialog = dialog;
        if (localDialog != null) {
            localDialog.dismiss();
        }

        try {
            // A body that is not JSON lands in the catch with just a stack trace and no toast; the
            // spinner is already closed by then.
            JSONObject json = new JSONObject(body);
            // optString yields an empty string when code is missing, which fails the check and
            // falls through to the message toast.
            String code = json.optString("code");

            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "请假申请已提交");
                // Set before finish so the value is already in place once the activity closes.
                AppActivityManager.pendingLoginCode = 10;
                activity.finish();
            } else {
                // 提交失败显示message
                CommonUtils.showCenterToast(activity, json.optString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.e("qingjia", "请假失败");
        KProgressHUD localDialog = dialog;
        if (localDialog != null) {
            localDialog.dismiss();
        }
    }
}
