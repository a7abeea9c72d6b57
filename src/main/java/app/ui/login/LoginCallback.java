/*
 * Handles the login reply and closes the loading dialog first. On code "200" it shows a success
 * toast and copies the token, user id, phone and avatar from data into AppPreferences. It then
 * posts message 44 to the activity's handler one second later. Any other code shows the server
 * message and stops; a transport failure only closes the dialog.
 */
package app.ui.login;

import android.util.Log;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.login.LoginActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

public class LoginCallback extends StringCallback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onResponse(String obj2, int i) {
        LogUtils.logInfo("登录成功", obj2, "login");
        com.kaopiz.kprogresshud.KProgressHUD loadingDialog = this.activity.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(obj2);
            String optString = jSONObject.optString("code");
            // Returning here keeps a failed login from posting the delayed message.
            if (CommonUtils.isEmpty(optString) || !optString.equals("200")) {
                CommonUtils.showCenterToast(this.activity, jSONObject.optString("message"));
                return;
            }
            CommonUtils.showCenterToast(this.activity, "登录成功");
            // getJSONObject throws when data is missing or not an object. The catch below then
            // skips all storage and the delayed message, although the success toast has already
            // shown.
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            if (jSONObject2 != null) {
                // only the keys are logged, the data holds the session token
                Log.e("login", "获取微信登录的data=" + jSONObject2.names());
                JSONObject optJSONObject = jSONObject2.optJSONObject("userInfo");
                String optString2 = jSONObject2.optString("token");
                // Only whether a token exists is logged, as *** or an empty string.
                Log.e("login", "获取微信登录的token=" + (optString2.isEmpty() ? "" : "***"));
                // optString gives "" for a missing token and the text "null" for a JSON null, so
                // both are rejected; for example {"token":null} stores nothing.
                if (optString2 != null && optString2.length() > 0 && !optString2.equals("null")) {
                    AppPreferences instance = AppPreferences.getInstance();
                    LoginActivity loginActivity = this.activity;
                    // The preference key is read from the token field of the AppPreferences
                    // singleton.
                    instance.putString(loginActivity, AppPreferences.getInstance().token, optString2);
                }
                if (optJSONObject != null) {
                    Log.e("login", "获取微信登录的userInfo=" + optJSONObject);
                    String optString3 = optJSONObject.optString("phone");
                    String optString4 = optJSONObject.optString("id");
                    Log.e("login", "获取微信登录的phone=" + optString3 + ",id=" + optString4);
                    // id and phone use the same three-part test as the token, so a missing or null
                    // value leaves whatever was stored before.
                    if (optString4 != null && optString4.length() > 0 && !optString4.equals("null")) {
                        AppPreferences instance2 = AppPreferences.getInstance();
                        LoginActivity loginActivity2 = this.activity;
                        instance2.putString(loginActivity2, AppPreferences.getInstance().userId, optString4);
                    }
                    if (optString3 != null && optString3.length() > 0 && !optString3.equals("null")) {
                        AppPreferences instance3 = AppPreferences.getInstance();
                        LoginActivity loginActivity3 = this.activity;
                        instance3.putString(loginActivity3, AppPreferences.getInstance().loginPhone, optString3);
                    }
                    String optString5 = optJSONObject.optString("avatar");
                    // The avatar goes through CommonUtils.isEmpty instead of that three-part test.
                    if (!CommonUtils.isEmpty(optString5)) {
                        AppPreferences instance4 = AppPreferences.getInstance();
                        LoginActivity loginActivity4 = this.activity;
                        instance4.putString(loginActivity4, AppPreferences.getInstance().userHeaderImage, optString5);
                    }
                }
            }
            // Posted only after the preferences above are written, and only when parsing got this
            // far.
            this.activity.handler.sendEmptyMessageDelayed(44, 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call httpCall, Exception exc, int i) {
        Log.e("login", "登录失败");
        com.kaopiz.kprogresshud.KProgressHUD loadingDialog = this.activity.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
