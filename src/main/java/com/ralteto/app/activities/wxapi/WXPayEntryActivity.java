/*
 * Handles a pay result intent once and then closes. onResp checks the command type and error code
 * extras, shows a toast and, on success, starts BaoMingBuySuccessActivity with the price and order
 * data saved before the request. Both a new launch and a relaunch of the running instance go
 * through onResp.
 */
package com.ralteto.app.activities.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuySuccessActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

/**
 * WeChat hands the result of a pay request (command type 5) to this activity. errCode 0 is paid
 * and opens the purchase success screen for the order that the sign-up form saved; -2 is a cancel;
 * anything else a failure. The form stays open under it in every case.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onResp(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent);
        onResp(intent);
    }

    public void onResp(Intent resp) {
        if (resp.getIntExtra("_wxapi_command_type", 0) == 5) {
            // A missing error code defaults to -1 and so counts as a failure.
            int errCode = resp.getIntExtra("_wxapi_baseresp_errcode", -1);
            if (errCode == 0) {
                CommonUtils.showCenterToast(this, "支付成功");
                Intent intent = new Intent(this, BaoMingBuySuccessActivity.class);
                // The price is read from a static field on BaoMingBuyActivity, and the order,
                // orgId, courseId and couponMoney values from AppPreferences; none of them come
                // from the result intent.
                intent.putExtra("jiage", BaoMingBuyActivity.payPrice);
                intent.putExtra("orderNo", AppPreferences.getInstance().getString2(this, AppPreferences.getInstance().order));
                intent.putExtra("jg_id", AppPreferences.getInstance().getString2(this, AppPreferences.getInstance().orgId));
                intent.putExtra("kc_id", AppPreferences.getInstance().getString2(this, AppPreferences.getInstance().courseId));
                intent.putExtra("couponMoney", AppPreferences.getInstance().getString2(this, AppPreferences.getInstance().couponMoney));
                startActivity(intent);
            } else if (errCode == -2) {
                CommonUtils.showCenterToast(this, "取消支付");
            } else {
                CommonUtils.showCenterToast(this, "支付失败");
            }
        }
        // Finishes for every intent, including other command types, so the activity never stays on
        // screen.
        finish();
    }
}
