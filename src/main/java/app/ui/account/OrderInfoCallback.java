/*
 * Takes the reply to a request for the withdrawable amount and order numbers and writes it into
 * MyZhangDanTiXianActivity. On code 200, data.withdrawAmount goes into both the amount edit field
 * and the all-amount view, and data.orderIds goes into withdrawOrderNo; each is written only when
 * non-empty. Any other code shows the server's message. Errors are only logged, because this
 * callback holds no HUD.
 */
package app.ui.account;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianActivity;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import util.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoCallback extends StringCallback {
    public final MyZhangDanTiXianActivity activity;

    public OrderInfoCallback(MyZhangDanTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.logError(e, LogUtils.builder("获取全部订单金额和订单编号失败="), "my");
    }

    @Override
    public void onResponse(String json, int i) {
        LogUtils.logResponse("获取全部订单金额和订单编号成功=", json, "my");
        try {
            JSONObject resultJson = new JSONObject(json);
            // optString returns an empty string, not null, when code is missing, so such a reply
            // goes to the else branch.
            String code = resultJson.optString("code");
            if (code != null && code.equals("200")) {
                JSONObject data = resultJson.optJSONObject("data");
                if(data != null) {
                    // optString turns a numeric amount into text, so 12.5 becomes "12.5". A
                    // missing key gives an empty string, and then both views keep their current
                    // text.
                    String money = data.optString("withdrawAmount");
                    if(!CommonUtils.isEmpty(money)){
                        activity.zhangdanTixianJineEdit.setText(""+money);
                        activity.zhangdanTixianJineAll.setText(""+money);
                    }
                    String ids = data.optString("orderIds");
                    if (!CommonUtils.isEmpty(ids)) {
                        // This is overwritten only when the server sends non-empty ids, so an
                        // earlier value survives a reply without them.
                        activity.withdrawOrderNo = ids;
                    }
                }
            } else {
                // A missing message gives the toast helper an empty string.
                CommonUtils.showCenterToast(activity, resultJson.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
