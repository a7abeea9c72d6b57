/*
 * Handles the reply to a request for a verification code for a phone number from
 * MySetChangPhoneActivity. On code "200" it shows a centred toast and opens
 * MyAddCadeGetCodeActivity with the phone and a tag, and waits for that screen's result under
 * request code 65. Any other code shows the server message. Both the response and error paths
 * dismiss the activity's loadingDialog.
 */
package app.my.set.callback;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.ralteto.app.activities.activity.my.set.MySetChangPhoneActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;

import org.json.JSONException;
import org.json.JSONObject;

// 获取手机验证码
public class ChangePhoneGetCodeCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final MySetChangPhoneActivity activity;
    /**
     * The number the code was requested for; it is forwarded to the next screen so the user does
     * not retype it.
     */
    public final String phone;

    public ChangePhoneGetCodeCallback(MySetChangPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String result, int otherTab) {
        util.log.LogUtils.log("获取验证码成功=", result, "getCode");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(result);
            // getString throws JSONException when the key is absent, and the catch only prints it,
            // so no toast appears in that case.
            String status = object.getString("code");
            if (status != null && status.equals("200")) {
                Toast toast = Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                //去输入界面
                Intent intent = new Intent(activity, MyAddCadeGetCodeActivity.class);
                intent.putExtra("phone", phone);
                // A tag of 3 is passed through unchanged, and every other activity tag becomes 2;
                // for example, 0 or 1 both send 2.
                if (activity.tag == 3) {
                    intent.putExtra("tag", activity.tag);
                } else {
                    intent.putExtra("tag", 2);
                }
                // The code-entry screen's result returns to this activity's onActivityResult with
                // request code 65.
                activity.startActivityForResult(intent, 65);
            } else {
                String message = object.getString("message");
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call httpCall, Exception exception, int otherTab) {
        // Errors are only logged; the user sees no toast.
        util.log.LogUtils.logError(exception, util.log.LogUtils.newBuilder("获取验证码失败="), "getCode");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
