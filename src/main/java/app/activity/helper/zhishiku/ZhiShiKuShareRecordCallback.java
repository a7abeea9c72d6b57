/*
 * Receives the reply to a share-record request and only logs the outcome: code "200" logs success,
 * while any other code or a request failure logs failure, with no change on screen. The activity
 * passed in is not kept.
 */
package app.activity.helper.zhishiku;

import android.util.Log;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiShiKuShareRecordCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public ZhiShiKuShareRecordCallback(ZhiShiKuInforActivity activity) {
    }

    @Override
    public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
        Log.e("save", "添加分享记录失败");
    }

    @Override
    public void onResponse(String strResult, int id) {
        util.log.LogUtils.log("添加分享记录成功", strResult, "save");

        try {
            JSONObject jsonObject = new JSONObject(strResult);
            // A missing code throws JSONException here; the catch only prints the trace.
            String resultCode = jsonObject.getString("code");
            if (resultCode != null && resultCode.equals("200")) {
                Log.e("add", "分享记录成功");
            } else {
                Log.e("save", "分享记录失败");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
