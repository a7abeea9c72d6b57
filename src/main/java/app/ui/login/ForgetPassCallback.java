/*
 * Handles the reply to the forgot-password code request. It first closes the progress HUD. On a
 * "200" code it opens the code entry screen in state 2 with the phone and waits for that screen's
 * result; on any other code it shows the server message.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.ralteto.app.activities.activity.login.LoginForgetPassActivity;
import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.CommonUtils;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassCallback extends StringCallback {

    public final LoginForgetPassActivity activity;
    public final String phone;

    public ForgetPassCallback(LoginForgetPassActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only logged; the user sees the HUD close with no message.
        Log.e("getCode", "获取验证码失败=" + e.getMessage());
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("getCode", "获取验证码成功=" + response);
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string for a missing code, and that falls to the else
            // branch.
            String str = jsonObject.optString("code");
            if (!CommonUtils.isEmpty(str) && str.equals("200")) {
                Toast toast = Toast.makeText(activity, "发送验证码成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                Intent intent = new Intent(activity, LoginPhoneGetCodeActivity.class);
                intent.putExtra("state", 2);
                intent.putExtra("phone", phone);
                // Request code 70; SetPassCallback uses the same number as its result code.
                activity.startActivityForResult(intent, 70);
            } else {
                CommonUtils.showCenterToast(this.activity, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
