/*
 * Binds the set-new-password screen's views onto the activity and checks the two password fields
 * when the update button is pressed. Failures appear in place through a warning icon and text, not
 * as toasts. A valid pair is hashed and posted with the activity's phone to the set-password
 * endpoint. A progress HUD is stored on the activity so that SetPassCallback can close it when the
 * reply or error arrives.
 */
package app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginFindPassActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ruffian.library.widget.REditText;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.activity.helper.HeaderBinding;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassBinder<T extends LoginFindPassActivity> extends HeaderBinding<T> {


    public FindPassBinder(T target, Finder finder, Object source) {
        // The superclass constructor runs first and does its own bindings. findRequiredView throws
        // if a view id is absent from the layout, and the description strings only feed that error
        // message.
        super(target, finder, source);
        target.loginFindNewpass = finder.castView(finder.findRequiredView(source, R.id.login_find_newpass, "field 'loginFindNewpass'"), R.id.login_find_newpass, "field 'loginFindNewpass'", REditText.class);
        target.loginFindAginpass = finder.castView(finder.findRequiredView(source, R.id.login_find_aginpass, "field 'loginFindAginpass'"), R.id.login_find_aginpass, "field 'loginFindAginpass'", REditText.class);
        target.loginFindJinggaoImage = finder.castView(finder.findRequiredView(source, R.id.login_find_jinggao_image, "field 'loginFindJinggaoImage'"), R.id.login_find_jinggao_image, "field 'loginFindJinggaoImage'", ImageView.class);
        target.loginFindJinggaoText = finder.castView(finder.findRequiredView(source, R.id.login_find_jinggao_text, "field 'loginFindJinggaoText'"), R.id.login_find_jinggao_text, "field 'loginFindJinggaoText'", TextView.class);
        // The update button is both stored and given the click handler. DebouncingOnClickListener
        // drops taps that follow another too closely, which keeps a double tap from posting twice.
        View view = finder.findRequiredView(source, R.id.login_find_update, "field 'loginFindUpdate' and method 'onViewClicked'");
        target.loginFindUpdate = finder.castView(view, R.id.login_find_update, "field 'loginFindUpdate'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                LoginFindPassActivity activity = target;
                String pass = activity.loginFindNewpass.getText().toString();
                String aginPass = activity.loginFindAginpass.getText().toString();
                // Emptiness is checked before matching, so two blank fields report emptiness, not
                // a mismatch.
                if (pass == null || pass.length() <= 0 || aginPass == null || aginPass.length() <= 0) {
                    activity.loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    activity.loginFindJinggaoText.setTextColor(ContextCompat.getColor(activity, R.color.gril_end));
                    activity.loginFindJinggaoText.setText("新密码不能为空");
                    return;
                }
                // The 6 to 16 length rule runs only on a matching pair. For example, "abc" against
                // "abcd" reports a mismatch, while "abc" typed twice reports the length rule; 16
                // characters pass and 17 fail.
                if (pass.equals(aginPass)) {
                    int length = pass.length();
                    if (length < 6 || length > 16) {
                        activity.loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                        activity.loginFindJinggaoText.setTextColor(ContextCompat.getColor(activity, R.color.gril_end));
                        activity.loginFindJinggaoText.setText("请输入6-16位新密码");
                        return;
                    }
                    String md5 = "";
                    try {
                        // The request carries the MD5 digest from CommonUtils, not the typed
                        // password.
                        md5 = CommonUtils.getInstance().md5(pass);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 请求接口
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("phone", activity.phone);
                        jsonObject.put("password", md5);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    KProgressHUD progressDialog = new KProgressHUD(activity);
                    progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progressDialog.setLabel("正在设置…");
                    progressDialog.setCancellable(true);
                    progressDialog.show();
                    // Stored on the activity because SetPassCallback dismisses it from there on
                    // either outcome.
                    activity.progressDialog = progressDialog;
                    // The arguments are URL, tag, params, headers, JSON body, media type and
                    // request id; the id 0 comes back to the callback as its id argument.
                    PostStringRequest params = new PostStringRequest(AppConfig.getInstance().setPassUrl, null, null, null, jsonObject.toString(), MediaType.parse("application/json"), 0);
                    new RequestCall(params).execute(new SetPassCallback(activity));
                } else {
                    activity.loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    activity.loginFindJinggaoText.setTextColor(ContextCompat.getColor(activity, R.color.gril_end));
                    activity.loginFindJinggaoText.setText("密码与新密码输入不一致");
                }
            }
        });
    }

}
