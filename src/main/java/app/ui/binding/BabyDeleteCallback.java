/*
 * Handles the server reply to a baby delete request from MyBabyUpdateActivity, first dismissing
 * its progress dialog if one exists. Code 200 shows a toast, sets result 69 with isupdate=true and
 * finishes the activity. Any other code shows the server's message as a toast and leaves the
 * activity open.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.Log;

import com.ralteto.app.activities.activity.my.MyBabyActivity;
import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public class BabyDeleteCallback extends StringCallback {
    public final MyBabyUpdateActivity activity;
    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("delete", "删除失败");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("delete", "删除成功=" + response);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // getString throws when code is missing, when message is missing on the failure path, and
        // when the reply is not a JSON object; the exception is only printed, so nothing is shown.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (code != null && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "删除成功");
                Intent intent = new Intent(activity, MyBabyActivity.class);
                intent.putExtra("isupdate", true);
                activity.setResult(69, intent);
                activity.finish();
            } else {
                String message = jsonObject.getString("message");
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BabyDeleteCallback(MyBabyUpdateActivity activity) {
        this.activity = activity;
    }
}
