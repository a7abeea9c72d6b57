/*
 * Tests the nearby-institutions map, opened as the nearby list opens it, against the HomeSupport
 * server. Before each test, preferences are reset and a stored city and position are written.
 * map() builds the activity and waits for the two institutions. The tests then check the markers,
 * the name shown for a tapped marker, and the effect of confirming the range dialog.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import apiserver.HomeSupport;

import app.listeners.AppPreferences;
import app.misc.p6;

import com.ralteto.app.activities.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The nearby institutions map, opened with the filters the nearby list hands it. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {
    @BeforeClass
    public static void startServer() {
        HomeSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        HomeSupport.stop();
    }

    @Before
    public void locatedInFoshan() {
        // The reset comes first, so the location values written next are not wiped.
        HomeSupport.freshPreferences();
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.locationProvince, "广东省");
        prefs.putString(context, prefs.locationCity, "佛山市");
        // These are written before the activity is built, so they are in place when it first
        // loads.
        prefs.putString(context, prefs.locationLatitude, "23.0215");
        prefs.putString(context, prefs.locationLongitude, "113.1214");
    }

    private static MapLocationActivity map() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapLocationActivity.class)
                .putExtra("area", "").putExtra("typeid", "");
        MapLocationActivity activity = Robolectric.buildActivity(MapLocationActivity.class, intent).setup().get();
        waitFor(() -> activity.institutions.size() == 2);
        return activity;
    }

    @Test
    public void mapMarksTheInstitutionsAndShowsTheTappedOne() {
        MapLocationActivity activity = map();
        p6 map = (p6) activity.aMap.a;
        // One marker per loaded institution.
        assertEquals(2, map.markers.size());
        assertEquals("启航学科辅导中心", activity.mapLocationName.getText().toString());
        // The map view's last child is tapped. The label then changes from the first institution's
        // name to the second's.
        click(activity.mapLocationMap2d.getChildAt(activity.mapLocationMap2d.getChildCount() - 1));
        assertEquals("彩虹艺术学校", activity.mapLocationName.getText().toString());
    }

    @Test
    public void aSmallerRangeKeepsOnlyTheCloseInstitutions() {
        MapLocationActivity activity = map();
        click(activity.findViewById(R.id.map_location_search));
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_location_sure);
        // Confirming without changing anything applies the dialog's default range, which leaves
        // rangeKm at 1.
        click(sure);
        assertEquals(1, activity.rangeKm);
        // With a 1 km range, the list reloads and only the institution closest to the stored
        // position remains.
        waitFor(() -> activity.institutions.size() == 1);
        assertEquals("启航学科辅导中心", activity.institutions.get(0).optString("name"));
    }
}
