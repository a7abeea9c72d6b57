/*
 * Handles the server's reply to an order delete made from MyDingDanShouHouAdapter. On code "200"
 * it shows a toast and reloads the fragment's orders from the first page. Otherwise it toasts the
 * server's message. A failed request only writes to the log.
 */
package app.activities.my.order;

import android.util.Log;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanShouHouAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import util.log.LogUtils;

public class DeleteOrderCallback extends StringCallback {
    public final MyDingDanShouHouAdapter adapter;

    public DeleteOrderCallback(MyDingDanShouHouAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("dingdan", "删除订单失败");
    }

    @Override
    public void onResponse(String s, int id) {
        LogUtils.logResponse("删除订单成功=",s,"dingdan");
        try {
            JSONObject object = new JSONObject(s);
            // getString throws JSONException when "code" is missing. That case ends in the catch
            // block with no toast and no reload.
            String code = object.getString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showToast(adapter.fragment.getActivity(), "删除成功");
                // The page counter and the order list are reset before loadOrders is called, so
                // the reload runs against page 1 and an empty list.
                adapter.fragment.currentPage = 1;
                adapter.fragment.orders.clear();
                adapter.fragment.loadOrders();
            }else {
                // A reply with no "message" makes getString throw, so the user sees no toast.
                CommonUtils.showToast(adapter.fragment.getActivity(), object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
