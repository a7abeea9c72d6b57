/*
 * Handles the server reply to a nickname change made in MyPersonelNickActivity, closing the
 * activity's loading dialog in both outcomes. A reply with code "200" shows a success toast,
 * returns the nickname under the "nick" extra with result code 35, and finishes the activity. Any
 * other code toasts the server's message.
 */
package app.ui.binding;

import android.content.Intent;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;
import com.ralteto.app.activities.activity.my.MyPersonelNickActivity;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;

public class NickUpdateCallback extends StringCallback {

    public final MyPersonelNickActivity activity;
    public final String nick;

    public NickUpdateCallback(MyPersonelNickActivity activity, String nick) {
        this.activity = activity;
        this.nick = nick;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        LogUtils.logError(error, LogUtils.newBuilder("修改昵称失败="), "get");
        // The dialog is read from the activity when the callback runs, not captured when the
        // callback was created.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String result, int id) {
        LogUtils.log("修改昵称成功=", result, "get");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        try {
            JSONObject userResult = new JSONObject(result);
            // optString does not throw for a missing key, so only a body that fails to parse as
            // JSON reaches the catch. A reply without code takes the else branch.
            String code = userResult.optString("code");
            if ((code != null) && (code.equals("200"))) {
                CommonUtils.showCenterToast(activity, "修改昵称成功");
                Intent intent = new Intent(activity, MyPersonalDataActivity.class);
                intent.putExtra("nick", nick);
                activity.setResult(35, intent);
                activity.finish();
            } else {
                CommonUtils.showCenterToast(activity, userResult.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
