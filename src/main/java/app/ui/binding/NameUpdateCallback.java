/*
 * Handles the server reply to a name change made in MyPersonalNameActivity, and closes the dialog
 * passed in for both outcomes. If the reply's code is "200", it shows a success toast, returns the
 * new name under the "name" extra with result code 34, and finishes the activity. Otherwise it
 * toasts the server's message.
 */
package app.ui.binding;

import android.content.Intent;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;
import com.ralteto.app.activities.activity.my.MyPersonalNameActivity;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;

// 用户更改名字回调
public class NameUpdateCallback extends StringCallback {

    public final MyPersonalNameActivity activity;
    public final KProgressHUD loadingDialog;
    public final String name;

    /**
     * loadingDialog may be null, so both outcomes check it before calling dismiss().
     */
    public NameUpdateCallback(MyPersonalNameActivity activity, KProgressHUD loadingDialog, String name) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.name = name;
    }

    @Override
    public void onError(okhttp3.Call call, Exception error, int id) {
        // A network failure only logs and closes the dialog. No toast is shown, and the activity
        // stays open.
        LogUtils.logError(error, LogUtils.newBuilder("修改昵称失败="), "get");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String umb, int id) {
        LogUtils.log("修改昵称成功=", umb, "get");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        try {
            JSONObject userResult = new JSONObject(umb);
            // getString throws JSONException when code is absent, so a reply without code goes to
            // the catch and shows nothing. The same holds for a missing message in the else
            // branch.
            String code = userResult.getString("code");
            if ((code != null) && (code.equals("200"))) {
                CommonUtils.showCenterToast(activity, "修改成功");
                Intent intent = new Intent(activity, MyPersonalDataActivity.class);
                intent.putExtra("name", name);
                activity.setResult(34, intent);
                activity.finish();
            } else {
                CommonUtils.showCenterToast(activity, userResult.getString("message"));
            }
        } catch (JSONException ume) {
            ume.printStackTrace();
        }
    }
}
