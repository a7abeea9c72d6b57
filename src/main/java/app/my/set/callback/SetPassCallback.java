/*
 * Handles the set-password reply for MySetPassActivity. Both outcomes first dismiss the HUD the
 * activity holds, and a network error is only logged. If the response code reads as "200", the
 * hashed password is saved under the loginPass preference, a centred toast is shown and the
 * activity closes. Any other code shows the server's message instead.
 */
package app.my.set.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.ralteto.app.activities.activity.my.set.MySetPassActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import util.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassCallback extends StringCallback {
    public final MySetPassActivity activity;
    /**
     * This is the hash computed before the request, so the stored login password matches what the
     * server received.
     */
    public final String md5password;

    public SetPassCallback(MySetPassActivity activity, String md5password) {
        this.activity = activity;
        this.md5password = md5password;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.logError(e, LogUtils.builder("设置密码失败="), "getCode");
        // The null check covers an activity that never stored a HUD.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String json, int i) {
        LogUtils.logResponse("设置密码成功=", json, "getCode");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        try {
            JSONObject resultJson = new JSONObject(json);
            // getString turns a numeric code into text, so both 200 and "200" pass. A missing code
            // throws and falls through to the catch, where nothing is shown.
            String code = resultJson.getString("code");
            if (code != null && code.equals("200")) {
                //保存密码
                AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().loginPass, this.md5password);

                Toast toast = Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                activity.finish();
            } else {
                // If message is absent, getString throws and the reply ends in the catch without a
                // toast.
                CommonUtils.showCenterToast(activity, resultJson.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
