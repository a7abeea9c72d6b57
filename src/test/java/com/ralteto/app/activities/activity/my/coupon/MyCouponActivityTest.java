/*
 * Tests the coupon screens with Robolectric against the OrdersSupport server, signing in before
 * each test with a randomly chosen phone number. The tab test receives five coupons through the
 * API and then checks each tab's title and first row. The daily-coupon test receives one coupon
 * through the UI, checks that the server stores it once and refuses a repeat, and then switches
 * tabs. The last test feeds one JSON row straight to the five list adapters and checks the
 * distance text. firstTitle serves every list check and waits for rows before it reads.
 */
package com.ralteto.app.activities.activity.my.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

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
import com.ralteto.app.activities.activity.adapter.my.MyCouponDaiJinAdapter;
import com.ralteto.app.activities.activity.adapter.my.MyCouponLiJianAdadpter;
import com.ralteto.app.activities.activity.adapter.my.MyCouponLiPinAdapter;
import com.ralteto.app.activities.activity.adapter.my.MyCouponManJianAdapter;
import com.ralteto.app.activities.activity.adapter.my.MyCouponWuXiaoAdapter;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_Coupon_EverDay;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_DaiJin;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_LiJian;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_LiPin;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_ManJian;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_WuXiao;

import apiserver.OrdersSupport;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    String token;

    @BeforeClass
    public static void startServer() {
        OrdersSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        OrdersSupport.stop();
    }

    @Before
    public void signIn() {
        // The suffix is an int from 1000 to 9999, so the number always has eleven digits. The
        // token is reused by the API calls in the tab test.
        token = OrdersSupport.logIn(RuntimeEnvironment.getApplication(), "1370000" + (int) (Math.random() * 9000 + 1000));
    }

    static String firstTitle(ListView list) {
        // Waiting for a non-empty adapter keeps firstTitle from reading row 0 of an empty list.
        OrdersSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = OrdersSupport.row(list, 0);
        TextView title = row.findViewById(R.id.item_coupon_juan_title);
        // Rows in the invalid list use item_coupon_wuxiao_title instead of item_coupon_juan_title,
        // so the lookup falls back to that id when the first is missing.
        return (title != null ? title : (TextView) row.findViewById(R.id.item_coupon_wuxiao_title)).getText().toString();
    }

    /** One tab per coupon group the server counts; each tab lists the coupons of its kind, the invalid tab the expired one. */
    @Test
    public void tabsListEachKindOfCoupon() throws Exception {
        // One coupon of each kind is received before the screen opens, so each of the five tab
        // titles must count 1.
        for (String id : new String[] {"7001", "7002", "7003", "7004", "7005"}) {
            OrdersSupport.call(token, "receiveCoupon?couponId=" + id);
        }
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, new Intent()).setup().get();
        // Five titles mark that the counts have loaded. The asserts below read the fragments in
        // that same tab order.
        OrdersSupport.waitFor(() -> activity.tabTitles.size() == 5);
        assertEquals(Arrays.asList("立减券(1)", "满减券(1)", "礼品券(1)", "平台券(1)", "无效券(1)"), activity.tabTitles);

        assertEquals("新生立减券", firstTitle(((Fragment_LiJian) activity.fragments.get(0)).juanLijianMylistview));
        activity.myCouponXtab.getTabAt(1).select();
        // Idling the main looper lets the tab selection reach the view pager before its current
        // item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.myCouponViewpager.getCurrentItem());
        assertEquals("满1000减100", firstTitle(((Fragment_ManJian) activity.fragments.get(1)).juanManjianMylistview));
        activity.myCouponXtab.getTabAt(2).select();
        assertEquals("画笔套装", firstTitle(((Fragment_LiPin) activity.fragments.get(2)).juanLipinMylistview));
        activity.myCouponXtab.getTabAt(3).select();
        Fragment_DaiJin daiJin = (Fragment_DaiJin) activity.fragments.get(3);
        assertEquals("平台通用券", firstTitle(daiJin.juanDaijinMylistview));
        activity.myCouponXtab.getTabAt(4).select();
        assertEquals("暑期立减券", firstTitle(((Fragment_WuXiao) activity.fragments.get(4)).juanWuxiaoMylistview));

        // On the platform-coupon tab, the look button must open the share screen and the image
        // must open the daily coupon screen. Each is checked through the next started activity.
        daiJin.getView().findViewById(R.id.public_juan_everday_look).performClick();
        assertEquals(MyCouponShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        daiJin.getView().findViewById(R.id.public_juan_everday_image).performClick();
        assertEquals(MyCouponGetJuanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The daily list offers the catalog's coupons, each tab those of its type; receiving one is kept by the server, and a second try is refused with its message. */
    @Test
    public void dailyCouponIsReceivedOnce() {
        MyCouponGetJuanActivity activity = Robolectric.buildActivity(MyCouponGetJuanActivity.class, new Intent()).setup().get();
        assertEquals("每日领券", activity.header_moddle_title.getText().toString());
        // The daily screen opens on the nearby fragment with the other one hidden.
        // header_moddle_title belongs to the BaseActivity header.
        assertFalse(activity.fujinFragment.isHidden());
        assertTrue(activity.fudaoFragment.isHidden());
        Fragment_Coupon_EverDay nearby = activity.fujinFragment;
        assertEquals("新生立减券", firstTitle(nearby.couponEverdayList));
        View row = OrdersSupport.row(nearby.couponEverdayList, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_coupon_juan_lingqu).getVisibility());

        row.findViewById(R.id.item_coupon_juan_lingqu).performClick();
        OrdersSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one receivedCoupons row for coupon 7001 shows that the tap was stored once.
        assertEquals(1, OrdersSupport.rows("receivedCoupons").stream()
                .filter(r -> OrdersSupport.str(r, "couponId").equals("7001")).count());
        // The test waits for the nearby list to hold four coupons before tapping the first row
        // again.
        OrdersSupport.waitFor(() -> nearby.coupons.size() == 4);

        View again = OrdersSupport.row(nearby.couponEverdayList, 0);
        again.findViewById(R.id.item_coupon_juan_lingqu).performClick();
        // The repeat is refused, and the server's message "您已领取过该优惠券" appears as the toast.
        OrdersSupport.waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // The other tab button hides the nearby fragment and shows the second one. After idling,
        // its first coupon must be "暑期立减券".
        activity.findViewById(R.id.my_coupon_everday_fudao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fujinFragment.isHidden());
        assertFalse(activity.fudaoFragment.isHidden());
        assertEquals("暑期立减券", firstTitle(activity.fudaoFragment.couponEverdayList));
    }

    /** Each coupon list reads a distance with a fraction: "12345.5" reads "1.23". */
    @Test
    public void fractionalDistanceIsShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<JSONObject> coupons = new ArrayList<>();
        // One row carries the fields given to all five adapters. Only the distance, "12345.5", is
        // asserted.
        coupons.add(new JSONObject("{status:'1',couponName:'新生立减券',giftNane:'画笔套装',couponStartTime:'1700000000000',"
                + "couponEndTime:'1800000000000',couponMoney:'50',fullCutCouponMoney:'0',distance:'12345.5'}"));
        // Each adapter builds row 0 with a FrameLayout parent. The same input must read "1.23" in
        // every one of the five lists.
        for (BaseAdapter adapter : new BaseAdapter[] {new MyCouponLiJianAdadpter(context, coupons), new MyCouponManJianAdapter(context, coupons),
                new MyCouponLiPinAdapter(context, coupons), new MyCouponDaiJinAdapter(context, coupons), new MyCouponWuXiaoAdapter(context, coupons)}) {
            View row = adapter.getView(0, null, new FrameLayout(context));
            TextView km = row.findViewById(R.id.item_coupon_juan_howlong);
            // The invalid-coupon row keeps its distance under its own id, so the same fallback as
            // in firstTitle applies.
            assertEquals("1.23", (km != null ? km : (TextView) row.findViewById(R.id.item_coupon_wuxiao_howlong)).getText().toString());
        }
    }
}
