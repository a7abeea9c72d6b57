/*
 * Handles the server reply to a like request made through ZhiShiKuInforAdapter. It first dismisses
 * the adapter's progress dialog. On code "200" it clears the activity's comments, calls loadDetail
 * and shows a fixed toast; otherwise it toasts the server's message.
 */
package app.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;

import com.zhy.http.okhttp.callback.StringCallback;

import app.listeners.CommonUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

public class LikeCallback extends StringCallback {
    public final ZhiShiKuInforAdapter adapter;

    public LikeCallback(ZhiShiKuInforAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call httpCall, Exception e, int id) {
        Log.e("save","点赞失败");
        if(adapter.progressDialog!=null)
            adapter.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String stringBody, int id) {
        LogUtils.log("点赞成功",stringBody,"save");
        // Dismissed before parsing, so the dialog closes on a malformed body too.
        if(adapter.progressDialog!=null)
            adapter.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(stringBody);
            String code = jsonObject.getString("code");
            // On "200", the comments list is emptied before loadDetail runs, so no entry from
            // before the like remains in it when that call starts.
            if(code!=null && code.equals("200")){
                //点赞成功
                adapter.activity.comments.clear();
                adapter.activity.loadDetail();
                CommonUtils.showCenterToast(adapter.activity, "点赞成功");
            }else {
                // Unlike the optString in CancelLikeCallback, getString throws when "message" is
                // absent. The catch below then only prints the trace, and no toast appears.
                CommonUtils.showCenterToast(adapter.activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
