/*
 * Handles the server's answer to a posted reply. Both outcomes first dismiss the adapter's
 * progress dialog. A response whose code field is "200" shows a toast and reloads the activity's
 * comments; any other code shows the server's message, and a body that isn't valid JSON is only
 * printed.
 */
package app.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyResponseCallback extends StringCallback {
    public final ZhiShiKuInforAdapter adapter;
    public ReplyResponseCallback(ZhiShiKuInforAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("zhishiku", "回复失败");
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String jsonOb, int id) {
        Log.e("zhishiku", "回复成功" + jsonOb);
        // Dismissed before parsing, so the dialog closes even when the body can't be parsed.
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }

        try {
            JSONObject object = new JSONObject(jsonOb);
            String result = object.optString("code");

            // code is compared as the string "200". On success, the comments are cleared before
            // reloading so old entries are not shown twice.
            if (result != null && result.equals("200"))//成功
            {
                CommonUtils.showCenterToast(adapter.activity, "回复成功");
                adapter.activity.comments.clear();
                adapter.activity.loadDetail();
            } else {
                // optString yields an empty string when message is missing, so the toast can be
                // blank.
                CommonUtils.showCenterToast(adapter.activity, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
