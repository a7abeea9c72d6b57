/*
 * Binds the forgot-password screen's phone field and send button, and on a tap checks the number
 * and asks the server to send a verification code. Validation failures appear as centered toasts.
 * A passing number is posted as {"phone": ...} to the get-code endpoint, while a cancellable HUD
 * kept on the activity spins until ForgetPassCallback dismisses it. The same number is handed to
 * that callback for the next screen.
 */
package app.ui.login;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginForgetPassActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ruffian.library.widget.REditText;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.activity.helper.HeaderBinding;
import app.listeners.AppConfig;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassBinder<T extends LoginForgetPassActivity> extends HeaderBinding<T> {


    public ForgetPassBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.loginForgetCodeInput = finder.castView(finder.findRequiredView(source, R.id.login_forget_code_input, "field 'loginForgetCodeInput'"), R.id.login_forget_code_input, "field 'loginForgetCodeInput'", REditText.class);
        View view = finder.findRequiredView(source, R.id.login_forget_code_send, "field 'loginForgetCodeSend' and method 'onViewClicked'");
        // The send button is cast, which throws on a wrong view type, but only its click listener
        // is kept.
        TextView codeSend = finder.castView(view, R.id.login_forget_code_send, "field 'loginForgetCodeSend'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                LoginForgetPassActivity activity = target;
                String phone = activity.loginForgetCodeInput.getText().toString();
                // Checked before length, so a blank field gets its own message.
                if (phone == null || phone.length() <= 0) {
                    Toast toast = Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int length = phone.length();
                // Only the count is checked: any 11 characters pass, while a 10-character entry
                // shows a toast and stops.
                if (length != 11) {
                    Toast toast = Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // 请求接口
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("phone", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                KProgressHUD progressDialog = new KProgressHUD(activity);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("验证码获取中…");
                progressDialog.setCancellable(true);
                progressDialog.show();
                // ForgetPassCallback reads the dialog back from this field to close it.
                activity.progressDialog = progressDialog;
                PostStringRequest params = new PostStringRequest(AppConfig.getInstance().getCodeUrl, null, null, null, jsonObject.toString(), MediaType.parse("application/json"), 0);
                // The phone is passed to the callback, which forwards it to the code entry screen.
                new RequestCall(params).execute(new ForgetPassCallback(activity, phone));
            }
        });
    }

}
