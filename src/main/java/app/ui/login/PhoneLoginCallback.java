/*
 * Handles the reply to a phone code login. After closing the loading dialog, it checks for a "200"
 * code. It then saves the token and the user's id, phone, avatar and wxId into AppPreferences and
 * calls bindWx when the screen is in state 73. One second later it sends message 2 to the
 * activity's handler. Any other code shows the server message, and token values are masked in the
 * logs.
 */
package app.ui.login;

import android.util.Log;

import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginCallback extends StringCallback {

    public final LoginPhoneGetCodeActivity activity;

    public PhoneLoginCallback(LoginPhoneGetCodeActivity activity) {
        this.activity = activity;
    }

    // 日志中隐藏token的值
    private static String maskToken(String text) {
        // Null passes through, so the log line prints "null" instead of throwing.
        if (text == null) {
            return null;
        }
        // Every "token": "..." pair is rewritten, with any spacing around the colon; for example,
        // {"token" : "abc"} becomes {"token":"***"}.
        return text.replaceAll("\"token\"\\s*:\\s*\"[^\"]*\"", "\"token\":\"***\"");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("getCode", "手机验证码登录失败=" + e.getMessage());
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("getCode", "手机验证码登录成功=" + maskToken(response));


        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws if code is missing, and that lands in the catch with no toast.
            String code = jsonObject.getString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(this.activity, "登录成功");

                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null) {
                    Log.e("login", "获取微信登录的data=" + maskToken(data.toString()));

                    JSONObject userInfo = data.getJSONObject("userInfo");

                    String token = data.getString("token");
                    Log.e("login", "获取微信登录的token=" + (token == null ? null : "***"));
                    // Empty values and the text "null" are not stored.
                    if (token != null && token.length() > 0 && !token.equals("null")) {
                        AppPreferences.getInstance().putString(this.activity, AppPreferences.getInstance().token, token);
                    }
                    if (userInfo != null) {
                        Log.e("login", "获取微信登录的userInfo=" + userInfo);

                        String phone = userInfo.optString("phone");
                        String userId = userInfo.optString("id");
                        Log.e("login", "获取微信登录的phone=" + phone + ",id=" + userId);
                        // The same rule holds for id and phone: only a non-empty value other than
                        // "null" overwrites the stored one.
                        if (userId != null && userId.length() > 0 && !userId.equals("null")) {
                            AppPreferences.getInstance().putString(this.activity, AppPreferences.getInstance().userId, userId);
                        }
                        if (phone != null && phone.length() > 0 && !phone.equals("null")) {
                            AppPreferences.getInstance().putString(this.activity, AppPreferences.getInstance().loginPhone, phone);
                        }
                        String avatar = userInfo.optString("avatar");
                        if (!CommonUtils.isEmpty(avatar)) {
                            AppPreferences.getInstance().putString(this.activity, AppPreferences.getInstance().userHeaderImage, avatar);
                        }
                        String wxId = userInfo.optString("wxId");
                        if (!CommonUtils.isEmpty(wxId)) {
                            // The wxId value is stored under the unionId key.
                            AppPreferences.getInstance().putString(this.activity, AppPreferences.getInstance().unionId, wxId);
                        }
                    }


                }
                // State 73 logged in the phone for an unbound WeChat user, who is now bound to it.
                if (this.activity.state == 73) {
                    this.activity.bindWx();
                }
                // Posted after all preference writes and the bind call, so whatever message 2 does
                // runs one second after the saved values are in place.
                this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
            } else {
                CommonUtils.showCenterToast(this.activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
