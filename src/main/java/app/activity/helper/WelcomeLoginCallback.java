/*
 * Handles the server's login-status reply on the welcome screen by sending message 111 or 112 to
 * the activity's handler after 1000 ms. Only code "200" with a true "data" sends 111; a failed
 * request, a malformed body, a false "data" or any other code sends 112, the last two also showing
 * a toast.
 */
package app.activity.helper;

import android.util.Log;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.WelComeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeLoginCallback extends com.zhy.http.okhttp.callback.StringCallback {
    private final WelComeActivity activity;

    @Override
    public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
        Log.e("login", "判断是否登录失败");
        activity.handler.sendEmptyMessageDelayed(112, 1000);
    }

    @Override
    public void onResponse(String strResult, int id) {
        util.log.LogUtils.log("判断是否登录成功=", strResult, "login");
        try {
            JSONObject jsonObject = new JSONObject(strResult);
            // optString yields an empty string rather than throwing when code is missing, so such
            // a body falls to the else branch.
            String resultCode = jsonObject.optString("code");
            // Code "200" is read for "data", and a missing "data" counts as logged out.
            // Other codes show the server message and count as logged out.
            if (!CommonUtils.isEmpty(resultCode) && (resultCode.equals("200"))) {
                boolean is_login = jsonObject.optBoolean("data");
                if (is_login) {
                    activity.handler.sendEmptyMessageDelayed(111, 1000);
                } else {
                    CommonUtils.showCenterToast(activity, "您的登录已过期，请重新登录");
                    activity.handler.sendEmptyMessageDelayed(112, 1000);
                }
            } else {
                CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                activity.handler.sendEmptyMessageDelayed(112, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessageDelayed(112, 1000);
        }
    }

    public WelcomeLoginCallback(WelComeActivity activity) {
        this.activity = activity;
    }
}
