/*
 * Tests the nearby-institutions list and its area and type filters against the HomeSupport server,
 * with a stored location. nearby() builds the activity and waits until the list adapter and both
 * filter lists are loaded. Tests then open a filter grid, pick a position and confirm; only the
 * confirm reloads the list. The filter chosen also travels to the map, via the extra it starts the
 * map activity with.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.rows;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import apiserver.HomeSupport;

import app.listeners.AppPreferences;

import com.ralteto.app.activities.R;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby institutions with the area and type filters, and their map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    @BeforeClass
    public static void startServer() {
        HomeSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        HomeSupport.stop();
    }

    /** The place the main shell's location fix stores: Foshan, Chancheng. */
    @Before
    public void locatedInFoshan() {
        // The reset must come before the location is written, or it would erase it.
        HomeSupport.freshPreferences();
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.locationProvince, "广东省");
        prefs.putString(context, prefs.locationCity, "佛山市");
        prefs.putString(context, prefs.locationLatitude, "23.0215");
        prefs.putString(context, prefs.locationLongitude, "113.1214");
    }

    private static FuJinJiGouActivity nearby() {
        FuJinJiGouActivity activity = Robolectric.buildActivity(FuJinJiGouActivity.class).setup().get();
        // The filter grids are filled from types and areas. Tests tap into them right away, so all
        // three loads must have finished.
        waitFor(() -> activity.adapter != null && activity.types.size() == 3 && activity.areas.size() == 2);
        return activity;
    }

    private static List<String> institutions(FuJinJiGouActivity activity) {
        // The list sits inside the pull-to-refresh wrapper's mRefreshableView. rows gives each
        // row's text, so tests match names with contains.
        return rows(activity.fujinJigouList.mRefreshableView);
    }

    @Test
    public void nearbyListsTheCitysInstitutionsAndFiltersByType() {
        FuJinJiGouActivity activity = nearby();
        assertEquals(2, institutions(activity).size());
        assertTrue(institutions(activity).get(0).contains("启航学科辅导中心"));

        click(activity.findViewById(R.id.fujin_jigou_leixing));
        assertEquals(Arrays.asList("学科辅导", "艺术培训", "体育培训"), rows(activity.fujinJigouSelectTypeGridview));
        // Position 1 chooses the second type. The list is not reloaded until the sure button is
        // clicked.
        activity.fujinJigouSelectTypeGridview.performItemClick(null, 1, 1);
        click(activity.findViewById(R.id.fujin_jigou_select_type_sure));
        waitFor(() -> institutions(activity).size() == 1);
        assertTrue(institutions(activity).get(0).contains("彩虹艺术学校"));
        assertEquals("艺术培训", activity.fujinJigouLeixingTitle.getText().toString());
    }

    @Test
    public void anAreaWithoutInstitutionsOfTheTypeShowsTheEmptyView() {
        FuJinJiGouActivity activity = nearby();
        click(activity.findViewById(R.id.fujin_jigou_quyu));
        assertEquals(Arrays.asList("禅城区", "南海区"), rows(activity.fujinJigouSelectGridview));
        // Area position 0 combined with type position 2 matches no institution, so the empty view
        // appears instead of rows.
        activity.fujinJigouSelectGridview.performItemClick(null, 0, 0);
        click(activity.findViewById(R.id.fujin_jigou_leixing));
        activity.fujinJigouSelectTypeGridview.performItemClick(null, 2, 2);
        click(activity.findViewById(R.id.fujin_jigou_select_type_sure));
        waitFor(() -> activity.fujinJigouKong.getVisibility() == View.VISIBLE);
        // The area title keeps the chosen area even when the result is empty.
        assertEquals("禅城区", activity.fujinJigouQuyuTitle.getText().toString());
    }

    @Test
    public void theMapButtonOpensTheMapWithTheChosenFilters() {
        FuJinJiGouActivity activity = nearby();
        click(activity.findViewById(R.id.fujin_jigou_leixing));
        activity.fujinJigouSelectTypeGridview.performItemClick(null, 0, 0);
        click(activity.findViewById(R.id.fujin_jigou_select_type_sure));
        click(activity.findViewById(R.id.fujin_jigou_location));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // The typeid extra carries the chosen type's name, not a numeric id.
        assertEquals("学科辅导", map.getStringExtra("typeid"));
    }
}
