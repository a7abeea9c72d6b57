/*
 * Handles the reply to a username-and-password login, and always dismisses the loading dialog
 * first. On code "200" it toasts success, saves the token and user details from data into
 * AppPreferences, and one second later sends message 1 to the activity's handler. Any other code
 * toasts the server's message, and network errors are only logged.
 */
package app.ui.login;

import android.view.Gravity;
import android.widget.Toast;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.login.LoginUserPassActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class UserPassLoginCallback extends StringCallback {
    private final LoginUserPassActivity activity;

    public UserPassLoginCallback(LoginUserPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        LogUtils.logError(e, LogUtils.buildMessage("登录失败="), "userpass");
    }

    @Override
    public void onResponse(String responseStr, int id) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        LogUtils.logInfo("登录成功=", responseStr, "userpass");
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // optString gives "" for a missing code, which is not "200", so such a body shows the
            // message toast.
            String code = jsonObject.optString("code");
            if (code != null && code.equals("200")) {
                // 提示登录成功
                Toast t = Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();

                // data and userInfo are optional. When either is missing, its values are not
                // saved, yet the delayed message below is still sent.
                JSONObject data = jsonObject.optJSONObject("data");
                if(data != null){
                    String token = data.optString("token");
                    // optString returns a JSON null as the text "null", so that string is excluded
                    // along with the empty one. Only a usable token replaces the stored one.
                    if (token != null && !token.equals("null") && token.length() > 0){   // token
                        AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().token, token);
                    }
                    JSONObject userInfo =data.optJSONObject("userInfo");
                    if(userInfo != null){
                        String userId = userInfo.optString("id");        // 用户ID
                        // Each value is stored only when non-empty, so an absent field leaves the
                        // previously saved preference unchanged.
                        if (userId != null && userId.length() > 0) {
                            AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().userId, userId);
                        }
                        String phone = userInfo.optString("phone");      // 手机号码
                        if(!CommonUtils.isEmpty(phone)){
                            AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().loginPhone, phone);
                        }
                        String avatar = userInfo.optString("avatar"); // 用户头像
                        if(!CommonUtils.isEmpty(avatar)){
                            AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().userHeaderImage, avatar);
                        }
                        String unionId = userInfo.optString("wxId");     // 微信ID
                        if(!CommonUtils.isEmpty(unionId)){
                            AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().unionId, unionId);
                        }
                    }
                }
                //  延迟1秒发送消息
                activity.handler.sendEmptyMessageDelayed(1, 1000L);
            } else {
                CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            // A body that is not valid JSON ends here: the dialog is already gone, but no toast
            // appears and no message is sent.
            e.printStackTrace();
        }
    }
}
