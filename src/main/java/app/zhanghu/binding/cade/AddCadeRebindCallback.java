/*
 * Handles the server reply to a rebind request for the add-cade get-code activity. Both outcomes
 * first dismiss the activity's loading dialog if one was shown. A parsed reply whose code is the
 * string 200 confirms success and posts message 2 to countdownHandler after one second; any other
 * code shows the server's message.
 */
package app.zhanghu.binding.cade;

import android.util.Log;

import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.CommonUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCadeRebindCallback extends StringCallback {

    public final MyAddCadeGetCodeActivity activity;

    public AddCadeRebindCallback(MyAddCadeGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call httpCall, Exception e, int i) {
        Log.e("getcode", "换绑失败=" + e.getMessage());
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int i) {
        Log.i("getcode", "换绑成功=" + response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // A body that is not JSON, or that lacks code or message, ends in the catch with only a
        // stack trace and no toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                // 换绑成功
                CommonUtils.showCenterToast(activity, "绑定成功");

                activity.countdownHandler.sendEmptyMessageDelayed(2, 1000);
            } else {
                // 换绑失败
                CommonUtils.showCenterToast(activity, jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
