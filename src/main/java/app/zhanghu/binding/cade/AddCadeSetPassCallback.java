/*
 * Handles the reply to the mode 3 code check posted by AddCadeGetCodeListener. Both error and
 * response dismiss the loading dialog that the listener stored on the activity. A parsed reply
 * whose code is the string 200 shows a confirmation, opens MySetPassActivity and finishes the code
 * screen; any other code shows the server's message.
 */
package app.zhanghu.binding.cade;

import android.content.Intent;
import android.util.Log;

import com.ralteto.app.activities.activity.my.set.MySetPassActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.CommonUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCadeSetPassCallback extends StringCallback {

    public final MyAddCadeGetCodeActivity activity;

    public AddCadeSetPassCallback(MyAddCadeGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call httpCall, Exception e, int i) {
        Log.e("getCode", "手机验证码验证失败=" + e.getMessage());
        // The dialog is set only when a code is sent (modes 2 and 3), so it may be null here.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int i) {
        Log.i("getCode", "手机验证码验证成功=" + response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // If the body cannot be parsed, or lacks code or message, only a stack trace is printed
        // and the user sees no toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                // 设置密码
                CommonUtils.showCenterToast(activity, "设置成功");
                Intent intent = new Intent(activity, MySetPassActivity.class);
                activity.startActivity(intent);
                // Finishing after starting the next screen removes the code screen from the back
                // stack, so back does not return to it.
                activity.finish();
            } else {
                CommonUtils.showCenterToast(activity, jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
