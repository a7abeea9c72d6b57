/*
 * Handles the reply to a user-info update request; both the nickname and the sex change use it.
 * Each outcome dismisses the loading dialog. A "200" code toasts success, and any other code
 * toasts the server's message.
 */
package app.ui.binding;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class NicknameUpdateCallback  extends StringCallback {
    private final MyPersonalDataActivity activity;

    public NicknameUpdateCallback(MyPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.logError(e, LogUtils.buildMessage("修改昵称失败="), "get");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String responseStr, int id) {
        LogUtils.logInfo("修改昵称成功=", responseStr, "get");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // getString throws JSONException when code or message is missing, and then the trace
            // is printed and no toast appears. A numeric 200 still matches, because getString
            // turns it into "200".
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "设置成功");
            } else {
                CommonUtils.showCenterToast(activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
