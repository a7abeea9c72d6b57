/*
 * Handles the reply to a code request made from the code entry screen. It closes that screen's
 * loading dialog, parses the reply with Gson into CodeResult and shows its message as a centered
 * toast whatever the code is. Unlike CodeCheckCallback, it navigates nowhere.
 */
package app.ui.login;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.data.model.stub.CodeResult;
import okhttp3.Call;

public class GetCodeCallback extends StringCallback {

    public final LoginPhoneGetCodeActivity activity;

    public GetCodeCallback(LoginPhoneGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("getCode", "获取验证码失败=" + e.getMessage());
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("getCode", "获取验证码成功=" + response);


        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        CodeResult result;
        try {
            // A malformed reply is logged and dropped, and a null result from empty input shows no
            // toast.
            result = new Gson().fromJson(response, CodeResult.class);
        } catch (JsonParseException e) {
            Log.e("getCode", "获取验证码失败=" + e.getMessage());
            return;
        }
        if (result != null) {
            Toast toast = Toast.makeText(activity, result.message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
