/*
 * Tests the institution page against a shared server, with preferences reset before each test.
 * open builds the page with an institution id and waits until its detail, courses and coupons have
 * all loaded. Favouriting and receiving a coupon are checked in the server's rows through rows and
 * str, keyed by the account id that logIn returns. The "all courses" flow follows the recorded
 * intents by hand: it builds each next Activity from the intent the previous one started.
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

import android.content.Intent;
import android.widget.ListView;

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

import apiserver.DetailsSupport;

@RunWith(RobolectricTestRunner.class)
public class JiGouInformetionActivityTest {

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

    /** Opens the institution page as an institution row does, with its id, and waits for the detail and its courses. */
    static JiGouInformetionActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiGouInformetionActivity.class);
        intent.putExtra("id", id);
        JiGouInformetionActivity activity = Robolectric.buildActivity(JiGouInformetionActivity.class, intent).setup().get();
        // The page is usable only once all three loads are in, so an institution without courses
        // or coupons would make this wait never succeed.
        waitFor(() -> activity.detailJson != null && !activity.courseList.isEmpty() && !activity.couponList.isEmpty());
        return activity;
    }

    /** The page shows the institution, its services and its own courses; the favourite lands on the server. */
    @Test
    public void institutionDetailShowsAndFavourites() {
        // The returned value is matched against the accountId of the rows the server stores.
        String user = DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000011");
        JiGouInformetionActivity activity = open("199");
        assertEquals("彩虹艺术学校", activity.jigouInformetionTitle.getText().toString());
        assertEquals(1, activity.jigouInformetionServiceMygrid.getAdapter().getCount());
        assertEquals(2, activity.courseList.size());
        // Only courses whose businessId is the opened institution's id are listed.
        assertTrue(activity.courseList.stream().allMatch(c -> "199".equals(c.optString("businessId"))));

        activity.findViewById(R.id.informetion_foot_save).performClick();
        // The footer text is the favourite count, which becomes "1" once the server accepts the
        // favourite.
        waitFor(() -> "1".equals(activity.informetionFootSaveText.getText().toString()));
        // The server stores the favourite with kind "org" and the institution's id as targetId.
        assertTrue(rows("collections").stream().anyMatch(c -> str(c, "accountId").equals(user)
                && str(c, "kind").equals("org") && str(c, "targetId").equals("199")));
    }

    /** The institution's coupon dialog receives one of its own coupons. */
    @Test
    public void receiveInstitutionCoupon() {
        String user = DetailsSupport.logIn(RuntimeEnvironment.getApplication(), "13700000012");
        JiGouInformetionActivity activity = open("199");
        assertEquals("艺术课礼品券", activity.jjigouInformetionOneText.getText().toString());
        activity.findViewById(R.id.jigou_informetion_getjuan).performClick();
        // The coupon dialog fills its list asynchronously, so the test waits until the list view
        // exists.
        waitFor(() -> dialogView(R.id.dialog_informetion_youhuijuan_mylist) != null);
        ListView list = (ListView) dialogView(R.id.dialog_informetion_youhuijuan_mylist);
        // Row 0's button receives the first coupon, whose id on the server is 7003.
        row(list, 0).findViewById(R.id.kecheng_informetion_juan_sure).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("receivedCoupons").stream().anyMatch(r -> str(r, "accountId").equals(user)
                && str(r, "couponId").equals("7003")));
    }

    /** "All courses" lists the institution's courses; a row opens that course. */
    @Test
    public void allCoursesOfTheInstitution() {
        JiGouInformetionActivity activity = open("558");
        // Clears the intents queued while the page loaded, so the next one read is the one the
        // "all courses" button starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.informetion_foot_kecheng).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("558", next.getStringExtra("id"));
        KeChengAllActivity all = Robolectric.buildActivity(KeChengAllActivity.class, next).setup().get();
        waitFor(() -> all.courses.size() == 2);
        assertEquals("全部课程", all.header_moddle_title.getText().toString());
        assertTrue(all.courses.stream().allMatch(c -> "558".equals(c.optString("businessId"))));
        // Builds row 1 fresh from the adapter. Clicking its background opens the course whose id
        // matches courses.get(1).
        all.adapter.getView(1, null, all.kechengAllListview).findViewById(R.id.search_kecheng_background).performClick();
        Intent course = shadowOf(all).getNextStartedActivity();
        assertEquals(KeChengInformetionActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(all.courses.get(1).optString("id"), course.getStringExtra("id"));
    }
}
