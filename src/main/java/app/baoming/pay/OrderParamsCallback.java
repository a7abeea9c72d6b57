/*
 * Handles the payment-parameter response. On code "200" with non-empty data, it hands the data to
 * the payment runnable chosen by activity.payType, which PaySelectItemClick sets. payType 1 copies
 * seven fields from a JSON object into the activity's pay* fields and starts wxPayRunnable on a
 * new thread. payType 2 stores the raw string as alipayOrderInfo and starts alipayRunnable. Any
 * other payType does nothing.
 */
package app.baoming.pay;

import android.util.Log;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderParamsCallback extends StringCallback {

    private final BaoMingBuyActivity activity;

    public OrderParamsCallback(final BaoMingBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response, int id) {

        final String resultStr = response;
        LogUtils.logConcat("获取订单参数成功=", resultStr, "baoming");

        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String code = jsonObject.optString("code");
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {

                String dataStr = jsonObject.optString("data");
                if (!CommonUtils.isEmpty(dataStr)) {

                    if (this.activity.payType == 1) {

                        // Here data must be a JSON object; if it is not, the constructor throws,
                        // the catch runs and no thread starts.
                        final JSONObject dataJSONObject = new JSONObject(dataStr);

                        this.activity.payTitle = dataJSONObject.optString("appid");
                        this.activity.payBody = dataJSONObject.optString("noncestr");
                        this.activity.payMethodCode = dataJSONObject.optString("package");
                        this.activity.payChannel = dataJSONObject.optString("partnerid");
                        this.activity.payMchId = dataJSONObject.optString("prepayid");
                        this.activity.payTradeType = dataJSONObject.optString("sign");
                        this.activity.payNotifyUrl = dataJSONObject.optString("timestamp");

                        // The fields are written before start(), so the new thread sees them; each
                        // response creates a fresh Thread.
                        Thread wxpayThread = new Thread(this.activity.wxPayRunnable);
                        wxpayThread.start();

                    } else if (this.activity.payType == 2) {

                        // For payType 2 the data string is passed on unparsed.
                        this.activity.alipayOrderInfo = dataStr;

                        Thread alipayThread = new Thread(this.activity.alipayRunnable);
                        alipayThread.start();

                    }

                }

            } else {
                // An empty or non-"200" code shows the server message, and no thread starts.
                CommonUtils.showCenterToast(this.activity, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("baoming", "获取支付参数失败");
    }

}
