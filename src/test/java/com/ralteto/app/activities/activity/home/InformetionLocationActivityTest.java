/*
 * Tests the place map page with the extras the institution and course pages pass. Preferences are
 * reset before each test, and no server is started. The navigation dialog reports a map app that
 * is not installed with a toast. For an installed one, it starts an intent aimed at that package
 * whose URI carries the route. The saved location in AppPreferences, when present, supplies the
 * route's start.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.DetailsSupport.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ralteto.app.activities.R;

import apiserver.DetailsSupport;
import app.listeners.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class InformetionLocationActivityTest {

    @Before
    public void fresh() {
        DetailsSupport.freshPreferences();
    }

    /** Opens the map page with the extras the institution and course pages put. */
    private static InformetionLocationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformetionLocationActivity.class);
        // The title, address and destination coordinates all come from these extras.
        intent.putExtra("name", "启航学科辅导中心");
        intent.putExtra("lat", "23.0190");
        intent.putExtra("lng", "113.1180");
        intent.putExtra("address", "祖庙街道");
        intent.putExtra("logo", "");
        return Robolectric.buildActivity(InformetionLocationActivity.class, intent).setup().get();
    }

    /** The map page shows the place; navigation names a map app that is missing and opens one that is installed. */
    @Test
    public void navigationOpensTheInstalledMapApp() {
        AppPreferences prefs = AppPreferences.getInstance();
        // The saved location is the route's start: slat and slon in the navigation URI.
        prefs.putString(RuntimeEnvironment.getApplication(), prefs.locationLatitude, "23.02");
        prefs.putString(RuntimeEnvironment.getApplication(), prefs.locationLongitude, "113.12");
        InformetionLocationActivity map = open();
        assertEquals("启航学科辅导中心", map.informetionLocationTitle.getText().toString());
        assertEquals("祖庙街道", map.informetionLocationAddress.getText().toString());

        map.findViewById(R.id.informetion_location_daohang).performClick();
        ((TextView) dialogView(R.id.location_daohang_baidu)).performClick();
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        // Registering this package in the shadow package manager is what makes the Gaode option
        // count as installed.
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        ((TextView) dialogView(R.id.location_daohang_gaode)).performClick();
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The extras "23.0190" and "113.1180" appear as 23.019 and 113.118, so the destination
        // goes through a numeric form before it is written into the URI.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan?")
                && nav.getDataString().contains("&slat=23.02&slon=113.12&dlat=23.019&dlon=113.118&dname="));
        assertEquals("祖庙街道", nav.getData().getQueryParameter("dname"));
    }

    /** With no saved location the page still opens, and navigation leaves the start out. */
    @Test
    public void withoutSavedLocationNavigationHasNoStart() {
        InformetionLocationActivity map = open();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        map.findViewById(R.id.informetion_location_daohang).performClick();
        ((TextView) dialogView(R.id.location_daohang_gaode)).performClick();
        Intent nav = shadowOf(map).getNextStartedActivity();
        // No saved location means no slat parameter at all, while the destination is still
        // present.
        assertEquals(null, nav.getData().getQueryParameter("slat"));
        assertEquals("23.019", nav.getData().getQueryParameter("dlat"));
    }
}
