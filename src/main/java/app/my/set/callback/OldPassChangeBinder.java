/*
 * Binds the old-password change screen's views into the activity and runs the whole save flow in
 * the save button's listener. When saving, an empty field or a mismatched confirmation shows a
 * centred toast and stops. A new password outside 6 to 16 characters switches the warning icon and
 * text to their alert look and sends nothing. Otherwise the old and new passwords are MD5-hashed
 * by CommonUtils and put into a JSON body with values from target.savedPassword and
 * target.savedPhone. That body is posted to the configured change-password URL, and the reply goes
 * to SetPasswordCallback. A cancelable progress HUD is shown and kept in target.loadingDialog
 * while the request runs.
 */
package app.my.set.callback;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetOldPassChangeActivity;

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

/**
 * The type parameter lets any subclass of MySetOldPassChangeActivity use these bindings, and the
 * super call runs before any view below is looked up.
 */
public class OldPassChangeBinder<T extends MySetOldPassChangeActivity> extends HeaderBinding<T> {
    public OldPassChangeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // findRequiredView fails at bind time if the id is missing from the layout, using the
        // quoted text to name the field, and castView fails if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.set_oldpass_change_old, "field 'setOldpassChangeOld'");
        target.setOldpassChangeOld = finder.castView(view, R.id.set_oldpass_change_old, "field 'setOldpassChangeOld'", EditText.class);
        view = finder.findRequiredView(source, R.id.set_oldpass_change_new, "field 'setOldpassChangeNew'");
        target.setOldpassChangeNew = finder.castView(view, R.id.set_oldpass_change_new, "field 'setOldpassChangeNew'", EditText.class);
        view = finder.findRequiredView(source, R.id.set_oldpass_change_agin, "field 'setOldpassChangeAgin'");
        target.setOldpassChangeAgin = finder.castView(view, R.id.set_oldpass_change_agin, "field 'setOldpassChangeAgin'", EditText.class);
        view = finder.findRequiredView(source, R.id.set_oldpass_change_jinggao_image, "field 'setOldpassChangeJinggaoImage'");
        target.setOldpassChangeJinggaoImage = finder.castView(view, R.id.set_oldpass_change_jinggao_image, "field 'setOldpassChangeJinggaoImage'", ImageView.class);
        view = finder.findRequiredView(source, R.id.set_oldpass_change_jinggao_text, "field 'setOldpassChangeJinggaoText'");
        target.setOldpassChangeJinggaoText = finder.castView(view, R.id.set_oldpass_change_jinggao_text, "field 'setOldpassChangeJinggaoText'", TextView.class);
        // The description mentions onViewClicked, but the listener below does the save work inline
        // and never calls into the activity.
        view = finder.findRequiredView(source, R.id.set_oldpass_change_save, "field 'setOldpassChangeSave' and method 'onViewClicked'");
        target.setOldpassChangeSave = finder.castView(view, R.id.set_oldpass_change_save, "field 'setOldpassChangeSave'", TextView.class);
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a fast double tap does not post two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String oldpass = target.setOldpassChangeOld.getText().toString();
                String newpass = target.setOldpassChangeNew.getText().toString();
                String newpassagin = target.setOldpassChangeAgin.getText().toString();
                String s;
                // getText().toString() gives a String, so the length tests decide this branch. For
                // example, an empty confirmation lands here even when the other two fields are
                // filled.
                if (oldpass == null || oldpass.length() <= 0 || newpass == null || newpass.length() <= 0 ||
                        newpassagin == null || newpassagin.length() <= 0) {
                    s = "密码不能为空";
                    Toast toast = Toast.makeText(target, s, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else if (!newpass.equals(newpassagin)) {
                    s = "输入密码不一致";
                    Toast toast = Toast.makeText(target, s, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else {
                    int l = newpass.length();
                    // Only the new password's char count is checked, and both ends are allowed: 6
                    // and 16 pass, 5 and 17 fail. The failing path only recolours the warning
                    // widgets.
                    if (l < 6 || l > 16) {
                        target.setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                        target.setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(target, R.color.gril_end));
                    } else {
                        String md5password = "";
                        String oldmd5password = "";
                        // If hashing throws, the stack trace is printed, the empty-string defaults
                        // stay in place, and the request is still built with them.
                        try {
                            oldmd5password = CommonUtils.getInstance().md5(oldpass);
                            md5password = CommonUtils.getInstance().md5(newpass);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("id", target.savedPassword);
                            json.put("phone", target.savedPhone);
                            json.put("oldPassword", oldmd5password);
                            json.put("password", md5password);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //显示加载中
                        KProgressHUD loadingDialog = new KProgressHUD(target);
                        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                        loadingDialog.setLabel("密码修改中…");
                        // mProgressDialog is the HUD's underlying dialog. Making it cancelable
                        // lets the user close the spinner, and nothing here ties that to the
                        // request.
                        loadingDialog.mProgressDialog.setCancelable(true);
                        loadingDialog.show();
                        // Storing the HUD on the activity lets a response handler that only holds
                        // the activity find and dismiss this same instance.
                        target.loadingDialog = loadingDialog;

                        // The nulls fill the tag, params and headers slots. The final 0 is the
                        // request id, which comes back to the callback as its int argument.
                        PostStringRequest params = new PostStringRequest(AppConfig.getInstance().changePasswordUrl,
                                null, null, null,
                                json.toString(), MediaType.parse("application/json"), 0);
                        RequestCall executor = new RequestCall(params);
                        // execute is asynchronous, so the click handler returns at once. The new
                        // hash is handed to SetPasswordCallback along with the reply.
                        executor.execute(new SetPasswordCallback(target, md5password));
                    }
                }
            }
        });
    }

}
