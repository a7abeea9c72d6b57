/*
 * Receives the result of an avatar image upload from the personal data screen. Both outcomes first
 * dismiss the activity's loading dialog if one is set. A failure shows a fixed "upload failed"
 * toast, and a success shows the message field of the parsed UploadResult.
 */
package app.ui.binding;

import android.util.Log;

import app.data.model.stub.UploadResult;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;

import java.io.File;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

import util.log.LogUtils;

public class AvatarUploadCallback extends StringCallback {
    private final MyPersonalDataActivity activity;
    private final File imageFile;

    public AvatarUploadCallback(MyPersonalDataActivity activity, File imageFile) {
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("send", "上传图片失败");
        // Guarded because loadingDialog is a shared activity field that may be null. Dismissing it
        // here keeps the spinner from staying on screen after a failed upload.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        CommonUtils.showCenterToast(activity, "上传图片失败");
    }

    @Override
    public void onResponse(String responseStr, int id) {
        LogUtils.logInfo("上传图片成功=", responseStr, "send");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // A toast is shown only if the body parses into a UploadResult. Nothing is shown
        // when parsing fails.
        UploadResult result;
        try {
            result = new Gson().fromJson(responseStr, UploadResult.class);
        } catch (JsonParseException e) {
            result = null;
        }
        if (result != null) {
            CommonUtils.showCenterToast(activity, result.message);
        }
    }
}
