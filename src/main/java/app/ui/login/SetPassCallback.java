/*
 * Handles the reply to the set-password request. It closes the progress HUD first. On a "200" code
 * it shows a success toast, hands back an intent flagged isset with result code 70 and finishes
 * the screen. Any other code shows the server message.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;

import com.ralteto.app.activities.activity.login.LoginFindPassActivity;
import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.CommonUtils;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassCallback extends StringCallback {

    public final LoginFindPassActivity activity;

    public SetPassCallback(LoginFindPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("getCode", "设置密码失败=" + e.getMessage());
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("getCode", "设置密码成功=" + response);


        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws for a missing code and the constructor throws for a non-JSON reply;
            // both end in the catch with only a stack trace.
            String str = jsonObject.getString("code");
            if (str != null && str.equals("200")) {
                CommonUtils.showCenterToast(this.activity, "设置成功");

                // The intent is delivered as result data, not started, so only its isset extra
                // reaches the caller.
                Intent intent = new Intent(activity, LoginPhoneGetCodeActivity.class);
                intent.putExtra("isset", true);
                activity.setResult(70, intent);
                activity.finish();
            } else {
                CommonUtils.showCenterToast(this.activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
