/*
 * Drives the app's main shell under Robolectric against the server HomeSupport starts once for the
 * class, with HomeSupport.freshPreferences run before each test. Each test builds a new
 * MainActivity through home(), which holds until the interest grid, the banner pager and the
 * featured list have adapters. The tests then tap views and read the next started intent, or read
 * list rows, to check that the home tab opens the right screens with the right extras and that
 * each course tab lists the server's courses.
 */
package com.ralteto.app.activities.activity.fragment;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.rows;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apiserver.HomeSupport;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;
import com.ralteto.app.activities.activity.home.XingQuKeChengActivity;
import com.ralteto.app.activities.activity.home.XueKeFuDaoActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab, with its featured, trial and online course tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * home() sets this field, and next() and the findViewById lookups read it, so every test must
     * call home() first.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        HomeSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        HomeSupport.stop();
    }

    @Before
    public void freshPreferences() {
        HomeSupport.freshPreferences();
    }

    /** The main shell opens on the home tab; waits for its grid, banner and first course tab. */
    private HomeFragment home() {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached before its fields are read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        // The three adapters and the featured fragment need not exist yet when setup returns, so
        // the test holds on this condition before reading any of them.
        waitFor(() -> home.xingQuAdapter != null && home.homeViewpager.getAdapter() != null
                && home.jingxuanFragment != null && home.jingxuanFragment.adapter != null);
        return home;
    }

    private Intent next() {
        // Each call takes the oldest started intent not yet read, so checking right after each
        // click pairs every intent with the tap that started it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsTheInterestGridAndOpensItsScreens() {
        HomeFragment home = home();
        assertEquals(Arrays.asList("艺术", "体育"), rows(home.homeXingquMygrid));
        // Position 1 is the second grid cell. The intent it starts must carry id "4" as its extra.
        home.homeXingquMygrid.performItemClick(null, 1, 1);
        Intent interest = next();
        assertEquals(XingQuKeChengActivity.class.getName(), interest.getComponent().getClassName());
        assertEquals("4", interest.getStringExtra("id"));

        click(main.findViewById(R.id.home_xueke_fudao));
        Intent subjects = next();
        assertEquals(XueKeFuDaoActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("学科辅导", subjects.getStringExtra("name"));

        // Taps the banner's first page. The expected URL is built from the server's base URL, so
        // the assert holds whatever address the server runs at.
        home.homeViewpager.getChildAt(0).performClick();
        Intent banner = next();
        assertEquals(WebVievHtmlActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(HomeSupport.server.baseUrl() + "/api/banner6001", banner.getStringExtra("url"));
    }

    @Test
    public void featuredTabListsTheFeaturedCourses() {
        HomeFragment home = home();
        List<String> courses = rows(home.jingxuanFragment.homeKechengJingxuanMylist);
        assertEquals(2, courses.size());
        assertTrue(courses.get(0).contains("小学数学思维课"));
        assertTrue(courses.get(1).contains("儿童创意美术"));
    }

    @Test
    public void trialTabShowsTheTrialCourses() {
        HomeFragment home = home();
        // Switching to the trial tab must show its fragment and hide the featured one. Its adapter
        // is then waited for on its own.
        click(main.findViewById(R.id.home_tiyan));
        assertFalse(home.tiyanFragment.isHidden());
        assertTrue(home.jingxuanFragment.isHidden());
        waitFor(() -> home.tiyanFragment.adapter != null);
        List<String> courses = rows(home.tiyanFragment.homeKechengTiyanMylist);
        assertEquals(2, courses.size());
        assertTrue(courses.get(1).contains("少儿游泳体验"));
    }

    @Test
    public void onlineTabShowsTheOnlineCourses() {
        HomeFragment home = home();
        // The online tab button is found through the main activity's view tree, not through the
        // home fragment.
        click(main.findViewById(R.id.top_home_ketang));
        assertFalse(home.yunFragment.isHidden());
        waitFor(() -> home.yunFragment.adapter != null);
        List<String> courses = rows(home.yunFragment.homeKechengYunMylist);
        assertEquals(1, courses.size());
        assertTrue(courses.get(0).contains("在线钢琴启蒙"));
    }

    /** No location is stored: the trial and online lists measure from the default place. */
    @Test
    public void trialAndOnlineTabsWithoutALocationShowDistancesFromTheDefaultPlace() {
        HomeFragment home = home();
        click(main.findViewById(R.id.home_tiyan));
        click(main.findViewById(R.id.top_home_ketang));
        waitFor(() -> home.tiyanFragment.adapter != null && home.yunFragment.adapter != null);
        // Row 1 of the trial list and row 0 of the online list must each carry the "距离" label even
        // though no location was stored.
        assertTrue(rows(home.tiyanFragment.homeKechengTiyanMylist).get(1).contains("距离"));
        assertTrue(rows(home.yunFragment.homeKechengYunMylist).get(0).contains("距离"));
    }
}
