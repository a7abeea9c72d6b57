/*
 * Handles the reply to a coupon-claim request made from KeChengInforJuanAdapter. A JSON body whose
 * code is "200" shows a toast and reloads the adapter's activity coupons starting at page 1. Any
 * other code toasts the body's message, and onError only logs the exception.
 */
package app.binding.dialog;

import com.ralteto.app.activities.activity.adapter.infordialog.KeChengInforJuanAdapter;

import app.listeners.CommonUtils;

import util.log.LogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class KeChengInforJuanCallback extends StringCallback {
    public final KeChengInforJuanAdapter adapter;

    public KeChengInforJuanCallback(KeChengInforJuanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.logError(e, LogUtils.prefix("领取优惠券失败"), "juan");
    }

    @Override
    public void onResponse(String text, int id) {
        LogUtils.log("领取优惠券成功", text, "juan");

        try {
            JSONObject json = new JSONObject(text);
            // optString returns "" when code is absent, which fails the isEmpty check, and returns
            // "200" for a numeric 200, which passes. Afterwards text no longer holds the body.
            text = json.optString("code");
            if (!CommonUtils.isEmpty(text) && text.equals("200")) {
                CommonUtils.showToast(this.adapter.activity, "领取成功");
                // Reset to the first page and reload the coupons
                this.adapter.activity.couponPage = 1;
                this.adapter.activity.coupons.clear();
                this.adapter.activity.loadCoupons();
            } else {
                CommonUtils.showToast(this.adapter.activity, json.optString("message"));
            }
        } catch (JSONException e) {
            // A body that is not valid JSON ends here, with no toast and no reload.
            e.printStackTrace();
        }

    }
}
