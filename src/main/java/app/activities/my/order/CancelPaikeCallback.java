/*
 * Handles the server reply to a cancel-scheduling request made from the order adapter. When the
 * JSON body has code "200", it shows a confirmation toast and reloads the fragment's orders from
 * page 1. Any other code shows the server's message, and a network error is only logged.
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

public class CancelPaikeCallback extends StringCallback {
    /**
     * Used only to reach its fragment, for the activity, the paging state and the order list.
     */
    public final MyDingDanYiZhiFuAdapter adapter;

    public CancelPaikeCallback(MyDingDanYiZhiFuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        Log.e("dingdan", "取消排课失败");
    }

    @Override
    public void onResponse(String dataStr, int id) {
        LogUtils.logInfo("取消排课成功=", dataStr, "dingdan");
        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            String code = jsonObject.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                CommonUtils.showCenterToast(adapter.fragment.getActivity(), "已取消排课");
                // The page is reset to 1 and the list is emptied before loadOrders runs, so the
                // reload starts from an empty first page.
                adapter.fragment.currentPage = 1;
                adapter.fragment.orders.clear();
                adapter.fragment.loadOrders();
            } else {
                CommonUtils.showCenterToast(adapter.fragment.getActivity(), jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
