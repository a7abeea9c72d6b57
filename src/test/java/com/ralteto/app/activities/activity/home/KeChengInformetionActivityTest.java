/*
 * Robolectric tests drive the course detail page against the local server that DetailsSupport
 * runs. The server starts once per class and is stopped after all tests. Preferences are cleared
 * before each test. Each test may log in with its own phone number, then opens the page for one
 * course id and waits for its content to arrive. It then uses the favourite, coupon, package,
 * share and call controls, and checks both the views and the rows the server recorded. Because
 * server rows outlive a single test, assertions that read rows match on the account id returned by
 * the log-in.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.DetailsSupport.dialogView;
import static apiserver.DetailsSupport.row;
import static apiserver.DetailsSupport.rows;
import static apiserver.DetailsSupport.str;
import static apiserver.DetailsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
import com.ralteto.app.activities.activity.login.LoginActivity;

import apiserver.DetailsSupport;

@RunWith(RobolectricTestRunner.class)
public class KeChengInformetionActivityTest {
    /**
     * The one course every test opens. The expected title, comment, four coupons, two set meals
     * and institution phone are what the server returns for this id.
     */
    static final String COURSE = "1269810503286091778";

    @BeforeClass
    public static void startServer() {
        // The server starts once per class, so rows written by one test are still there in the
        // next. That is why each test logs in with a different phone number.
        DetailsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        DetailsSupport.stop();
    }

    @Before
    public void fresh() {
        // A log-in from an earlier test must not carry over. favouriteWithoutLoginOpensLogin
        // depends on starting logged out.
        DetailsSupport.freshPreferences();
        // Sends Robolectric's log output to standard out, so the app's logging shows in the test
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Opens the course page as a course row does, with the course id, and waits for the detail. */
    static KeChengInformetionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengInformetionActivity.class);
        intent.putExtra("id", COURSE);
        KeChengInformetionActivity activity = Robolectric.buildActivity(KeChengInformetionActivity.class, intent).setup().get();
        // The detail loads asynchronously, so the title is polled until it arrives. Fields that
        // arrive separately, such as the comment, are waited for by the tests that read them.
        waitFor(() -> "小学数学思维课".equals(activity.kechengInformetionTitle.getText().toString()));
        return activity;
    }

    /** The page shows the course and this course's comment; the favourite lands on the server. */
    @Test
    public void courseDetailShowsAndFavourites() {
        // logIn returns the account id. The id is matched against the accountId of the server's
        // collection rows below.
        String user = DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000001");
        KeChengInformetionActivity activity = open();
        waitFor(() -> "孩子很喜欢，老师耐心。".equals(activity.kechengInformetionPingjiaContent.getText().toString()));
        assertEquals("启航学科辅导中心", activity.kechengInformetionHezuojgName.getText().toString());

        activity.informetionFootSave.performClick();
        // The favourite count reads "1" only after the server's answer is applied. The row check
        // then proves the favourite was stored for this account and this course.
        waitFor(() -> "1".equals(activity.informetionFootSaveText.getText().toString()));
        assertTrue(rows("collections").stream().anyMatch(c -> str(c, "accountId").equals(user)
                && str(c, "targetId").equals(COURSE)));
    }

    /** Without a log-in the favourite opens the log-in screen and sends nothing. */
    @Test
    public void favouriteWithoutLoginOpensLogin() {
        KeChengInformetionActivity activity = open();
        // Drops anything started during setup, so the next started activity is the one caused by
        // the click.
        shadowOf(activity).clearNextStartedActivities();
        activity.informetionFootSave.performClick();
        // This is read without waiting, so opening the log-in screen happens synchronously on the
        // click, before any request.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The coupon dialog lists this course's coupons; receiving one is held by the server, a second time is refused. */
    @Test
    public void receiveCourseCoupon() {
        String user = DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000002");
        KeChengInformetionActivity activity = open();
        // The dialog lists the loaded coupons, so it must not open before all four are present.
        waitFor(() -> activity.coupons.size() == 4);
        activity.findViewById(R.id.kecheng_informetion_getjuan).performClick();
        waitFor(() -> dialogView(R.id.dialog_informetion_youhuijuan_mylist) != null);
        ListView list = (ListView) dialogView(R.id.dialog_informetion_youhuijuan_mylist);
        // Row 0 is coupon 7001, as the server-row check below confirms.
        row(list, 0).findViewById(R.id.kecheng_informetion_juan_sure).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("receivedCoupons").stream().anyMatch(r -> str(r, "accountId").equals(user)
                && str(r, "couponId").equals("7001") && str(r, "courseId").equals(COURSE)));

        // The list reloads; a second tap on the same coupon is refused with the server's message.
        waitFor(() -> activity.coupons.size() == 4);
        activity.findViewById(R.id.kecheng_informetion_getjuan).performClick();
        // The first dialog is still counted among shown dialogs, so a count of two means the
        // reopened dialog is up.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        list = (ListView) dialogView(R.id.dialog_informetion_youhuijuan_mylist);
        row(list, 0).findViewById(R.id.kecheng_informetion_juan_sure).performClick();
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one received row for this account shows that the refused second tap stored
        // nothing.
        assertEquals(1, rows("receivedCoupons").stream().filter(r -> str(r, "accountId").equals(user)).count());
    }

    /** The package dialog lists the set meals; signing up opens the order form with the set meal's id. */
    @Test
    public void packageLeadsToSignUp() {
        DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000003");
        KeChengInformetionActivity activity = open();
        activity.findViewById(R.id.informetion_foot_kecheng).performClick();
        // The dialog is read with no wait. The set meals must already be loaded when open()
        // returns, and the dialog must show synchronously.
        ListView list = (ListView) dialogView(R.id.dialog_informetion_taocan_mylist);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(activity).clearNextStartedActivities();
        row(list, 0).findViewById(R.id.item_kecheng_infor_dialog_baoming).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoMingBuyActivity.class.getName(), next.getComponent().getClassName());
        // The set meal's id, not the course id, is what the order form receives as its "id" extra.
        assertEquals("5001", next.getStringExtra("id"));
    }

    /** The share panel records the share of this course and reports the platform's answer in the app's toast. */
    @Test
    public void sharePanelRecordsAndReports() {
        KeChengInformetionActivity activity = open();
        activity.findViewById(R.id.informetion_foot_share).performClick();
        // The share row is written as soon as the panel opens, before any platform is chosen.
        waitFor(() -> rows("shares").stream().anyMatch(r -> str(r, "courseId").equals(COURSE)));
        android.widget.GridView grid = (android.widget.GridView) dialogView(R.id.dialog_share_grid);
        // Grid position 3 must be the WeChat entry for the tap below to exercise the not-installed
        // path.
        assertEquals("微信", ((TextView) row(grid, 3).findViewById(R.id.imte_share_title)).getText().toString());
        DetailsSupport.tapRow(grid, 3);
        // WeChat is not installed here, and the app's own toast says so.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is passed as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享失败")
                && ShadowToast.getTextOfLatestToast().contains("没有安装应用"));
    }

    /** The call dialog names the institution's number and calls it. */
    @Test
    public void callDialogCallsTheInstitution() {
        DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000004");
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the page opens, since ACTION_CALL is started directly
        // by the call button.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        KeChengInformetionActivity activity = open();
        activity.findViewById(R.id.informetion_foot_phone).performClick();
        waitFor(() -> dialogView(R.id.open_call_phone_hujiao) != null);
        TextView call = (TextView) dialogView(R.id.open_call_phone_hujiao);
        assertEquals("呼叫 075712345678", call.getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        call.performClick();
        // No wait is needed, because the call intent is started synchronously by the click. Its
        // number is the one shown in the dialog.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, next.getAction());
        assertEquals("tel:075712345678", next.getDataString());
    }
}
