/*
 * Callback for the add-share-record request: success and failure are only logged under the "infor"
 * tag, and the activity passed in is not kept.
 */
package app.ui.informetion;

import android.util.Log;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * 添加分享记录 Callback
 */
public class ShareRecordCallback extends StringCallback {

    public ShareRecordCallback(KeChengInformetionActivity kechengInformetionActivity) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("infor", "添加分享记录失败");
    }

    @Override
    public void onResponse(String result, int id) {
        LogUtils.logValue("添加分享记录成功=", result,"infor");
    }
}
