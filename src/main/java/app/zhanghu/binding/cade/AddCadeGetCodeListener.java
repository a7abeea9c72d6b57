/*
 * Reacts to a fully entered PhoneCode value on the add-cade get-code screen, choosing its action
 * from the activity's mode. Mode 0 only confirms and posts message 2 to countdownHandler. Mode 2
 * hands the code to the activity's submitCode when a stored user id and token are present. Mode 3
 * shows a loading dialog and posts phone and code as JSON, with AddCadeSetPassCallback handling
 * the reply. Any other mode does nothing.
 */
package app.zhanghu.binding.cade;

import android.view.Gravity;
import android.widget.Toast;

import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;
import com.ralteto.app.activities.tools.code.PhoneCode;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCadeGetCodeListener implements PhoneCode.PhoneInputListener {

    /**
     * Partial input needs no action, so this stays empty.
     */
    @Override
    public void onCodeIncomplete() {
    }

    public final MyAddCadeGetCodeActivity activity;

    public AddCadeGetCodeListener(MyAddCadeGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeComplete(String code) {
        if (activity.mode == 0) {
            // 绑定卡
            Toast toast = Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Posts message 2 after one second, the same step AddCadeRebindCallback takes on a
            // successful rebind.
            activity.countdownHandler.sendEmptyMessageDelayed(2, 1000);

        } else if (activity.mode == 2) {
            String userId = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().userId);
            String token = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().token);
            // Both values must be non-null and non-empty; if either is missing the code is dropped
            // with no request and no message. The token is read only for this check.
            if (userId != null && userId.length() > 0 && token != null && token.length() > 0) {
                activity.submitCode(userId, code);
            }

        } else if (activity.mode == 3) {
            // 验证码验证
            MyAddCadeGetCodeActivity owner = activity;
            KProgressHUD loadingDialog = new KProgressHUD(owner);
            loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            loadingDialog.setLabel("加载数据中…");
            // Cancelable, so the user can dismiss the spinner before the reply arrives.
            loadingDialog.mProgressDialog.setCancelable(true);
            loadingDialog.show();
            // Kept on the activity so that AddCadeSetPassCallback can dismiss it on both reply and
            // error.
            owner.loadingDialog = loadingDialog;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", owner.phone);
                jsonObject.put("code", code);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is the JSON text, sent to AppConfig's baseUrl as application/json; the
            // trailing 0 is the request id passed back to the callback.
            RequestCall requestCall = new RequestCall(new PostStringRequest(AppConfig.getInstance().baseUrl, null, null, null, jsonObject.toString(), MediaType.parse("application/json"), 0));
            requestCall.execute(new AddCadeSetPassCallback(owner));
        }
    }
}
