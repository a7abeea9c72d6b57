/*
 * Handles the reply to a binding check for the account given by uid and openId. The loading dialog
 * is closed first. Code "200" with data true logs in through loginWithOpenIds. Data false shows a
 * centred toast and opens LoginPhoneCodeActivity with the account details. Any other code shows
 * the server message.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.login.LoginPhoneCodeActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

public class BindCheckCallback extends StringCallback {
    public final LoginActivity activity;
    public final String header;
    public final String name;
    public final String openId;
    public final String sex;
    public final String uid;

    /**
     * Arguments map in order to uid, name, header, sex and openId, which differs from the field
     * declaration order, so callers must follow the constructor's order.
     */
    public BindCheckCallback(LoginActivity loginActivity, String str, String str2, String str3, String str4, String str5) {
        this.activity = loginActivity;
        this.uid = str;
        this.name = str2;
        this.header = str3;
        this.sex = str4;
        this.openId = str5;
    }

    @Override
    public void onResponse(String obj2, int i) {
        LogUtils.logInfo("判断成功", obj2, "login");
        com.kaopiz.kprogresshud.KProgressHUD loadingDialog = this.activity.progressDialog;
        // Dismissed before parsing, so the dialog closes even when the body is malformed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(obj2);
            String optString = jSONObject.optString("code");
            if (CommonUtils.isEmpty(optString) || !optString.equals("200")) {
                CommonUtils.showCenterToast(this.activity, jSONObject.optString("message"));
            } else if (jSONObject.optBoolean("data")) {
                this.activity.loginWithOpenIds(this.uid, this.openId);
            } else {
                Toast makeText = Toast.makeText(this.activity, "请先绑定手机号码", Toast.LENGTH_SHORT);
                makeText.setGravity(Gravity.CENTER, 0, 0);
                makeText.show();
                Intent intent = new Intent(this.activity, LoginPhoneCodeActivity.class);
                // The tag extra and the five constructor values are passed to
                // LoginPhoneCodeActivity under these keys.
                intent.putExtra("tag", 73);
                intent.putExtra("uid", this.uid);
                intent.putExtra("name", this.name);
                intent.putExtra("header", this.header);
                intent.putExtra("sex", this.sex);
                intent.putExtra("openid", this.openId);
                this.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call httpCall, Exception exc, int i) {
        Log.e("login", "判断失败");
        // On failure only the dialog is closed; no message is shown.
        com.kaopiz.kprogresshud.KProgressHUD loadingDialog = this.activity.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
