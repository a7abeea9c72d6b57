/*
 * Drives the course-table tab of MainActivity against a shared test server. Each test first seeds
 * an account and children through KnowledgeSupport, then builds the shell and switches to the tab.
 * Because the tab loads its data asynchronously, assertions on loaded data sit behind waitFor. The
 * tests cover the logged-out prompt, child and month switching, and rating a lesson through its
 * dialog, with the result read back from the seeded lesson object.
 */
package com.ralteto.app.activities.activity.fragment;

import static apiserver.KnowledgeSupport.rows;
import static apiserver.KnowledgeSupport.str;
import static apiserver.KnowledgeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.KnowledgeSupport;

import com.google.gson.JsonObject;
import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.kechengbiao.MyKeChengBiaoAdapter;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.tools.RatingBarView;

import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The course table tab and lesson evaluation, in the main shell. */
@RunWith(RobolectricTestRunner.class)
public class CourseTableTest {
    /**
     * One server serves every test in the class. It is started once here and stopped once in
     * stopServer.
     */
    @BeforeClass
    public static void startServer() {
        KnowledgeSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        KnowledgeSupport.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main shell, with the course table tab chosen in its footer. */
    private static KeChengFragment courseTab(MainActivity host) {
        // Clicking the footer button is what shows the course tab. The fragment is then read from
        // the host's courseFragment field.
        host.findViewById(R.id.foot_course).performClick();
        return host.courseFragment;
    }

    /**
     * Builds row 0 fresh from the adapter with a null convertView. It is a new view each call, not
     * the one on screen, so a later call reflects the adapter's current data.
     */
    private static View lessonRow(KeChengFragment tab) {
        return tab.kechengbiaoAllMylist.getAdapter().getView(0, null, tab.kechengbiaoAllMylist);
    }

    @Test
    public void loggedOutTableOffersTheLogIn() {
        KnowledgeSupport.signOut(app());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeChengFragment tab = courseTab(host);
        assertEquals(View.VISIBLE, tab.curriculumUnlogin.getVisibility());
        assertEquals(View.GONE, tab.curriculumLoginEd.getVisibility());
        // Drains every intent the shell started during setup, so the next getNextStartedActivity
        // can only return the one from the login button.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the shell itself started
        }
        // Runs pending main-looper work before the click, so the fragment's posted setup has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tab.getView().findViewById(R.id.curriculum_unlogin_go).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tableShowsTheChildItsSetMealAndTheMonthsLessonsAndSwitchesChildAndMonth() {
        // The value signIn returns is what the seeding helpers below take as the parent.
        String parent = KnowledgeSupport.signIn(app(), "13800000011");
        // The first child gets a lesson today and the second none. That split drives the later
        // assertions: one lesson row for 小明, and "所有课程" for 小红.
        KnowledgeSupport.childWithLessonToday(parent, "小明");
        KnowledgeSupport.child(parent, "小红");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeChengFragment tab = courseTab(host);
        waitFor(() -> tab.kechengbiaoAllMylist.getAdapter() != null);
        assertEquals(View.VISIBLE, tab.curriculumLoginEd.getVisibility());
        assertEquals("小明", tab.kechengbiaoBabyNick.getText().toString());
        assertEquals("体验套餐-每周六 9:00", tab.kechengbiaoAllName.getText().toString());
        assertEquals(1, tab.kechengbiaoAllMylist.getAdapter().getCount());
        assertEquals("李老师", ((TextView) lessonRow(tab).findViewById(R.id.item_kechengbiao_teacher_name)).getText().toString());

        // The month before this one has no lessons.
        tab.getView().findViewById(R.id.kechengbiao_date_list).performClick();
        // Calendar rolls the year over. In January, add(MONTH, -1) gives December of the year
        // before, whose MONTH is 11, so the expected label ends in "12月".
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // The picker's listener is called directly with the chosen month's time, instead of
        // tapping inside the picker.
        tab.datePicker.listener.onDateSelected(month.getTimeInMillis());
        assertEquals(String.format("%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1),
                tab.kechengbiaoDateListYearmoth.getText().toString());
        // kechengbiaoKong becomes visible once the month's empty result arrives.
        waitFor(() -> tab.kechengbiaoKong.getVisibility() == View.VISIBLE);

        // The child picker covers the footer until a child is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker hides the shell's footer while open, and choosing a child restores it.
        tab.getView().findViewById(R.id.kechengbiao_baby).performClick();
        assertEquals(View.VISIBLE, tab.curriculumSelectBaby.getVisibility());
        assertEquals(View.GONE, host.mainFoot.getVisibility());
        ListView babies = tab.curriculumSelectBabyList;
        // Position 1 is the second child seeded, 小红.
        babies.performItemClick(babies.getAdapter().getView(1, null, babies), 1, 1);
        assertEquals("小红", tab.kechengbiaoBabyNick.getText().toString());
        assertEquals(View.GONE, tab.curriculumSelectBaby.getVisibility());
        assertEquals(View.VISIBLE, host.mainFoot.getVisibility());
        waitFor(() -> "所有课程".contentEquals(tab.kechengbiaoAllName.getText()));
    }

    @Test
    public void heldLessonTakesARatingWithStarsAndWords() {
        String parent = KnowledgeSupport.signIn(app(), "13800000013");
        JsonObject lesson = KnowledgeSupport.childWithLessonToday(parent, "小刚");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeChengFragment tab = courseTab(host);
        waitFor(() -> tab.kechengbiaoAllMylist.getAdapter() != null);
        // The row's tag is its ViewHolder, which exposes the rating button.
        MyKeChengBiaoAdapter.ViewHolder holder = (MyKeChengBiaoAdapter.ViewHolder) lessonRow(tab).getTag();
        assertEquals(View.VISIBLE, holder.itemKechengbiaoPingjia.getVisibility());
        holder.itemKechengbiaoPingjia.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Submitting before any star is set only shows a toast, and the dialog stays usable for
        // the next steps.
        rating.findViewById(R.id.dialog_dingdan_pingjia_sure).performClick();
        assertEquals("请为课程打分", ShadowToast.getTextOfLatestToast());

        RatingBarView stars = rating.findViewById(R.id.dialog_dingdan_pingjia_star);
        // The touch x below is a fraction of the bar's width, so the bar must be laid out first.
        waitFor(() -> stars.getWidth() > 0);
        // An ACTION_UP at 70% of the width is the touch that the assertion further down expects to
        // be stored as score "4.0".
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        ((TextView) rating.findViewById(R.id.dialog_dingdan_pingjia_edit)).setText("老师很耐心");
        rating.findViewById(R.id.dialog_dingdan_pingjia_sure).performClick();
        // lesson is the object the seeding call returned. The wait polls its evaluation field
        // until the submission reaches it.
        waitFor(() -> "老师很耐心".equals(str(lesson, "evaluation")));
        assertEquals("4.0", str(lesson, "score"));
        // A freshly built row shows "已评价" once the adapter's data marks the lesson as rated.
        waitFor(() -> "已评价".contentEquals(((TextView) lessonRow(tab).findViewById(R.id.item_kechengbiao_yiqingjia)).getText()));
    }
}
