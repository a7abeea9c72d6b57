/*
 * Handles the reply to a coupon claim made from MyCouponEverDayAdapter. On both reply and error it
 * first dismisses the optional progress HUD. A code of "200" then shows a toast and reloads the
 * fragment's coupons from page 1. Any other code shows the server's message, and an error is only
 * logged.
 */
package app.activities.my.order;

import com.ralteto.app.activities.activity.adapter.my.MyCouponEverDayAdapter;

import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveCouponCallback extends StringCallback {
    public final MyCouponEverDayAdapter adapter;
    public final com.kaopiz.kprogresshud.KProgressHUD listener;

    public ReceiveCouponCallback(MyCouponEverDayAdapter myCouponEverDayAdapter, com.kaopiz.kprogresshud.KProgressHUD dialog) {
        this.adapter = myCouponEverDayAdapter;
        this.listener = dialog;
    }

    @Override
    public void onResponse(String str, int i) {
        LogUtils.log("领取优惠券成功", str, "juan");
        // The HUD is dismissed before parsing, so a reply that is not JSON still closes it. The
        // null check allows the callback to be built without a HUD.
        com.kaopiz.kprogresshud.KProgressHUD loadingDialog = this.listener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("code");
            if (!CommonUtils.isEmpty(optString) && optString.equals("200")) {
                CommonUtils.showToast(adapter.fragment.getContext(), "领取成功");
                // Page and list are reset before loadCoupons, so that call runs with page at 1 and
                // an empty coupons list.
                adapter.fragment.page = 1;
                adapter.fragment.coupons.clear();
                adapter.fragment.loadCoupons();
                return;
            }
            CommonUtils.showToast(adapter.fragment.getContext(), jSONObject.optString("message"));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception exception, int code) {
        LogUtils.logError(exception, LogUtils.builder("领取优惠券失败"), "juan");
        com.kaopiz.kprogresshud.KProgressHUD loadingDialog = this.listener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
