/*
 * Checks the leave request screen end to end. A signed-in parent with one child and a lesson two
 * days ahead opens the screen with the extras a lesson row sets. An empty reason is refused with a
 * toast. A typed reason is then sent to the local server, after which the screen closes.
 */
package com.ralteto.app.activities.kechengbiao;

import static apiserver.KnowledgeSupport.str;
import static apiserver.KnowledgeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import apiserver.KnowledgeSupport;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A leave request for an upcoming lesson, opened with the extras its lesson row sets. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {
    @BeforeClass
    public static void startServer() {
        KnowledgeSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        KnowledgeSupport.stop();
    }

    @Test
    public void leaveIsSentForTheLessonAndAnEmptyReasonIsRefused() {
        Context app = RuntimeEnvironment.getApplication();
        String parent = KnowledgeSupport.signIn(app, "13800000012");
        String child = KnowledgeSupport.child(parent, "小红");
        // Two days ahead is 2 × 24 × 3600 × 1000 = 172,800,000 ms past now, so the lesson is still
        // upcoming.
        JsonObject next = KnowledgeSupport.lesson(child, "小红", System.currentTimeMillis() + 2L * 24 * 3600 * 1000);
        Intent intent = new Intent(app, KeChengBiaoQingJiaActivity.class)
                .putExtra("studentId", child).putExtra("studentName", "小红").putExtra("id", str(next, "id"));
        KeChengBiaoQingJiaActivity leave = Robolectric.buildActivity(KeChengBiaoQingJiaActivity.class, intent).setup().get();

        leave.kechengbiaoQingjiaCommit.performClick();
        assertEquals("请填写请假事由", ShadowToast.getTextOfLatestToast());

        // Runs whatever the first tap queued on the main looper before the reason is typed.
        shadowOf(Looper.getMainLooper()).idle();
        leave.kechengbiaoQingjiaEdit.setText("发烧请假");
        // The counter shows typed characters against a limit of 100, so the four characters typed
        // give 4/100.
        assertEquals("4/100", leave.kechengbiaoQingjiaChange.getText().toString());
        leave.kechengbiaoQingjiaCommit.performClick();
        // The screen finishes only after the submission goes through, so the checks below see the
        // result.
        waitFor(leave::isFinishing);
        // The lesson object returned by KnowledgeSupport now carries the submitted reason in its
        // leave field.
        assertEquals("发烧请假", str(next, "leave"));
        assertEquals("请假申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
