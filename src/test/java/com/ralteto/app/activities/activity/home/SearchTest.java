/*
 * Tests search against the HomeSupport server: hot words, keywords kept for an account, local
 * history, and the institution and course result fragments. search() types a keyword and fires the
 * keyboard's search action, as the soft keyboard would. Results load asynchronously into the
 * activity's two fragments, which the tests poll before reading rows. When no institution matches,
 * the empty view offers a way to the nearby list.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.rows;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import apiserver.HomeSupport;
import app.listeners.AppPreferences;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.fragment_search.JiGouFragment;
import com.ralteto.app.activities.activity.home.fragment_search.KeChengFragment;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, institution results, course results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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

    /**
     * Returns the activity so a test can build, search and keep the reference in one expression.
     */
    private static HomeSearchActivity search(HomeSearchActivity activity, String keyword) {
        activity.homeSearchEdit.setText(keyword);
        activity.homeSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void searchShowsHotWordsAndKeepsTheKeywordOnTheServer() {
        // The log-in lets the server store the keyword against this account, which
        // searches(account) later reads back.
        String account = HomeSupport.logIn(RuntimeEnvironment.getApplication(), "13800000009");
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // The hot words grid has no adapter until the server's answer arrives.
        waitFor(() -> activity.homeSearchHotGrid.getAdapter() != null);
        assertEquals(Arrays.asList("数学", "美术", "游泳"), rows(activity.homeSearchHotGrid));

        search(activity, "美术");
        waitFor(() -> HomeSupport.searches(account).contains("美术"));
    }

    /** The local history keeps the ten newest keywords, newest first: a full history drops its oldest. */
    @Test
    public void historyDropsItsOldestKeyword() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // Eleven searches against a ten-keyword limit. History is stored newest first, so k1, the
        // oldest, is the one pushed out.
        for (int i = 1; i <= 11; i++) {
            search(activity, "k" + i);
        }
        AppPreferences prefs = AppPreferences.getInstance();
        // History is one preference string with keywords separated by ';'. Splitting it gives the
        // kept order.
        String[] kept = prefs.getString2(activity, prefs.searchKeyword).split(";");
        assertEquals(Arrays.asList("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"), Arrays.asList(kept));
    }

    @Test
    public void institutionResultsOpenTheInstitution() {
        HomeSearchActivity activity = search(Robolectric.buildActivity(HomeSearchActivity.class).setup().get(), "游泳");
        // The institution tab is clicked, so jigouFragment is the fragment shown for the results.
        click(activity.findViewById(R.id.home_search_jigou));
        JiGouFragment jigou = activity.jigouFragment;
        waitFor(() -> jigou.jigouSearchMylist.getAdapter() != null);
        assertEquals(1, rows(jigou.jigouSearchMylist).size());
        assertTrue(rows(jigou.jigouSearchMylist).get(0).contains("海豚游泳俱乐部"));
    }

    @Test
    public void courseResultsListTheMatchingCourses() {
        // No tab is clicked here, and the course fragment's list is read directly once its adapter
        // is set.
        HomeSearchActivity activity = search(Robolectric.buildActivity(HomeSearchActivity.class).setup().get(), "体验");
        KeChengFragment kecheng = activity.kechengFragment;
        waitFor(() -> kecheng.kechengSearchMylist.getAdapter() != null);
        assertEquals(2, rows(kecheng.kechengSearchMylist).size());
        assertTrue(rows(kecheng.kechengSearchMylist).get(0).contains("少儿英语体验课"));
    }

    @Test
    public void aSearchWithoutInstitutionsOffersTheNearbyList() {
        // The keyword matches no institution, so the institution fragment shows its empty view and
        // prompt.
        HomeSearchActivity activity = search(Robolectric.buildActivity(HomeSearchActivity.class).setup().get(), "钢琴班");
        JiGouFragment jigou = activity.jigouFragment;
        waitFor(() -> jigou.jigouSearchKong.getVisibility() == View.VISIBLE);
        assertEquals("没搜索到心仪的机构？", jigou.kongDingdanTitle.getText().toString());
        click(jigou.kongDingdanGotohome);
        // The empty view's button starts the nearby-institutions list.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuJinJiGouActivity.class.getName(), next.getComponent().getClassName());
    }
}
