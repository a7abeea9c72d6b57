/*
 * Handles a string HTTP response listing coupon records and updates the purchase-success screen
 * from it. A response with code 200 and a non-empty records array shows the coupon row. It also
 * writes the first record's start and end times, as dotted day strings, into the exchange-time
 * text. An empty or missing array hides the row. Any other code shows the server's message as a
 * centered toast. Malformed JSON is printed and otherwise ignored, and a failed request is only
 * logged.
 */
package app.baoming.pay;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuySuccessActivity;

import app.listeners.CommonUtils;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuySuccessGiftCallback extends com.zhy.http.okhttp.callback.StringCallback {
    /**
     * The activity whose coupon row and exchange-time text this callback updates; it is set once
     * in the constructor.
     */
    public final BaoMingBuySuccessActivity activity;

    // request failed
    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("baoming","购买成功送礼品卷失败");
    }

    // request succeeded
    @Override
    public void onResponse(String res, int id) {
        Log.e("baoming", "购买成功送礼品卷成功=" + res);
        try {
            JSONObject object = new JSONObject(res);
            String code = object.optString("code");
            // The code is compared as a string; optString converts a numeric 200 in the JSON to
            // the text 200, so both forms match.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONObject data = object.optJSONObject("data");
                // When data is absent, nothing on the screen changes and the coupon row keeps
                // whatever visibility it had.
                if (data != null) {
                    JSONArray records = data.optJSONArray("records");
                    if (records != null && records.length() > 0) {
                        // The row is made visible before the first record is checked, so a null
                        // first entry leaves the row shown with its previous exchange-time text.
                        activity.baomingBuySuccessGetjuan.setVisibility(View.VISIBLE);
                        JSONObject itemObject = (JSONObject) records.opt(0);
                        if (itemObject != null) {
                            String startTime = itemObject.optString("couponStartTime");
                            String endTime = itemObject.optString("couponEndTime");
                            String timeaa = "";
                            String time = "";
                            if (!CommonUtils.isEmpty(startTime)) {
                                Log.e("manjian", "获取startime=" + startTime);
                                //时间戳有13位，需要去掉后面的三位
                                if (startTime.length() > 10) {
                                    // Example: a 13-character millisecond value 1234567890123
                                    // becomes 1234567890, while a 10-character value passes
                                    // through unchanged.
                                    startTime = startTime.substring(0, startTime.length() - 3);
                                }
                                // The converted text is cut at the first space and its dashes
                                // become dots, so text shaped like yyyy-MM-dd HH:mm keeps only
                                // yyyy.MM.dd.
                                String striptimea = CommonUtils.getInstance().timestampToDate(startTime);
                                if (!CommonUtils.isEmpty(striptimea)) {
                                    String[] split = striptimea.split(" ");
                                    if (split != null && split.length > 0) {
                                        String striptime = split[0];
                                        //用“.”隔开时间
                                        timeaa = striptime.replace("-", ".");
                                    }
                                }
                            }
                            // The end time is skipped only when it is missing as null or is the
                            // text null. optString returns that text for a JSON null value.
                            if (endTime != null && !endTime.equals("null")) {
                                //时间戳有13位，需要去掉后面的三位
                                if (endTime.length() > 10) {
                                    endTime = endTime.substring(0, endTime.length() - 3);
                                }
                                String format = CommonUtils.getInstance().timestampToDate(endTime);
                                if (!CommonUtils.isEmpty(format)) {
                                    String[] split = format.split(" ");
                                    if (split != null && split.length > 0) {
                                        String striptime = split[0];
                                        //用“.”隔开时间
                                        time = striptime.replace("-", ".");
                                    }
                                }
                            }
                            // Either side may be empty when its timestamp was absent or did not
                            // convert. The text is then just the label, one date and the dash.
                            activity.baomingBuySuccessDuihuanTime.setText("兑换时间：" + timeaa + "-" + time);
                        }
                    } else {
                        //没有列表
                        activity.baomingBuySuccessGetjuan.setVisibility(View.GONE);
                    }
                }
            } else {
                String message = object.optString("message");
                // For any code other than 200, the server's message is shown instead of touching
                // the coupon row.
                CommonUtils.showCenterToast(activity, message);
            }
        } catch (JSONException e) {
            // A parse failure only prints the stack trace, so the screen stays as it was.
            e.printStackTrace();
        }
    }

    public BuySuccessGiftCallback(BaoMingBuySuccessActivity activity) {
        this.activity = activity;
    }
}
