/*
 * Confirms a sex choice on the personal data screen. It shows the chosen option in the edit field,
 * closes the dialog, and posts a JSON update that carries the user id and a sex code. A spinner
 * stays up until NicknameUpdateCallback handles the reply.
 */
package app.ui.binding;

import android.view.View;

import app.listeners.AppConfig;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;

import app.misc.DialogUtils;

import okhttp3.MediaType;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.PostStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import com.kaopiz.kprogresshud.KProgressHUD;

public class SexSelectClickListener implements android.view.View.OnClickListener {
    private final MyPersonalDataActivity activity;
    private final String[] sexOptions;

    public SexSelectClickListener(MyPersonalDataActivity activity, String[] sexOptions) {
        this.activity = activity;
        this.sexOptions = sexOptions;
    }

    @Override
    public void onClick(View view) {
        // activity.retryCount must already hold a valid index into sexOptions, as set by the
        // number picker. An index outside the array throws ArrayIndexOutOfBoundsException before
        // anything is sent.
        activity.myPersonalDataUpdateSexEdit.setText(sexOptions[activity.retryCount]);
        DialogUtils.dismissDialog();
        String sex = sexOptions[activity.retryCount];
        // 性别转为接口参数：男=1，女=2，其他为空
        String sexCode = sex.equals("男") ? "1" : sex.equals("女") ? "2" : "";
        KProgressHUD loadingDialog = new KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据修改中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        // Stored on the activity so that the callback can dismiss this spinner when the reply
        // arrives.
        activity.loadingDialog = loadingDialog;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", activity.userId);
            jsonObject.put("sex", sexCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConfig.getInstance().updateUserInfoUrl;
        MediaType mediaType = MediaType.parse("application/json");
        String content = jsonObject.toString();
        // Posts the JSON body to the update URL with no tag, params or headers, and with request
        // id 0.
        PostStringRequest params = new PostStringRequest(url, null, null, null, content, mediaType, 0);
        new RequestCall(params).execute(new NicknameUpdateCallback(activity));
    }
}
