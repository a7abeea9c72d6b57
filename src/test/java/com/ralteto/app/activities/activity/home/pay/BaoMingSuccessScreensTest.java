/*
 * Drives the two screens shown after paying for or signing up to a course, against the
 * DetailsSupport server started once for the class. Each test builds the screen from the extras
 * that paid() sets. It checks the header and the price shown, then waits for the gift-coupon
 * banner that the server reply controls, and finally checks which screen a footer button opens.
 * The banner is filled in asynchronously, so its checks go through waitFor rather than a direct
 * assertion.
 */
package com.ralteto.app.activities.activity.home.pay;

import static apiserver.DetailsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;

import apiserver.DetailsSupport;

@RunWith(RobolectricTestRunner.class)
public class BaoMingSuccessScreensTest {

    /**
     * The server is started once for the whole class and stopped after the last test, so both
     * tests share it.
     */
    @BeforeClass
    public static void startServer() {
        DetailsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        DetailsSupport.stop();
    }

    /**
     * Before every test the stored preferences are reset and the phone is logged in again, so the
     * screens can load the coupon as that user.
     */
    @Before
    public void fresh() {
        DetailsSupport.freshPreferences();
        DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000031");
    }

    /** The extras the order form puts after a payment or a sign-up. */
    static Intent paid(Class<?> screen, double price, String businessId, String courseId) {
        // The intent names the screen it is built for, and the test then passes the same intent to
        // buildActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The price is stored as a double, so the screen that reads "jiage" shows its Java text
        // form.
        intent.putExtra("jiage", price);
        intent.putExtra("orderNo", "NO1");
        intent.putExtra("jg_id", businessId);
        intent.putExtra("kc_id", courseId);
        return intent;
    }

    /** The purchase success screen shows the price paid and the institution's gift coupon; "my orders" opens the orders. */
    @Test
    public void purchaseSuccessShowsPriceAndGift() {
        BaoMingBuySuccessActivity activity = Robolectric.buildActivity(BaoMingBuySuccessActivity.class,
                paid(BaoMingBuySuccessActivity.class, 980.0, "199", "1269810503286091780")).setup().get();
        assertEquals("支付成功", activity.header_moddle_title.getText().toString());
        // The double 980.0 prints as "980.0" and gets the currency sign in front, so the label
        // reads "￥980.0" and not "￥980".
        assertEquals("￥980.0", activity.baomingBuySuccessMoney.getText().toString());
        // Business 199 has a gift coupon on the server. The banner turns visible only once that
        // reply arrives, so the test polls until it does.
        waitFor(() -> activity.baomingBuySuccessGetjuan.getVisibility() == View.VISIBLE);
        // The exchange period comes from the coupon data that the server returns for business 199
        // with this course.
        assertEquals("兑换时间：2026.01.01-2099.12.31", activity.baomingBuySuccessDuihuanTime.getText().toString());
        activity.findViewById(R.id.baoming_buy_look_dingdan).performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue of started
        // activities.
        assertEquals(MyDingDanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sign-up success screen hides the gift banner when the institution gives none; "my coupons" opens the coupons. */
    @Test
    public void signUpSuccessWithoutGift() {
        // A price of 0.0 and business 558 make the sign-up case, and the server has no gift for
        // 558.
        BaoMingSuccessActivity activity = Robolectric.buildActivity(BaoMingSuccessActivity.class,
                paid(BaoMingSuccessActivity.class, 0.0, "558", "1269810503286091779")).setup().get();
        assertEquals("报名课程成功", activity.header_moddle_title.getText().toString());
        // Polling means the GONE check holds even if the server reply changes the banner after
        // setup.
        waitFor(() -> activity.baomingSuccessGetjuan.getVisibility() == View.GONE);
        activity.findViewById(R.id.baoming_success_look_youhuijuan).performClick();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
