/*
 * Parses the server's reply to the signup coupon gift request and updates the activity's coupon
 * row. A non-empty records list shows baomingSuccessGetjuan, and the first record's start and end
 * timestamps are turned into a dotted date range in baomingSuccessDuihuanTime. An empty records
 * list hides the row. Both fields must already be set, as SignupSuccessViewBinder does, before a
 * response arrives.
 */
package app.baoming.pay;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingSuccessActivity;

import com.zhy.http.okhttp.callback.StringCallback;
import util.log.LogUtils;
import app.listeners.CommonUtils;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupGiftCouponCallback extends StringCallback {
    /**
     * Activity whose coupon views are changed. It is read only inside onResponse.
     */
    public final BaoMingSuccessActivity activity;

    public SignupGiftCouponCallback(BaoMingSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure is only logged, so the coupon views keep whatever state the layout
        // gave them.
        Log.e("baoming", "报名成功送礼品卷失败");
    }

    @Override
    public void onResponse(String res, int id) {
        // Logs the raw body before parsing, so a malformed reply is still visible in the log.
        LogUtils.log("报名成功送礼品卷成功=", res, "baoming");

        try {
            JSONObject jsonObject = new JSONObject(res);
            String code = jsonObject.optString("code");
            // Only the exact string "200" counts as success. Any other code, including a missing
            // one, shows the reply's message as a centered toast.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject data = jsonObject.optJSONObject("data");
                // A success reply without a data object changes no view and shows no toast.
                if (data != null) {
                    JSONArray array = data.optJSONArray("records");
                    if (array != null && array.length() > 0) {
                        activity.baomingSuccessGetjuan.setVisibility(View.VISIBLE);
                        // Only the first record's dates are shown, even when several coupons are
                        // returned.
                        JSONObject object1 = (JSONObject) array.opt(0);
                        if (object1 != null) {
                            String couponStartTime = object1.optString("couponStartTime");
                            String coupongEndTime = object1.optString("couponEndTime");

                            // These defaults stay empty when a timestamp is absent or cannot be
                            // formatted, giving a label such as "兑换时间：-".
                            String startTimeStr = "";
                            String endTimeStr = "";

                            if (!CommonUtils.isEmpty(couponStartTime)) {
                                Log.e("manjian", "获取startime=" + couponStartTime);
                                // A value longer than 10 characters loses its last three. A
                                // 13-digit millisecond timestamp thus becomes a 10-digit second
                                // count before timestampToDate is called.
                                if (couponStartTime.length() > 10) {
                                    couponStartTime = couponStartTime.substring(0, (couponStartTime.length() - 3));

                                }
                                couponStartTime = CommonUtils.getInstance().timestampToDate(couponStartTime);
                                if (!CommonUtils.isEmpty(couponStartTime)) {
                                    // Keeps the text before the first space and turns dashes into
                                    // dots, so a formatted value "a-b-c d" becomes "a.b.c".
                                    String[] time = couponStartTime.split(" ");
                                    if (time != null && time.length > 0) {
                                        String date = time[0];
                                        date = date.replace("-", ".");
                                        startTimeStr = date;
                                    }
                                }
                            }

                            // This check differs from the start-time check: it rejects only null
                            // and the literal text "null", so an empty value still reaches
                            // timestampToDate.
                            if (coupongEndTime != null && !coupongEndTime.equals("null")) {
                                if (coupongEndTime.length() > 10) {
                                    coupongEndTime = coupongEndTime.substring(0, coupongEndTime.length() - 3);

                                }
                                coupongEndTime = CommonUtils.getInstance().timestampToDate(coupongEndTime);
                                if (!CommonUtils.isEmpty(coupongEndTime)) {
                                    String[] time = coupongEndTime.split(" ");
                                    if (time != null && time.length > 0) {
                                        String date = time[0];
                                        date = date.replace("-", ".");
                                        endTimeStr = date;
                                    }
                                }
                            }

                            // Joins both ends with a dash. Either side may be empty when its
                            // timestamp was missing.
                            activity.baomingSuccessDuihuanTime.setText("兑换时间：" + startTimeStr + "-" + endTimeStr);
                        }
                    } else {
                        activity.baomingSuccessGetjuan.setVisibility(View.GONE);
                    }
                }
            } else {
                CommonUtils.showCenterToast(
                        activity,
                        jsonObject.optString("message")
                );
            }

        } catch (JSONException e) {
            // Unparseable JSON is only printed. No view changes and no toast is shown.
            e.printStackTrace();
        }

    }
}
