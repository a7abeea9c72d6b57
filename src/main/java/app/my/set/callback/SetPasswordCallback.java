/*
 * Handles the reply to a password change from MySetOldPassChangeActivity, and both the response
 * and error paths dismiss loadingDialog. On code "200" it stores the constructor's phone value
 * under the loginPass preference key, shows a toast, and finishes the activity. Any other code
 * shows the server message.
 */
package app.my.set.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.ralteto.app.activities.activity.my.set.MySetOldPassChangeActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MySetOldPassChangeActivity activity;
    /**
     * The value written under loginPass on success; the caller supplies it at construction.
     */
    public final String phone;

    public SetPasswordCallback(MySetOldPassChangeActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }
    @Override
    public void onResponse(String result, int otherTab) {
        util.log.LogUtils.log("设置密码成功=", result, "getCode");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(result);
            // optString returns "" rather than null for a missing key, so such a reply falls
            // through to the message branch.
            String code = json.optString("code");
            if (code != null && code.equals("200")) {
                AppPreferences.getInstance().putString(activity, AppPreferences.getInstance().loginPass, phone);
                Toast toast = Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                //修改成功
                activity.finish();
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
        // Errors are only logged, and the activity stays open.
        util.log.LogUtils.logError(exception, util.log.LogUtils.newBuilder("设置密码失败="), "getCode");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
