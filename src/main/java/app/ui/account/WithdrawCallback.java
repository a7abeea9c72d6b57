/*
 * Handles the reply to a withdrawal request from MyZhangDanTiXianActivity. Both outcomes dismiss
 * the HUD passed in. On code 200 it shows a submitted toast and sends message 1 to the activity's
 * handler. Any other code shows the server's message, and a network error is only logged.
 */
package app.ui.account;

import android.util.Log;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.Call;

import util.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawCallback extends StringCallback {
    public final MyZhangDanTiXianActivity activity;
    public final KProgressHUD loadingDialog;

    public WithdrawCallback(MyZhangDanTiXianActivity activity, KProgressHUD loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Log.e("login", "提现失败");
        // The null check allows callers that started the request without a HUD.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int i) {
        final String json = response;
        LogUtils.logResponse("提现成功=", json, "login");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject resultJson = new JSONObject(json);
            String code = resultJson.optString("code");
            // isEmpty covers the missing-code case, where optString returns an empty string
            // instead of null.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "提现申请已提交");
                // An empty message with what 1 is the only success signal sent to the activity;
                // its handler decides what follows.
                activity.handler.sendEmptyMessage(1);
            } else {
                CommonUtils.showCenterToast(activity, resultJson.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
