/*
 * Handles the result of an image upload started from MyAddBabyMessageActivity. Both outcomes close
 * the activity's loading dialog. A failure shows an error toast. A parsed success shows the
 * server's message and passes the returned data to saveBaby.
 */
package app.ui.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.my.MyAddBabyMessageActivity;

import app.data.model.stub.UploadResult;
import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import okhttp3.Call;

/**
 * 上传图片结果回调
 */
public class ImageUploadCallback extends StringCallback {

    public ImageUploadCallback(MyAddBabyMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the loadingDialog field and the saveBaby method are reached through this reference.
     */
    public final MyAddBabyMessageActivity activity;

    /**
     * On failure the dialog's dismiss() runs before the toast. The dialog is read from the activity at
     * callback time and may be null.
     */
    @Override
    public void onError(Call call, Exception error, int id) {
        Log.e("send", "上传图片失败");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        CommonUtils.showCenterToast(activity, "上传图片失败");
    }

    @Override
    public void onResponse(String result, int id) {
        LogUtils.log("上传图片成功=", result, "send");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        UploadResult uploadResponse;
        try {
            // A body that is not valid JSON for UploadResult raises JsonParseException, which
            // leaves uploadResponse null. Then neither the toast nor saveBaby runs, and the user
            // sees no message.
            uploadResponse = new Gson().fromJson(result, UploadResult.class);
        } catch (JsonParseException e) {
            uploadResponse = null;
        }
        if (uploadResponse != null) {
            CommonUtils.showCenterToast(activity, uploadResponse.message);
            activity.saveBaby(uploadResponse.data);
        }
    }

}
