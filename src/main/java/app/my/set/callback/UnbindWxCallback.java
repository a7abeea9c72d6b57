/*
 * Handles the reply to an unbind request from MySetActivity, following the same steps as
 * BindWxCallback. Both paths dismiss progressDialog. A "200" code sets the bind label to unbound
 * with the gril_end colour, any other code shows the server message, and a transport error shows a
 * fixed failure toast.
 */
package app.my.set.callback;

import android.util.Log;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetActivity;

import app.listeners.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnbindWxCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MySetActivity activity;

    public UnbindWxCallback(MySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int otherTab) {
        util.log.LogUtils.log("解绑成功", result, "login");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");
            // Only the label changes on success; the openId and unionId stored by BindWxCallback
            // are left in AppPreferences.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "解绑成功");
                activity.mySetBindwxIsbind.setText("未绑定");
                activity.mySetBindwxIsbind.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gril_end));
            } else {
                String message = object.optString("message");
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call httpCall, Exception exception, int otherTab) {
        Log.e("login", "解绑失败");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // The label is not changed on error, so it keeps showing its previous state.
        CommonUtils.showCenterToast(activity, "解绑失败");
    }
}
