/*
 * Tests the subject-tutoring and interest-course pages against the HomeSupport server. Each page
 * is opened with the id and name extras that the home tab passes. The helpers wait for the view
 * pager's adapter, which is set once the categories load. Tab titles come from the XTabLayout's
 * tab list. A leading "全部" tab shifts every category by one, so tab 2 and fragment 2 are the
 * second category. Selecting a tab makes its fragment load its own course list.
 */
package com.ralteto.app.activities.activity.home;

import static apiserver.HomeSupport.click;
import static apiserver.HomeSupport.rows;
import static apiserver.HomeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import apiserver.HomeSupport;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.xingqu.Fragment_XingQu;
import com.ralteto.app.activities.activity.fragment.xueke.Fragment_All;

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

/** Subject tutoring and its course tabs; interest courses and their tabs. */
@RunWith(RobolectricTestRunner.class)
public class SubjectInterestTest {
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

    private static List<String> tabs(XTabLayout tabLayout) {
        List<String> out = new ArrayList<>();
        for (XTabLayout.Tab tab : tabLayout.mTabs) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            out.add(String.valueOf(tab.mText));
        }
        return out;
    }

    /** As the home tab's subject button opens it. */
    private static XueKeFuDaoActivity subjects() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XueKeFuDaoActivity.class)
                .putExtra("id", "1").putExtra("name", "学科辅导");
        XueKeFuDaoActivity activity = Robolectric.buildActivity(XueKeFuDaoActivity.class, intent).setup().get();
        // Tabs and grades come from separate requests, so both adapters must be set before the
        // tests read them.
        waitFor(() -> activity.xuekeFudaoViewpager.getAdapter() != null && activity.gradeAdapter != null);
        return activity;
    }

    @Test
    public void subjectTutoringShowsOneTabPerSubjectAndTheGrades() {
        XueKeFuDaoActivity activity = subjects();
        // "全部" comes first, then one tab per subject. Index 2 is therefore the maths tab.
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语"), tabs(activity.xuekeFudaoXtab));
        click(activity.findViewById(R.id.xueke_fudao_type));
        assertEquals(View.VISIBLE, activity.xuekeFudaoSelectGrade.getVisibility());
        // The grade panel becomes visible on the type button. Row 1 starts with the 初中 group.
        assertTrue(rows(activity.dialogSelectGradeListview).get(1).startsWith("初中"));
    }

    @Test
    public void aSubjectTabListsThatSubjectsCourses() {
        XueKeFuDaoActivity activity = subjects();
        activity.xuekeFudaoXtab.mTabs.get(2).select();
        // Fragment indexes follow tab indexes, so fragment 2 belongs to the selected maths tab.
        Fragment_All maths = (Fragment_All) activity.fragments.get(2);
        // The fragment's adapter is set only after its course request answers.
        waitFor(() -> maths.adapter != null);
        List<String> courses = rows(maths.itemXuekeDudaoListview.mRefreshableView);
        assertEquals(1, courses.size());
        assertTrue(courses.get(0).contains("小学数学思维课"));
    }

    /** As the home tab's interest grid opens it. */
    private static XingQuKeChengActivity interests() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XingQuKeChengActivity.class)
                .putExtra("id", "3").putExtra("name", "艺术");
        XingQuKeChengActivity activity = Robolectric.buildActivity(XingQuKeChengActivity.class, intent).setup().get();
        waitFor(() -> activity.xingquKechengViewpager.getAdapter() != null);
        return activity;
    }

    @Test
    public void interestCoursesShowOneTabPerKindAfterAll() {
        XingQuKeChengActivity activity = interests();
        assertEquals(Arrays.asList("全部", "美术", "音乐"), tabs(activity.xingquKechengXtab));
        assertEquals("艺术", activity.header_moddle_title.getText().toString());
    }

    @Test
    public void anInterestTabListsItsCourses() {
        XingQuKeChengActivity activity = interests();
        // Tab 2 follows "全部" and the first kind, so it is the music kind whose course is checked
        // below.
        activity.xingquKechengXtab.mTabs.get(2).select();
        Fragment_XingQu music = activity.fragments.get(2);
        waitFor(() -> music.adapter != null);
        List<String> courses = rows(music.itemXingquListview.mRefreshableView);
        assertEquals(1, courses.size());
        assertTrue(courses.get(0).contains("在线钢琴启蒙"));
    }
}
