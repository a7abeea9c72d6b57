/*
 * Handles the sign-up response. On success it shows a toast and opens BaoMingSuccessActivity,
 * carrying the price and ids gathered earlier on BaoMingBuyActivity; otherwise the server message
 * is shown.
 */
package app.baoming.pay;

import android.content.Intent;
import android.util.Log;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;
import com.ralteto.app.activities.activity.home.pay.BaoMingSuccessActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpResultCallback extends StringCallback {

    private final BaoMingBuyActivity activity;

    public SignUpResultCallback(final BaoMingBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response, int id) {

        final String resultStr = response;
        LogUtils.logConcat("报名成功=", resultStr, "pay");

        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String code = jsonObject.optString("code");
            // Only code "200" leads to the success screen. Any other code shows the server
            // message.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {

                CommonUtils.showCenterToast(this.activity, "报名成功");

                final Intent intent = new Intent(this.activity, BaoMingSuccessActivity.class);
                // jiage is the static payPrice set by CourseDetailCallback, sent as a double.
                // jg_id and kc_id are businessId and courseId from the same response, and orderNo
                // is read from the activity as it stands.
                intent.putExtra("jiage", BaoMingBuyActivity.payPrice);
                intent.putExtra("orderNo", this.activity.orderNo);
                intent.putExtra("jg_id", this.activity.businessId);
                intent.putExtra("kc_id", this.activity.courseId);

                // This callback only starts the new screen; it does not finish the purchase
                // activity.
                this.activity.startActivity(intent);

            } else {
                CommonUtils.showCenterToast(this.activity, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure only logs under the pay tag; no toast is shown.
        Log.e("pay", "报名失败");
    }

}
