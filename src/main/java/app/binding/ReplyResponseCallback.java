package app.binding;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;

import app.listeners.CommonUtils;

import e.a0.a.a.e.b_2;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply request started from ZhiShiKuInforAdapter. Both overrides dismiss the progress
 * dialog first.
 */
public class ReplyResponseCallback extends b_2 {
    public final ZhiShiKuInforAdapter adapter;
    public ReplyResponseCallback(ZhiShiKuInforAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(Call call, Exception e, int id) {
        Log.e("zhishiku", "回复失败");
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }
    }

    @Override
    public void b(Object response, int id) {
        // The response is cast to String; any other type throws ClassCastException here.
        String jsonOb = (String) response;
        Log.e("zhishiku", "回复成功" + jsonOb);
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
                // Any other code shows the server message; a missing message shows an empty toast.
                CommonUtils.showCenterToast(adapter.activity, object.optString("message"));
            }
        } catch (JSONException e) {
            // A body that is not JSON only prints the stack trace. The user sees no toast.
            e.printStackTrace();
        }
    }
}
