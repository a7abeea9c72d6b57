/*
 * Handles the response to the about screen's version-info query. On code "200" it stores the data
 * object on the activity as updateInfo, then fills the service phone, WeChat id and version labels
 * from it. Any other code shows the server's message as a toast. Network errors are only logged.
 */
package app.ui.binding;

import android.util.Log;
import android.view.View;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.my.MyAboutActivity;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class AboutVersionCallback extends StringCallback {
    private final MyAboutActivity activity;

    public AboutVersionCallback(MyAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only logs, so the labels keep whatever they showed before the request.
        Log.e("mira", "查询版本信息失败");
    }

    @Override
    public void onResponse(String responseStr, int id) {
        LogUtils.logInfo("查询版本信息成功=", responseStr, "mira");
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String code = jsonObject.optString("code");
            // optString gives "" for a missing code, which leads to the else branch and a toast of
            // the message; that message is also "" when the body has none.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // Overwritten on every "200" reply. It becomes null when the reply has no data
                // object, and then no label changes.
                activity.updateInfo = jsonObject.optJSONObject("data");
                if (activity.updateInfo != null) {
                    String phone = activity.updateInfo.optString("serviceHotLine"); // 客服电话
                    // Each label changes only for a non-empty value, so a blank field keeps the
                    // text already on screen.
                    if (!CommonUtils.isEmpty(phone)) {
                        activity.myAboutPhoneNumber.setText(phone);
                    }
                    String wx = activity.updateInfo.optString("wxId");             // 微信号码
                    if (!CommonUtils.isEmpty(wx)) {
                        activity.myAboutWeixinName.setText(wx);
                    }
                    String version = activity.updateInfo.optString("versionCode"); // 版本名称
                    if (!CommonUtils.isEmpty(version)) {
                        // Versions are compared segment by segment, as on the about screen's
                        // update button: "1.2.3" is newer than "1.2.0", and "2" than "1.0".
                        // Both strings must hold only digits and dots. Any other character throws
                        // NumberFormatException, which the JSONException handler below does not
                        // catch.
                        if (MyAboutActivity.compareVersions(version, activity.currentVersionName) > 0) {
                            // Example: a remote "1.3" against a current "1.2" shows "V1.3" and
                            // makes the marker dot visible. An equal or older remote shows the
                            // installed version and hides the dot.
                            activity.myAboutUpdateNewversion.setText("V" + version);
                            activity.myAboutUpdateYuandian.setVisibility(View.VISIBLE);
                        } else {
                            activity.myAboutUpdateNewversion.setText("V" + activity.currentVersionName);
                            activity.myAboutUpdateYuandian.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
