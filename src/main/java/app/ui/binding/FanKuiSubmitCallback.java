/*
 * Handles the server reply to a feedback submission from MyFanKuiActivity. The loading dialog is
 * dismissed on every outcome; code 200 shows a toast and closes the activity, and any other code
 * shows the server message as a toast.
 */
package app.ui.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.my.MyFanKuiActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public class FanKuiSubmitCallback extends StringCallback {
    public final MyFanKuiActivity activity;
    @Override
    public void onError(Call call, Exception e, int id) {
        // The activity stays open, so the feedback can be sent again.
        Log.e("get", "提交反馈失败=" + e.getMessage());
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        CommonUtils.showCenterToast(activity, "提交反馈失败");
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("get", "提交反馈成功=" + response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string for a missing key, so a reply without code goes to
            // the else branch; a numeric 200 still matches because optString turns it into the
            // text "200".
            String code = jsonObject.optString("code");
            if (code != null && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "提交成功");
                activity.finish();
            } else {
                String message = jsonObject.optString("message");
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            // Reached only for a reply that is not a JSON object; the activity stays open with no
            // toast.
            e.printStackTrace();
        }
    }

    public FanKuiSubmitCallback(MyFanKuiActivity activity) {
        this.activity = activity;
    }
}
