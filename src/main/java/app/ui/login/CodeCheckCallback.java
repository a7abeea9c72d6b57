/*
 * Handles the server reply to a request that sends a verification code from the phone login
 * screen. Both the error path and the reply path first close the screen's loading dialog. A reply
 * is parsed with Gson into CodeResult and its message is shown as a centered toast. Only a code of
 * "200" moves on to the code entry screen, which receives the typed phone along with the screen's
 * tag, uid and profile fields so it knows which flow it serves.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralteto.app.activities.activity.login.LoginPhoneCodeActivity;
import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.data.model.stub.CodeResult;
import okhttp3.Call;

public class CodeCheckCallback extends StringCallback {

    public final LoginPhoneCodeActivity activity;
    public final String phone;

    public CodeCheckCallback(LoginPhoneCodeActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only logs the failure; the user just sees the dialog close, with no toast.
        Log.e("getCode", "获取验证码失败=" + e.getMessage());
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("getCode", "获取验证码成功=" + response);


        // The dialog closes before parsing, so a malformed reply, which returns early, never
        // leaves it spinning.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        CodeResult result;
        try {
            result = new Gson().fromJson(response, CodeResult.class);
        } catch (JsonParseException e) {
            Log.e("getCode", "解析失败=" + e.getMessage());
            return;
        }
        // Gson returns null for empty input, and this check then skips both the toast and the
        // navigation.
        if (result != null) {
            Toast toast = Toast.makeText(activity, result.message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // A sent code opens the code entry screen; tag 73 (binding a WeChat user) carries the
            // WeChat profile on as state 73.
            if ("200".equals(result.code)) {
                Intent intent = new Intent(activity, LoginPhoneGetCodeActivity.class);
                intent.putExtra("state", activity.tag);
                intent.putExtra("phone", phone);
                intent.putExtra("uid", activity.uid);
                intent.putExtra("name", activity.name);
                intent.putExtra("header", activity.header);
                intent.putExtra("sex", activity.sex);
                intent.putExtra("openid", activity.openid);
                activity.startActivity(intent);
            }
        }
    }

}
