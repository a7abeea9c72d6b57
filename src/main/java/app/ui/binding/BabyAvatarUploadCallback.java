/*
 * Handles the server reply to a baby avatar upload for MyBabyUpdateActivity. Both outcomes first
 * close the activity's progress dialog if it exists. On failure the callback logs and shows a
 * toast. On success it parses the body with Gson as an UploadResult, shows its message as a toast
 * and passes its data to the activity's saveBaby.
 */
package app.ui.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

import app.data.model.stub.UploadResult;
import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * @描述:    上传宝宝头像时的回调监听
 **/

public class BabyAvatarUploadCallback extends StringCallback {
    public final MyBabyUpdateActivity activity;

    public BabyAvatarUploadCallback(MyBabyUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("send", "上传图片失败");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        CommonUtils.showCenterToast(activity, "上传图片失败");
    }

    @Override
    public void onResponse(String path, int id) {
        LogUtils.info("上传图片成功=", path, "send");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Gson mapper = new Gson();
        UploadResult result;
        // If Gson cannot parse the body, result stays null, so neither the toast nor saveBaby runs
        // and the user sees no feedback.
        try {
            result = mapper.fromJson(path, UploadResult.class);
        } catch (JsonParseException e) {
            result = null;
        }
        if (result != null) {
            CommonUtils.showCenterToast(activity, result.message);
            // The picture was uploaded first; its stored address is saved with the other fields.
            activity.saveBaby(result.data);
        }
    }
}
