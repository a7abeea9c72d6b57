/*
 * Drives the my-orders screen against a local test server across the unpaid, paid and after-sale
 * tabs. The server runs once for the whole class. Before each test, a fresh account places one
 * order. Each test opens the screen through open(), which waits for the loaded unpaid count, then
 * taps rows and dialogs and polls the server rows and toasts with waitFor. The helpers read the
 * first list row, a view's text and views of the newest dialog, so each check needs the expected
 * dialog to be the one shown last.
 */
package com.ralteto.app.activities.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import apiserver.OrdersSupport;

/**
 * Every test gets its own token and order from signUp, so the unpaid count starts at one in each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDingDanActivityTest {
    /**
     * Session token from logIn, used to place the order and tied to the application's log-in
     * state.
     */
    String token;
    /**
     * The created order as a JSON row; tests read fields such as status, reverseStatus and
     * refundDesc from it after each action and find it among the "orders" rows by identity (==).
     */
    JsonObject order;

    /**
     * Starts the server once before any test in the class; every test depends on it being up.
     */
    @BeforeClass
    public static void startServer() {
        OrdersSupport.start();
    }

    /**
     * Stops the server after the last test so the next test class can start its own.
     */
    @AfterClass
    public static void stopServer() {
        OrdersSupport.stop();
    }

    @Before
    public void signUp() throws Exception {
        // The four-digit suffix falls between 1000 and 9999 (random 0.5 gives 5500), so repeated
        // runs seldom log in as an account that already has orders; a repeat would break the
        // "待付款(1)" count.
        token = OrdersSupport.logIn(RuntimeEnvironment.getApplication(), "1390000" + (int) (Math.random() * 9000 + 1000));
        // The order uses the server's first set meal and a student name, which the unpaid row
        // later shows after its label.
        order = OrdersSupport.createOrder(token, OrdersSupport.firstSetMealId(), "小明");
    }

    /**
     * setup() takes the activity through create, start and resume; the wait then holds until the
     * unpaid title starts with its counted form, so callers see counts the screen has already
     * filled in.
     */
    MyDingDanActivity open() {
        MyDingDanActivity activity = Robolectric.buildActivity(MyDingDanActivity.class, new Intent()).setup().get();
        OrdersSupport.waitFor(() -> activity.myDingdanDaifukuanTitle.getText().toString().startsWith("待付款("));
        return activity;
    }

    /**
     * Builds the first row of the inner ListView that the pull-to-refresh list wraps in
     * mRefreshableView.
     */
    static View row(com.handmark.pulltorefresh.library.PullToRefreshListView list) {
        return OrdersSupport.row((ListView) list.mRefreshableView, 0);
    }

    /**
     * Fails with a ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Looks only at the newest dialog and asserts it is still showing; a dismissed or missing
     * dialog fails here, not at the later click.
     */
    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** The screen opens on the unpaid tab with the new order and its countdown; "pay" goes back to the order form; cancel removes it. */
    @Test
    public void unpaidOrderCanBePaidOrCancelled() {
        MyDingDanActivity activity = open();
        assertEquals("我的订单", activity.header_moddle_title.getText().toString());
        assertEquals("待付款(1)", activity.myDingdanDaifukuanTitle.getText().toString());
        // The unpaid fragment is the one shown when the screen opens, and the paid one starts
        // hidden.
        assertFalse(activity.daiFuKuanFragment.isHidden());
        assertTrue(activity.yiFuKuanFragment.isHidden());
        View row = row(activity.daiFuKuanFragment.dingdanDaifukuanListview);
        assertEquals(OrdersSupport.str(order, "commodityName"), text(row, R.id.dingdan_daizhifu_title));
        assertEquals("上课学生：小明", text(row, R.id.dingdan_daizhifu_student));
        assertEquals(OrdersSupport.str(order, "businessName"), text(row, R.id.dingdan_daizhifu_jigou_name));
        assertEquals(OrdersSupport.str(order, "orderNo"), text(row, R.id.dingdan_daizhifu_jiaoyi_code));
        // Moves the main looper clock two seconds ahead so the countdown ticks and rewrites the
        // remaining-time text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Accepts any two-digit minutes and seconds, such as 29:58, because the exact remaining
        // time depends on when the order was created.
        assertTrue(text(row, R.id.dingdan_daizhifu_shengyu_time).matches("\\d\\d:\\d\\d"));

        row.findViewById(R.id.dingdan_daizhifu_zhifu).performClick();
        // getNextStartedActivity takes the intent off the queue, so a later check sees only
        // activities started after this one.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoMingBuyActivity.class.getName(), pay.getComponent().getClassName());
        // The pay button reopens the order form for the same set meal, passed as the "id" extra.
        assertEquals(OrdersSupport.str(order, "setMealId"), pay.getStringExtra("id"));

        row.findViewById(R.id.dingdan_daizhifu_paike_cencel).performClick();
        // Both conditions must hold: the server has dropped the order row and the unpaid list has
        // switched to its empty panel.
        OrdersSupport.waitFor(() -> OrdersSupport.rows("orders").stream().noneMatch(o -> o == order)
                && activity.daiFuKuanFragment.dingdanDaizhifuKong.getVisibility() == View.VISIBLE);
        // After the cancel, the title count has been reloaded down to zero.
        assertEquals("待付款(0)", activity.myDingdanDaifukuanTitle.getText().toString());
    }

    /** An order left unpaid for 30 minutes is cancelled when its countdown ends. */
    @Test
    public void unpaidOrderIsCancelledWhenTheCountdownEnds() {
        MyDingDanActivity activity = open();
        row(activity.daiFuKuanFragment.dingdanDaifukuanListview);
        // Thirty-one minutes is one more than the countdown's thirty, so the timer has surely run
        // out when the looper idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // Only the server row is checked; the countdown's end has to reach the server through a
        // cancel request.
        OrdersSupport.waitFor(() -> OrdersSupport.rows("orders").stream().noneMatch(o -> o == order));
    }

    /** A paid order shows its set meal and rates it; the schedule dialog lists its lessons and confirming it is kept by the server. */
    @Test
    public void paidOrderScheduleIsConfirmed() throws Exception {
        // The order is marked paid before the screen opens, so its first load puts it under the
        // paid tab.
        OrdersSupport.markPaid(order);
        MyDingDanActivity activity = open();
        // The tab click swaps fragments, and idle() runs the pending transaction so isHidden
        // reflects the switch.
        activity.findViewById(R.id.my_dingdan_yifukuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.yiFuKuanFragment.isHidden());
        // The paid fragment sets its adapter only after its own request returns, so the rows exist
        // only after this wait.
        OrdersSupport.waitFor(() -> activity.yiFuKuanFragment.adapter != null);
        assertEquals("已付款(1)", activity.myDingdanYifukuanTitle.getText().toString());
        View row = row(activity.yiFuKuanFragment.dingdanYizhifuListview);
        // The lesson summary arrives after the row is drawn, so the wait polls the text until the
        // "总课时：" prefix appears.
        OrdersSupport.waitFor(() -> text(row, R.id.dingdan_daizhifu_kc_infor_jie).startsWith("总课时："));
        // A paid order with a schedule shows the schedule button that the last part of the test
        // taps.
        assertEquals(View.VISIBLE, row.findViewById(R.id.dingdan_daizhifu_paike_time).getVisibility());

        // The rating dialog keeps no server call: five stars read as the top grade.
        row.findViewById(R.id.dingdan_daizhifu_pingjia).performClick();
        View star = dialogView(R.id.dialog_dingdan_pingjia_star);
        // A view never laid out has zero width, so it is given a width of 500 for the touch
        // position to map onto stars.
        star.layout(0, 0, 500, 100);
        // A touch that lifts at x 450 of 500 lands in the last tenth of the bar, inside the fifth
        // of five equal stars.
        star.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 450, 50, 0));
        assertEquals("非常好，强烈推荐！", ((TextView) dialogView(R.id.dialog_dingdan_pingjia_manyi)).getText().toString());
        // Confirming closes the dialog; no request follows, so nothing is awaited.
        dialogView(R.id.dialog_dingdan_pingjia_sure).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row.findViewById(R.id.dingdan_daizhifu_paike_time).performClick();
        // The schedule dialog appears only after its lessons load, so the wait also needs the
        // lesson list in the newest dialog.
        OrdersSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dingdan_paike_time_list) != null);
        ListView slots = (ListView) dialogView(R.id.dialog_dingdan_paike_time_list);
        assertTrue(slots.getAdapter().getCount() > 0);
        // Confirming sends the schedule confirmation; the server marks it by setting reverseStatus
        // to "2".
        dialogView(R.id.dialog_dingdan_paike_time_foot_sure).performClick();
        OrdersSupport.waitFor(() -> "2".equals(OrdersSupport.str(order, "reverseStatus")));
        OrdersSupport.waitFor(() -> "已确认排课".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** "Not suitable" asks again, then the server drops the schedule and its lessons. */
    @Test
    public void paidOrderScheduleIsRefused() throws Exception {
        OrdersSupport.markPaid(order);
        MyDingDanActivity activity = open();
        OrdersSupport.waitFor(() -> activity.yiFuKuanFragment.adapter != null);
        View row = row(activity.yiFuKuanFragment.dingdanYizhifuListview);
        row.findViewById(R.id.dingdan_daizhifu_paike_time).performClick();
        OrdersSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dingdan_paike_time_list) != null);
        // Refusing does not act at once: it opens a second dialog that shows the institution's
        // phone label.
        dialogView(R.id.dialog_dingdan_paike_time_foot_notsure).performClick();
        assertEquals("机构联系电话：", ((TextView) dialogView(R.id.dialog_paike_cencel_phone)).getText().toString());
        dialogView(R.id.dialog_paike_cencel_sure).performClick();
        // The refusal sets reverseStatus to "3", unlike the "2" of a confirmation.
        OrdersSupport.waitFor(() -> "3".equals(OrdersSupport.str(order, "reverseStatus")));
        OrdersSupport.waitFor(() -> "已取消排课".equals(ShadowToast.getTextOfLatestToast()));
        // Every lesson tied to this order's id must be gone from the "lessons" rows.
        assertTrue(OrdersSupport.rows("lessons").stream().noneMatch(l -> OrdersSupport.str(l, "orderId").equals(OrdersSupport.str(order, "id"))));
    }

    /** A refund with its reason moves the order to after-sale, where it can be deleted; an over-long reason is cut with a message. */
    @Test
    public void refundThenDeleteInAfterSale() throws Exception {
        OrdersSupport.markPaid(order);
        MyDingDanActivity activity = open();
        OrdersSupport.waitFor(() -> activity.yiFuKuanFragment.adapter != null);
        View row = row(activity.yiFuKuanFragment.dingdanYizhifuListview);
        assertEquals(OrdersSupport.str(order, "businessName"), text(row, R.id.dingdan_daizhifu_jigou_name));
        // The refund goes through three steps: a yes-or-no dialog, then a reason dialog, then the
        // reason is sent.
        row.findViewById(R.id.dingdan_daizhifu_tuikuan).performClick();
        assertEquals("确定要退款吗？", ((TextView) dialogView(R.id.dialog_baoming_title)).getText().toString());
        dialogView(R.id.dialog_baoming_sure).performClick();
        // Picks a preset reason; its text becomes the start of the stored refund description.
        dialogView(R.id.dialog_dingdan_tuikuan_wrong).performClick();
        EditText other = (EditText) dialogView(R.id.dialog_dingdan_tuikuan_other);
        // new char[160] holds 160 NUL characters, and replace turns each into one visible
        // character, giving a 160-character input.
        other.setText(new String(new char[160]).replace('\0', '长'));
        // The field keeps only the first 150 characters, and the over-long input shows the limit
        // message.
        assertEquals(150, other.getText().length());
        assertEquals("输入的字数不能超过150字", ShadowToast.getTextOfLatestToast());
        other.setText("时间冲突");
        dialogView(R.id.dialog_dingdan_tuikuan_sure).performClick();
        // Status "3" is the refunded state, and the refund also empties the paid list.
        OrdersSupport.waitFor(() -> "3".equals(OrdersSupport.str(order, "status")));
        // The stored description is the preset reason's text followed directly by the typed text,
        // with no separator.
        assertEquals("课程买错了时间冲突", OrdersSupport.str(order, "refundDesc"));
        OrdersSupport.waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        OrdersSupport.waitFor(() -> activity.yiFuKuanFragment.dingdanYizhifuKong.getVisibility() == View.VISIBLE);

        // A second screen is opened so the after-sale tab loads its list fresh, with the refunded
        // order in it.
        MyDingDanActivity again = open();
        again.findViewById(R.id.my_dingdan_tuikuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.shouHouFragment.isHidden());
        OrdersSupport.waitFor(() -> again.shouHouFragment.adapter != null);
        View afterSale = row(again.shouHouFragment.dingdanShouhouListview);
        // In after-sale rows, the button that cancels unpaid orders reads as a delete button.
        assertEquals("删除订单", text(afterSale, R.id.dingdan_daizhifu_paike_cencel));
        assertEquals(OrdersSupport.str(order, "businessName"), text(afterSale, R.id.dingdan_daizhifu_jigou_name));
        afterSale.findViewById(R.id.dingdan_daizhifu_paike_cencel).performClick();
        assertEquals("确定要删除订单吗？", ((TextView) dialogView(R.id.dialog_baoming_title)).getText().toString());
        // This dialog's confirm control is the sure_text view, not the dialog_baoming_sure used
        // for the refund.
        dialogView(R.id.dialog_baoming_sure_text).performClick();
        OrdersSupport.waitFor(() -> OrdersSupport.rows("orders").stream().noneMatch(o -> o == order));
        OrdersSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
