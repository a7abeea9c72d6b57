/*
 * Tests the sign-up order form against the DetailsSupport server. parent() logs in and adds two
 * babies and a received 50-yuan coupon. open() builds the form for a set meal id and waits for the
 * title and babies. Payment answers come from PayTask.paid and MMessageActV2.paid, static flags a
 * test sets before paying and the @After method resets. Orders are checked through the last server
 * row for this user: child, set meal, payment type, amount and status. Each test uses its own
 * phone number, because server rows persist across the class.
 */
package com.ralteto.app.activities.activity.home.pay;

import static apiserver.DetailsSupport.dialogView;
import static apiserver.DetailsSupport.rows;
import static apiserver.DetailsSupport.str;
import static apiserver.DetailsSupport.tapRow;
import static apiserver.DetailsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyAddBabyActivity;
import com.ralteto.app.activities.wxapi.WXPayEntryActivity;

import apiserver.DetailsSupport;

@RunWith(RobolectricTestRunner.class)
public class BaoMingBuyActivityTest {
    /**
     * The account id set by parent() or logIn. lastOrder() uses it to find this test's orders.
     */
    String user;

    @BeforeClass
    public static void startServer() {
        DetailsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        DetailsSupport.stop();
    }

    @Before
    public void fresh() {
        DetailsSupport.freshPreferences();
    }

    @After
    public void unpaid() {
        // The payment flags are static, so a paid answer left set would make the next test's
        // payment succeed.
        PayTask.paid = false;
        MMessageActV2.paid = false;
    }

    /** A parent with two babies and the institution's 50-yuan coupon received. */
    void parent(String phone) {
        user = DetailsSupport.logIn(RuntimeEnvironment.getApplication(), phone);
        DetailsSupport.addRow("babies", "parentId", user, "name", "乐乐");
        DetailsSupport.addRow("babies", "parentId", user, "name", "多多");
        // The coupon row has an empty courseId. The form still lists it and takes 50 off, as
        // orderFormPicksAndSubmits shows.
        DetailsSupport.addRow("receivedCoupons", "accountId", user, "couponId", "7001", "courseId", "");
    }

    /** Opens the order form as the package dialog's sign-up does, with the set meal's id. */
    static BaoMingBuyActivity open(String setMealId, String courseName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoMingBuyActivity.class);
        intent.putExtra("id", setMealId);
        BaoMingBuyActivity activity = Robolectric.buildActivity(BaoMingBuyActivity.class, intent).setup().get();
        // The child picker and submit both read babyList, so the form is used only after the
        // babies have loaded.
        waitFor(() -> courseName.equals(activity.baomingZhifuTitle.getText().toString())
                && !activity.babyList.isEmpty());
        return activity;
    }

    JsonObject lastOrder() {
        // reduce keeps the last matching row, this account's newest order. It returns null when
        // the account has no orders.
        return rows("orders").stream().filter(o -> str(o, "paymentAccountId").equals(user))
                .reduce((a, b) -> b).orElse(null);
    }

    /** The order form, unpaid: child, coupon (listed once) and Alipay picked; the order holds them, and Alipay's unpaid answer leaves it unpaid. */
    @Test
    public void orderFormPicksAndSubmits() {
        parent("13700000021");
        BaoMingBuyActivity activity = open("5001", "小学数学思维课");
        assertEquals("乐乐", activity.baomingZhifuSelectBabyTitle.getText().toString());
        // The received coupon is applied without any pick, as soon as the coupons load.
        waitFor(() -> "-￥50".equals(activity.baomingZhifuYouhuiMoney.getText().toString()));

        // The coupon picker reloads the coupons (cleared text: their answer writes it again) and still lists one.
        activity.baomingZhifuYouhuiMoney.setText("");
        activity.findViewById(R.id.baoming_zhifu_select_youhui).performClick();
        waitFor(() -> "-￥50".equals(activity.baomingZhifuYouhuiMoney.getText().toString()));
        // One row, although the picker loaded the coupons a second time, so a reload does not
        // duplicate them.
        assertEquals(1, ((ListView) dialogView(R.id.dialog_informetion_youhuijuan_mylist)).getAdapter().getCount());
        dialogView(R.id.dialog_informetion_youhuijuan_close).performClick();

        activity.findViewById(R.id.baoming_zhifu_select_baby).performClick();
        // Row 1 of the child picker is the second baby added in parent().
        tapRow((ListView) dialogView(R.id.dialog_informetion_youhuijuan_mylist), 1);
        dialogView(R.id.dialog_informetion_youhuijuan_sure).performClick();
        assertEquals("多多", activity.baomingZhifuSelectBabyTitle.getText().toString());

        // The looper is drained so the closed picker's work finishes before the next picker opens.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.baoming_zhifu_select_zhifu).performClick();
        // Row 1 of the payment picker is Alipay, which the order records as paymentType "2".
        tapRow((ListView) dialogView(R.id.dialog_informetion_youhuijuan_mylist), 1);
        dialogView(R.id.dialog_informetion_youhuijuan_sure).performClick();
        assertEquals("支付宝", activity.baomingZhifuSelectZhifuTitle.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.baoming_zhifu_buy_zhifu).performClick();
        // PayTask.paid is false here, so Alipay answers unpaid and the form shows its cancel
        // toast.
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder();
        assertEquals("多多", str(order, "childName"));
        assertEquals("5001", str(order, "setMealId"));
        assertEquals("2", str(order, "paymentType"));
        assertEquals("", str(order, "buyerNotes"));
        // The amount recorded after the 50-yuan coupon is taken off. The tolerance allows for
        // double rounding.
        assertEquals(49.0, order.get("paidInAmount").getAsDouble(), 0.001);
        // Status "1" marks the order unpaid. The free sign-up test expects "2".
        assertEquals("1", str(order, "paymentStatus"));
    }

    /** Without a child the form refuses to submit and sends nothing; the child picker leads to adding one. */
    @Test
    public void submitWithoutChildIsRefused() {
        // The log-in has no babies, so open() cannot be used: it waits for a non-empty babyList.
        user = DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000022");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoMingBuyActivity.class);
        intent.putExtra("id", "5001");
        BaoMingBuyActivity activity = Robolectric.buildActivity(BaoMingBuyActivity.class, intent).setup().get();
        waitFor(() -> "小学数学思维课".equals(activity.baomingZhifuTitle.getText().toString()));
        activity.findViewById(R.id.baoming_zhifu_buy_zhifu).performClick();
        assertEquals("请选择宝宝", ShadowToast.getTextOfLatestToast());
        // No order row for this account shows the refused submit sent nothing.
        assertEquals(null, lastOrder());

        // The leave dialog's confirm checks the child the same way.
        ShadowToast.reset();
        activity.findViewById(R.id.header_left_image).performClick();
        dialogView(R.id.dialog_baoming_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择宝宝", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastOrder());

        // The child picker offers to add a child instead.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.baoming_zhifu_select_baby).performClick();
        // With no baby to list, the picker's add control opens the add-baby screen.
        dialogView(R.id.dialog_informetion_youhuijuan_selectbaby).performClick();
        assertEquals(MyAddBabyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Paid (Alipay): the test's own call makes Alipay answer paid, and the purchase success screen opens for the order. */
    @Test
    public void alipayPaidOpensPurchaseSuccess() {
        parent("13700000023");
        PayTask.paid = true;
        BaoMingBuyActivity activity = open("5004", "儿童创意美术");
        // Setting payType to 2 chooses Alipay directly instead of going through the payment
        // picker.
        activity.payType = 2;
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.baoming_zhifu_buy_zhifu).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoMingBuySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(lastOrder(), "orderNo"), next.getStringExtra("orderNo"));
        assertEquals("199", next.getStringExtra("jg_id"));
        // The price extra is read as a double. The 0 default would fail the assertion if the extra
        // were missing.
        assertEquals(980.0, next.getDoubleExtra("jiage", 0), 0.001);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat Pay: without WeChat the user is told; with it the pay request goes to WeChat, whose answer comes back to the app's pay entry; paid opens the success screen for the order. */
    @Test
    public void wechatPayAnswersThroughTheEntryActivity() {
        parent("13700000024");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.paid = true;
        BaoMingBuyActivity activity = open("5004", "儿童创意美术");
        activity.findViewById(R.id.baoming_zhifu_buy_zhifu).performClick();
        // No payment type is picked, and with no WeChat package installed the request is refused
        // with this toast.
        waitFor(() -> "not supported".equals(ShadowToast.getTextOfLatestToast()));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's package name lets the next click pass the installed
        // check.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.baoming_zhifu_buy_zhifu).performClick();
        // WeChat's answer is started from the application, so the application shadow's queue is
        // read, not the activity's.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent resp = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), resp.getComponent().getClassName());
        // The prepay id carried back is "prepay-" followed by the order number, which ties the
        // answer to this order.
        assertEquals("prepay-" + str(lastOrder(), "orderNo"), resp.getStringExtra("_wxapi_payresp_prepayid"));

        // Building the entry activity with WeChat's answer intent delivers the paid result, and it
        // starts the success screen itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, resp).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(BaoMingBuySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(lastOrder(), "orderNo"), next.getStringExtra("orderNo"));
        assertEquals("199", next.getStringExtra("jg_id"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** A free set meal signs up at once; the server holds the order paid and the sign-up success screen opens. */
    @Test
    public void freeSetMealSignsUp() {
        parent("13700000025");
        BaoMingBuyActivity activity = open("5003", "少儿英语体验课");
        // A free set meal shows the sign-up label instead of a pay label.
        assertEquals("立即报名", activity.baomingZhifuBuyZhifu.getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.baoming_zhifu_buy_zhifu).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoMingSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Status "2" means the server stored the free order as paid, without any payment step.
        assertEquals("2", str(lastOrder(), "paymentStatus"));
        assertEquals(str(lastOrder(), "orderNo"), next.getStringExtra("orderNo"));

        // A sign-up the server refuses shows its message and opens no success screen.
        activity.orderNo = "no-such-order";
        // The static request runs with an order number the server does not have, and the server's
        // refusal message is shown as a toast.
        BaoMingBuyActivity.requestWechatParams(activity);
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Null shows no success screen was started after the refusal.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
