/*
 * Checks MainActivity's shell: switching fragments from the footer tabs, storing a location fix
 * and leaving on a second back press. The local server from StartSupport runs once for the whole
 * class. Each test starts from a reset app and a login with the seeded account, so the activity
 * opens signed in. The app is reset again after each test, and the stubbed device position is
 * cleared when the class ends.
 */
package com.ralteto.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import apiserver.StartSupport;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import app.listeners.AppPreferences;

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

/** The main shell, its four footer tabs, the location fix and double back to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class; stopServer shuts it down and clears the
        // device position.
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
        AMapLocationClient.setDevicePosition(null);
    }

    @After
    public void resetAfter() {
        StartSupport.resetApp();
    }

    @Before
    public void logIn() throws Exception {
        StartSupport.resetApp();
        // Logs in with the seeded phone and MD5 password so every activity built in a test starts
        // signed in.
        StartSupport.logIn(RuntimeEnvironment.getApplication(), StartSupport.SEED_PHONE, StartSupport.SEED_PASSWORD_MD5);
    }

    // The footer shows one tab's fragment and hides the other three; the chosen title takes the selected colour.
    @Test
    public void footerSwitchesBetweenTheFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On launch only the home fragment shows.
        assertFalse(activity.homeFragment.isHidden());
        assertTrue(activity.myFragment.isHidden());

        activity.findViewById(R.id.foot_my).performClick();
        // Draining the looper lets the fragment transaction commit before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isHidden());
        assertTrue(activity.communityFragment.isHidden());
        assertTrue(activity.courseFragment.isHidden());
        assertFalse(activity.myFragment.isHidden());
        assertEquals(activity.getColor(R.color.foot_select), activity.footMyTitle.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.foot_normal), activity.footHomeTitle.getCurrentTextColor());

        activity.findViewById(R.id.foot_shequ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.communityFragment.isHidden());
        assertTrue(activity.myFragment.isHidden());
    }

    // With the location permissions held or granted when asked, one fix is stored in the preferences and shown as the home city.
    @Test
    public void locationFixIsStored() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("广东省");
        fix.setCity("佛山市");
        fix.setDistrict("顺德区");
        fix.setLatitude(22.8);
        fix.setLongitude(113.2);
        AMapLocationClient.setDevicePosition(fix);
        Application app = RuntimeEnvironment.getApplication();
        // With these permissions already held, the activity asks for nothing and starts locating
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper delivers the stubbed fix to the activity's location callback.
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals("佛山市", prefs.getString2(app, prefs.locationCity));
        assertEquals("顺德区", prefs.getString2(app, prefs.locationDistrict));
        // The latitude is stored as text, so 22.8 reads back as "22.8".
        assertEquals("22.8", prefs.getString2(app, prefs.locationLatitude));
        assertEquals("佛山市", activity.homeFragment.homeLocationCity.getText().toString());

        // First launch: the permissions are asked for, and the fix follows once the user allows them.
        fix.setCity("广州市");
        // Denying the permissions makes the next activity request them and wait for the result.
        shadowOf(app).denyPermissions(activity.permissions);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).grantPermissions(first.permissions);
        // The request code is 1001, and the all-zero results each equal PERMISSION_GRANTED, so
        // this plays the user allowing every permission; the changed city then reaches the
        // preferences.
        first.onRequestPermissionsResult(1001, first.permissions, new int[first.permissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广州市", prefs.getString2(app, prefs.locationCity));
    }

    // The first back press only warns; a second one within two seconds leaves.
    @Test
    public void backTwiceLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows a toast, whose text ends in a space, and the activity keeps
        // running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序 ", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press follows right after the first, well inside the two seconds, so the
        // activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
