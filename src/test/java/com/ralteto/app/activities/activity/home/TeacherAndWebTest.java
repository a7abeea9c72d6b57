/*
 * Tests the teacher column, a teacher tab, the teacher detail page and the web page activity
 * against the HomeSupport server. The subject tabs are read without waiting. The teacher-type grid
 * fills asynchronously and is polled. The detail and web pages are checked for their header
 * titles, and the web view for the URL it was told to load.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.rows;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import apiserver.HomeSupport;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.teacher.Fragment_Teacher;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;
import com.ralteto.app.activities.activity.home.teacher.TeacherInformetionActivity;

import java.util.ArrayList;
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

/** The teacher column, its teacher tab, teacher detail, web page. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAndWebTest {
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

    @Test
    public void teacherColumnShowsSubjectTabsAndTheTeacherTypes() {
        // The tabs are asserted with no wait, so they exist as soon as setup returns. The type
        // grid below needs waitFor.
        HomeTeacherActivity activity = Robolectric.buildActivity(HomeTeacherActivity.class).setup().get();
        List<String> tabs = new ArrayList<>();
        for (XTabLayout.Tab tab : activity.homeTeacherXtab.mTabs) {
            tabs.add(String.valueOf(tab.mText));
        }
        // Here the catch-all tab comes last, unlike the "全部" tab that comes first on the subject
        // and interest pages.
        assertEquals(Arrays.asList("语文", "数学", "英语", "全学科"), tabs);
        waitFor(() -> activity.dialogTeacherSelectTypeGridview.getAdapter() != null);
        assertEquals(Arrays.asList("金牌讲师", "外教"), rows(activity.dialogTeacherSelectTypeGridview));
    }

    @Test
    public void aTeacherRowOpensTheTeacherDetail() {
        HomeTeacherActivity activity = Robolectric.buildActivity(HomeTeacherActivity.class).setup().get();
        Fragment_Teacher tab = activity.fragments.get(0);
        // The first tab's list is empty. performItemClick at position 0 still reaches its item
        // listener, which starts the detail page.
        assertEquals(0, tab.fragmentTeacherList.getAdapter().getCount());
        tab.fragmentTeacherList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherInformetionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void teacherDetailShowsItsTitleAndGoesBack() {
        // The page is built without an intent, and its header title still shows.
        TeacherInformetionActivity activity = Robolectric.buildActivity(TeacherInformetionActivity.class).setup().get();
        assertEquals("名师详情", activity.header_moddle_title.getText().toString());
        click(activity.header_left_image);
        // The header's back image finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageLoadsTheUrlItIsGivenUnderItsTitle() {
        // The URL points at the test server. The shadow web view records the URL it was asked to
        // load without fetching it.
        String url = HomeSupport.server.baseUrl() + "/api/banner6001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebVievHtmlActivity.class)
                .putExtra("title", "秋季招生").putExtra("url", url);
        WebVievHtmlActivity activity = Robolectric.buildActivity(WebVievHtmlActivity.class, intent).setup().get();
        assertEquals("秋季招生", activity.header_moddle_title.getText().toString());
        WebView web = activity.findViewById(R.id.html_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
