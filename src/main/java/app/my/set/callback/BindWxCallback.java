/*
 * Handles the server reply to a bind request started from MySetActivity. Both the response and
 * error paths first dismiss the activity's progressDialog. A reply whose code is "200" marks the
 * bind row as bound and saves the activity's openId and unionId in AppPreferences; any other reply
 * shows the server's message.
 */
package app.my.set.callback;

import android.util.Log;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindWxCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MySetActivity activity;

    public BindWxCallback(MySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int otherTab) {
        util.log.LogUtils.log("绑定成功", result, "login");
        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON and the catch below is taken.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(result);
            String code = json.optString("code");
            // optString returns "" for a missing key, so isEmpty rejects that case before the
            // equals test; any code other than exactly "200" goes to the message branch.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "绑定成功");
                activity.mySetBindwxIsbind.setText("已绑定");
                activity.mySetBindwxIsbind.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.home_location));
                // openId and unionId are read from the activity, so they must be set there before
                // the request is sent; they are stored only after the server confirms.
                AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().openId, activity.openId);
                AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().unionId, activity.unionId);
            } else {
                String message = json.optString("message");
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call httpCall, Exception exception, int otherTab) {
        Log.e("login", "绑定失败");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Transport failures show a fixed toast and leave the bind label unchanged.
        CommonUtils.showCenterToast(activity, "绑定失败");
    }
}
