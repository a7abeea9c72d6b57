/*
 * Handles the reply to a schedule confirmation for a list of paid orders. When the reply's code is
 * "200" it shows a toast and reloads the fragment's orders from page 1; any other code shows the
 * server's message instead. It writes the fragment's currentPage and orders through
 * adapter.fragment.
 */
package app.activities.my.order;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmScheduleCallback extends StringCallback {
    public final MyDingDanYiZhiFuAdapter adapter;

    public ConfirmScheduleCallback(MyDingDanYiZhiFuAdapter myDingDanYiZhiFuAdapter) {
        this.adapter = myDingDanYiZhiFuAdapter;
    }

    @Override
    public void onResponse(String str, int i) {
        LogUtils.log("确认排课成功=", str, "dingdan");
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("code");
            // optString gives an empty string when "code" is absent, so such a reply fails the
            // equals("200") test and ends in the message toast.
            if (!CommonUtils.isEmpty(optString) && optString.equals("200")) {
                CommonUtils.showToast(adapter.fragment.getContext(), "已确认排课");
                // Page and list are reset before loadOrders, so that call runs with currentPage at
                // 1 and an empty orders list.
                adapter.fragment.currentPage = 1;
                adapter.fragment.orders.clear();
                adapter.fragment.loadOrders();
                return;
            }
            CommonUtils.showToast(adapter.fragment.getContext(), jSONObject.optString("message"));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception exception, int code) {
        Log.e("dingdan", "确认排课失败");
    }
}
