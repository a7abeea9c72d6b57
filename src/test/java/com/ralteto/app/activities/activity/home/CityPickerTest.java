/*
 * Exercises the city picker and the map address picker with Robolectric against the HomeSupport
 * server, which starts once for the class; preferences are reset before each test. A device fix is
 * supplied through the amap.position system property, which deviceAtTianheStadium sets and the
 * @After hook clears. The map picker tests check what comes back through the result code and
 * extras for each flag a caller passes, when location permission is granted up front, when it is
 * granted late, and when no place was chosen.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.texts;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.GridView;

import apiserver.HomeSupport;

import app.listeners.AppPreferences;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.LocationActivity;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The city picker and the map address picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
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

    @After
    public void noDevicePosition() {
        // Clearing the property keeps a fix set in one test from reaching a later test that
        // expects none, such as the no-location confirm test.
        System.clearProperty("amap.position");
    }

    /** As the home tab's city button opens it. */
    private static SelectCityActivity cityPicker() {
        // The location extra becomes the current city shown in the picker's location text, as the
        // first test asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
                .putExtra("location", "佛山市");
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        // Both the city items and the hot-city grid must exist before the tests read or tap them.
        // The grid is found by id because no field holds it.
        waitFor(() -> activity.cityItems != null && activity.findViewById(R.id.item_header_city_gridview) != null);
        return activity;
    }

    /** A device whose fix is the Tianhe stadium, with GPS on. */
    private static Application deviceAtTianheStadium() {
        // The value is "latitude,longitude". The map picker test later reads "23.1385" back as the
        // chosen latitude.
        System.setProperty("amap.position", "23.1385,113.3254");
        Application app = RuntimeEnvironment.getApplication();
        // The GPS provider is switched on through the shadow location manager. No permission is
        // granted here, so each test decides whether and when to grant it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return app;
    }

    @Test
    public void cityPickerListsTheCitiesAndReturnsTheTappedOne() {
        SelectCityActivity activity = cityPicker();
        assertEquals("佛山市", activity.selectCityLocation.getText().toString());
        List<String> shown = texts(activity.indexableLayout);
        // texts collects the labels in the indexable list. The result must hold each city next to
        // its initial-letter header.
        assertTrue(shown.containsAll(java.util.Arrays.asList("B", "北京市", "F", "佛山市", "G", "广州市")));

        GridView hotCities = activity.findViewById(R.id.item_header_city_gridview);
        // Position 3 of the hot-city grid must be "广州市". The tap ends the picker with result code
        // 20 and the city extra, and stores the province "广东省" in AppPreferences.
        hotCities.performItemClick(null, 3, 3);
        // The test waits for isFinishing rather than asserting at once, so a delayed finish still
        // passes.
        waitFor(activity::isFinishing);
        assertEquals(20, shadowOf(activity).getResultCode());
        assertEquals("广州市", shadowOf(activity).getResultIntent().getStringExtra("city"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("广东省", AppPreferences.getInstance().getString2(context, AppPreferences.getInstance().locationProvince));
    }

    /** The city picker's re-locate button opens the map picker with flag 78; the device's fix and a tapped place come back. */
    @Test
    public void mapPickerReturnsTheTappedPlacesCity() {
        Application app = deviceAtTianheStadium();
        // Coarse location is granted before the picker opens, unlike the late-grant test below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SelectCityActivity picker = cityPicker();
        click(picker.findViewById(R.id.select_city_restarlocation));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        // The map picker is then built from this same intent, so it gets flag 78 exactly as the
        // city picker sent it.
        assertEquals(78, intent.getIntExtra("flag", 0));

        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        waitFor(() -> activity.poiAdapter != null && activity.locationListview.getChildCount() > 0);
        assertTrue(texts(activity.locationListview).contains("天河体育中心"));
        // Tapping the first place row sets latitude from the device fix. The header's right-hand
        // text then confirms, and the result code equals the flag, 78, with the place's city.
        click(activity.locationListview.getChildAt(0));
        assertEquals("23.1385", activity.latitude);
        click(activity.header_right_text);
        assertEquals(78, shadowOf(activity).getResultCode());
        assertEquals("广州市", shadowOf(activity).getResultIntent().getStringExtra("city"));
    }

    /** The merchant form opens the map picker with flag 33; confirming after a search, with no tap, returns the located street. */
    @Test
    public void mapPickerReturnsTheLocatedAddressToTheMerchantForm() {
        Application app = deviceAtTianheStadium();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, LocationActivity.class).putExtra("flag", 33);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        waitFor(() -> activity.poiAdapter != null);
        // Typing into the search box fills the list. The test waits for more than one row, then
        // confirms without a tap and expects the street "天河路" under result code 33, again matching
        // the flag.
        activity.locationEdittext.setText("广州");
        waitFor(() -> activity.locationListview.getChildCount() > 1);
        click(activity.header_right_text);
        assertEquals(33, shadowOf(activity).getResultCode());
        assertEquals("天河路", shadowOf(activity).getResultIntent().getStringExtra("address"));
    }

    /** On first launch the map picker asks for location; once the user grants it, the nearby places are listed. */
    @Test
    public void mapPickerListsPlacesOnceLocationIsGranted() {
        Application app = deviceAtTianheStadium();
        Intent intent = new Intent(app, LocationActivity.class).putExtra("flag", 78);
        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class, intent).setup();
        // The permissions to grant are taken from the activity's own request. The result is then
        // delivered by calling onRequestPermissionsResult directly.
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        controller.get().onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> controller.get().poiAdapter != null && controller.get().locationListview.getChildCount() > 0);
        assertTrue(texts(controller.get().locationListview).contains("天河体育中心"));
    }

    @Test
    public void confirmingWithoutALocationSaysSo() {
        // No position property is set and no permission is granted. Confirming at once must show
        // the toast and leave the activity running.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("flag", 78);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        click(activity.header_right_text);
        assertEquals("您未选择新的定位", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
