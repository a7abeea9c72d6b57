/*
 * Handles the logout reply for MySetActivity and always dismisses progressDialog first. On code
 * "200" it clears stored login data, shows a toast, and posts message 11 to the activity's handler
 * one second later. Any other code shows the server message.
 */
package app.my.set.callback;

import com.ralteto.app.activities.activity.my.set.MySetActivity;

import app.listeners.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MySetActivity activity;

    public LogoutCallback(MySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int otherTab) {
        util.log.LogUtils.log("退出登录成功=", result, "get");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(result);
            // getString throws when "code" is absent, and the catch only prints the exception, so
            // nothing is shown to the user then.
            String status = object.getString("code");
            if (status != null && status.equals("200")) {
                // Local login data is cleared before the delayed message is posted, so the
                // handler's later work on message 11 already sees the cleared state.
                MySetActivity.clearLoginData(activity);
                CommonUtils.showCenterToast(activity, "退出登录");
                activity.handler.sendEmptyMessageDelayed(11, 1000);
            } else {
                CommonUtils.showCenterToast(activity, object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(okhttp3.Call httpCall, Exception exception, int otherTab) {
        // Network errors are only logged; stored login data stays as it was.
        util.log.LogUtils.logError(exception, util.log.LogUtils.newBuilder("退出登录失败="), "get");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
