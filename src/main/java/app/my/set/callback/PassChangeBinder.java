/*
 * Binds the set-password screen's password, confirmation, warning icon, warning text and save
 * button into MySetPassActivity, and handles saving on click. Empty or mismatched entries show a
 * centred toast. A length outside 6 to 16 recolours the warning widgets. Otherwise the password is
 * MD5-hashed and posted as JSON to the configured set-password URL, with SetPassCallback handling
 * the reply. The HUD shown before the request is kept in target.loadingDialog, and SetPassCallback
 * dismisses it on both error and response.
 */
package app.my.set.callback;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetPassActivity;

import app.activity.helper.HeaderBinding;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class PassChangeBinder<T extends MySetPassActivity> extends HeaderBinding<T> {
    public PassChangeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // Every field is bound before the listener is attached, because the click handler reads
        // them back through target.
        view = finder.findRequiredView(source, R.id.set_chang_pass_word, "field 'setChangPassWord'");
        target.setChangPassWord = finder.castView(view, R.id.set_chang_pass_word, "field 'setChangPassWord'", EditText.class);
        view = finder.findRequiredView(source, R.id.set_chang_pass_word_too, "field 'setChangPassWordToo'");
        target.setChangPassWordToo = finder.castView(view, R.id.set_chang_pass_word_too, "field 'setChangPassWordToo'", EditText.class);
        view = finder.findRequiredView(source, R.id.set_chang_pass_jinggao_image, "field 'setChangPassJinggaoImage'");
        target.setChangPassJinggaoImage = finder.castView(view, R.id.set_chang_pass_jinggao_image, "field 'setChangPassJinggaoImage'", ImageView.class);
        view = finder.findRequiredView(source, R.id.set_chang_pass_jinggao_text, "field 'setChangPassJinggaoText'");
        target.setChangPassJinggaoText = finder.castView(view, R.id.set_chang_pass_jinggao_text, "field 'setChangPassJinggaoText'", TextView.class);
        view = finder.findRequiredView(source, R.id.set_chang_pass_save, "field 'setChangPassSave' and method 'onViewClicked'");
        target.setChangPassSave = finder.castView(view, R.id.set_chang_pass_save, "field 'setChangPassSave'", TextView.class);
        // Debouncing stops a quick second tap from starting a second request while the first is
        // still in flight.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String s;
                String password = target.setChangPassWord.getText().toString();
                String passwordtoo = target.setChangPassWordToo.getText().toString();
                // Only a masked placeholder is logged; the typed values never reach the log.
                Log.e("pass", "密码==***,确认密码==***");
                // Either field being empty lands here. For example, "123456" with an empty
                // confirmation shows the empty-field toast, not the mismatch one.
                if (password == null || password.length() <= 0 || passwordtoo == null || passwordtoo.length() <= 0) {
                    s = "密码或确认密码不能为空";
                    Toast toast = Toast.makeText(target, s, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else if (!password.equals(passwordtoo)) {
                    s = "输入密码不一致";
                    Toast toast = Toast.makeText(target, s, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else {
                    int l = password.length();
                    // Measuring one field is enough because this branch is reached only when both
                    // are equal. A 5-character pair stops here with no request.
                    if (l < 6 || l > 16) {
                        target.setChangPassJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                        target.setChangPassJinggaoText.setTextColor(ContextCompat.getColor(target, R.color.gril_end));
                    } else {
                        // This value stays empty if hashing throws, and the request is still sent
                        // with it.
                        String md5password = "";
                        try {
                            md5password = CommonUtils.getInstance().md5(password);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The body has two keys, phone and password; SetPassCallback later stores
                        // the same hash locally.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("phone", target.savedPassword);
                            json.put("password", md5password);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //显示加载中
                        KProgressHUD loadingDialog = new KProgressHUD(target);
                        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                        loadingDialog.setLabel("验证码获取中…");
                        loadingDialog.mProgressDialog.setCancelable(true);
                        loadingDialog.show();
                        // The HUD is assigned before the request starts, so SetPassCallback, which
                        // reads activity.loadingDialog, dismisses this instance.
                        target.loadingDialog = loadingDialog;

                        PostStringRequest params = new PostStringRequest(AppConfig.getInstance().setPasswordUrl,
                                null, null, null,
                                json.toString(), MediaType.parse("application/json"), 0);
                        RequestCall executor = new RequestCall(params);
                        // md5password travels with the callback so that a 200 reply can save
                        // exactly the hash that was sent.
                        executor.execute(new SetPassCallback(target, md5password));
                    }
                }
            }
        });
    }

}
