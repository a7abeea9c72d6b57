/*
 * Handles the server reply to a cancel-like request made through ZhiShiKuInforAdapter. On either
 * outcome it closes the adapter's progress dialog. On code "200" it empties the activity's
 * comments, calls loadDetail and shows a fixed toast; on any other code it toasts the server's
 * message.
 */
package app.binding;

import android.util.Log;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class CancelLikeCallback extends StringCallback {
    public final ZhiShiKuInforAdapter adapter;

    public CancelLikeCallback(ZhiShiKuInforAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call httpCall, Exception e, int id) {
        Log.e("save","取消点赞失败");
        if(adapter.progressDialog!=null)
            adapter.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String stringBody, int id) {
        LogUtils.log("取消点赞成功",stringBody,"save");
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        if(adapter.progressDialog!=null)
            adapter.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(stringBody);
            // getString throws if "code" is absent; the JSONException is caught below and only
            // printed, so no toast appears.
            String code = jsonObject.getString("code");
            if(code!=null && code.equals("200")){
                //取消点赞成功
                adapter.activity.comments.clear();
                adapter.activity.loadDetail();
                CommonUtils.showCenterToast(adapter.activity, "已取消点赞");
            }else {
                // optString is used here, so a reply without "message" does not throw.
                CommonUtils.showCenterToast(adapter.activity, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
