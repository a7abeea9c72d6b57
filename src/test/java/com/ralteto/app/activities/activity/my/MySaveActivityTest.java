/*
 * Exercises the favourites screen and its three tabs (courses, institutions and knowledge
 * articles) against the orders test server. One test saves one favourite of each kind through the
 * API, then switches tabs and checks that each first row opens the matching detail screen with the
 * right id. The other checks that an account without favourites shows the empty panel and can go
 * home. The helpers tap and idle, read row text and pop the next started intent.
 */
package com.ralteto.app.activities.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

import apiserver.OrdersSupport;

@RunWith(RobolectricTestRunner.class)
public class MySaveActivityTest {

    /**
     * The server is shared by both tests; each test logs in as its own account, so one test's
     * favourites never show in the other.
     */
    @BeforeClass
    public static void startServer() {
        OrdersSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        OrdersSupport.stop();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(MySaveActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets the tab switch's fragment transaction run before isHidden is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(MySaveActivity activity) {
        // Takes the intent off the queue, so every call returns the activity started since the
        // last one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Each tab lists the favourites the server holds, and a row opens its course, institution or article. */
    @Test
    public void favouritesOfEachKindOpenTheirDetails() throws Exception {
        String token = OrdersSupport.logIn(RuntimeEnvironment.getApplication(), "13600001111");
        // Each call saves one favourite for this token, so every tab lists exactly one row.
        OrdersSupport.call(token, "collectCourse?courseId=1269810503286091778&isLike=true");
        OrdersSupport.call(token, "addCollection?businessId=558");
        OrdersSupport.call(token, "addCollection?knowledgeId=9001");

        MySaveActivity activity = Robolectric.buildActivity(MySaveActivity.class, new Intent()).setup().get();
        assertEquals("我的收藏", activity.header_moddle_title.getText().toString());
        // The course tab is the one shown on opening.
        assertFalse(activity.kechengFragment.isHidden());
        // The adapter appears only after the course request returns, so the row is built after
        // this wait.
        OrdersSupport.waitFor(() -> activity.kechengFragment.keChengAdapter != null);
        View course = OrdersSupport.row((ListView) activity.kechengFragment.saveKechengList.mRefreshableView, 0);
        assertEquals("小学数学思维课", text(course, R.id.search_kecheng_title));
        // The row's background view carries the click listener, so the click goes there and not to
        // the list item.
        course.findViewById(R.id.search_kecheng_background).performClick();
        Intent started = next(activity);
        assertEquals(KeChengInformetionActivity.class.getName(), started.getComponent().getClassName());

        tap(activity, R.id.my_save_jigou);
        assertTrue(activity.kechengFragment.isHidden());
        assertFalse(activity.jigouFragment.isHidden());
        OrdersSupport.waitFor(() -> activity.jigouFragment.jiGouAdapter != null);
        View org = OrdersSupport.row((ListView) activity.jigouFragment.saveJigouList.mRefreshableView, 0);
        assertEquals("启航学科辅导中心", text(org, R.id.search_jigou_title));
        org.findViewById(R.id.item_search_jigou_back).performClick();
        started = next(activity);
        assertEquals(JiGouInformetionActivity.class.getName(), started.getComponent().getClassName());
        // The id extra is the same business id the favourite was saved with.
        assertEquals("558", started.getStringExtra("id"));

        tap(activity, R.id.my_save_zhishiku);
        OrdersSupport.waitFor(() -> activity.zhishikuFragment.adapter != null);
        // The title's count, here one, comes from the loaded article list.
        assertEquals("知识库(1)", activity.mySaveZhishikuTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.zhishikuFragment.saveZhishikuListview.getVisibility());
        // With rows present the list is visible and the empty panel is gone; in the other test the
        // empty panel shows instead.
        assertEquals(View.GONE, activity.zhishikuFragment.saveZhishikuKong.getVisibility());
        ListView articles = (ListView) activity.zhishikuFragment.saveZhishikuListview.mRefreshableView;
        View article = OrdersSupport.row(articles, 0);
        // In the pull-to-refresh list the loading header takes position 0, so the first article is at 1.
        articles.performItemClick(article, 1, 1);
        started = next(activity);
        assertEquals(ZhiShiKuInforActivity.class.getName(), started.getComponent().getClassName());
        // The opened article gets the knowledge id the favourite was saved with.
        assertEquals("9001", started.getStringExtra("id"));
    }

    /** With no favourite institution the tab shows its empty panel, whose button goes to the home screen. */
    @Test
    public void noFavouritesLeadHome() {
        // The account is new, so the institution request returns no rows.
        OrdersSupport.logIn(RuntimeEnvironment.getApplication(), "13600002222");
        MySaveActivity activity = Robolectric.buildActivity(MySaveActivity.class, new Intent()).setup().get();
        tap(activity, R.id.my_save_jigou);
        // The empty panel becomes visible only after the request returns, so the wait polls its
        // visibility.
        OrdersSupport.waitFor(() -> activity.jigouFragment.saveJigouKong.getVisibility() == View.VISIBLE);
        View panel = activity.jigouFragment.getView();
        // The empty panel's button sits in the fragment's view, not in the activity's own layout.
        panel.findViewById(R.id.kong_dingdan_gotohome).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
