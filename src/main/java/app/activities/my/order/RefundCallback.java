/*
 * Handles the server reply to a refund request made from the order adapter. A code of "200" is not
 * enough on its own: the boolean data field must also be true before the success toast and the
 * reload of orders from page 1. A false or absent data value gives a failure toast, any other code
 * shows the server's message, and a network error is only logged.
 */
package app.activities.my.order;

import android.util.Log;

import app.listeners.CommonUtils;
import util.log.LogUtils;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundCallback extends StringCallback {
    public final MyDingDanYiZhiFuAdapter adapter;

    public RefundCallback(MyDingDanYiZhiFuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        Log.e("dingdan", "退款失败");
    }

    @Override
    public void onResponse(String dataStr, int id) {
        LogUtils.logInfo("退款成功=", dataStr, "dingdan");
        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            String code = jsonObject.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // optBoolean yields false when data is missing or cannot be read as a boolean, so
                // such a reply counts as a failed refund.
                boolean faileOrSuccess = jsonObject.optBoolean("data");
                if (faileOrSuccess) {
                    CommonUtils.showCenterToast(adapter.fragment.getActivity(), "退款成功");
                    adapter.fragment.currentPage = 1;
                    adapter.fragment.orders.clear();
                    adapter.fragment.loadOrders();
                } else {
                    CommonUtils.showCenterToast(adapter.fragment.getActivity(), "退款失败");
                }
            } else {
                CommonUtils.showCenterToast(adapter.fragment.getActivity(), jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
