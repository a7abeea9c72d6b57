/*
 * Handles the coupon list request. Failures are only logged. A reply is parsed as JSON, and its
 * code decides between two outcomes: a toast with the server message, or handing the data array to
 * the activity's static setup method.
 */
package app.feedback.coupon;

import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import util.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponDataCallback extends StringCallback  {
    public final MyCouponActivity activity;
    public CouponDataCallback(MyCouponActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.logError(e, LogUtils.newMessage("获取优惠卷数据失败"), "coupon");
    }

    @Override
    public void onResponse(String resultStr, int id) {
        LogUtils.logValue("获取优惠卷数据成功=", resultStr, "coupon");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resultStr);
            String code = jsonObject.optString("code");
            // A missing code, or any value but "200", counts as failure. For
            // {"code":"500","message":"x"}, the toast shows "x".
            if (CommonUtils.isEmpty(code) || !code.equals("200")) {
                CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
            } else {
                JSONArray array = jsonObject.optJSONArray("data");
                // An absent, non-array or empty "data" leaves the screen unchanged. For example,
                // {"code":"200","data":[]} shows nothing.
                if (array != null && array.length() > 0) {
                    MyCouponActivity.setupCoupons(activity,array);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and no toast appears.
            e.printStackTrace();
        }
    }
}
