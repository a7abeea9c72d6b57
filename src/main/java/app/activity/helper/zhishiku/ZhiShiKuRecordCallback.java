/*
 * Receives the reply to a record request and only logs the outcome: code "200" logs success, while
 * any other code or a request failure logs failure, and nothing on screen changes. The activity
 * passed in is not kept.
 */
package app.activity.helper.zhishiku;

import android.util.Log;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiShiKuRecordCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public ZhiShiKuRecordCallback(ZhiShiKuInforActivity activity) {
    }

    @Override
    public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
        Log.e("save", "记录失败");
    }

    @Override
    public void onResponse(String strResult, int id) {
        util.log.LogUtils.log("记录成功", strResult, "save");
        try {
            JSONObject jsonObject = new JSONObject(strResult);
            // A missing code throws JSONException here, which is only printed.
            String resultCode = jsonObject.getString("code");
            if (resultCode != null && resultCode.equals("200")) {
                Log.e("add", "记录成功");
            } else {
                Log.e("save", "记录失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
