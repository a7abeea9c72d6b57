/*
 * Handles the reply to a posted comment on ZhiShiKuInforActivity. Either outcome first dismisses
 * the activity's progress dialog. A reply whose "code" is "200" clears the input box and the
 * activity's comment list, then calls loadDetail to fetch the page again; any other code shows the
 * reply's "message" as a toast.
 */
package app.activity.helper.zhishiku;

import android.util.Log;

import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiShiKuCommentCallback extends StringCallback {
    public final ZhiShiKuInforActivity activity;

    public ZhiShiKuCommentCallback(ZhiShiKuInforActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("zhishiku", "评论失败");
        if(activity.progressDialog != null) activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtils.log("评论成功", response, "zhishiku");
        // Dismissed before parsing, so the dialog closes even when the body is not JSON and the
        // catch below only prints the trace.
        if(activity.progressDialog != null) activity.progressDialog.dismiss();
        try {
            JSONObject result = new JSONObject(response);
            String code = result.optString("code");
            if (code != null && code.equals("200")) {
                CommonUtils.showCenterToast(activity, "评论成功");
                activity.zhishikuInforFootEdit.setText("");
                activity.comments.clear();
                activity.loadDetail();
            } else {
                String message = result.optString("message");
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
