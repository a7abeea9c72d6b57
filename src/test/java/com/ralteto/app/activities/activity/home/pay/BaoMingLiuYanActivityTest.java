/*
 * Checks the buyer-note screen in Robolectric: its header, the 30-character cap with its live
 * counter, and what the save button does. The first test types an overlong note and checks that
 * save returns the cut text to the caller. The second saves with nothing typed and checks that the
 * screen stays open and shows a toast.
 */
package com.ralteto.app.activities.activity.home.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.ralteto.app.activities.R;

@RunWith(RobolectricTestRunner.class)
public class BaoMingLiuYanActivityTest {

    /** The buyer's note, cut to 30 characters, goes back to the order form under code 76. */
    @Test
    public void noteIsCutToThirtyAndReturnedToTheCaller() {
        // setup() takes the activity through create, start and resume, so the header and the input
        // listeners are live before anything is typed.
        ActivityController<BaoMingLiuYanActivity> controller =
                Robolectric.buildActivity(BaoMingLiuYanActivity.class, new Intent()).setup();
        BaoMingLiuYanActivity activity = controller.get();

        assertEquals("买家留言", activity.header_moddle_title.getText().toString());
        assertEquals(View.VISIBLE, activity.header_left_image.getVisibility());
        assertEquals(View.GONE, activity.header_right_text.getVisibility());

        // The typed text is 34 characters long. The field keeps only the first 30, so the expected
        // extra further down is this same text minus its last four characters.
        activity.baomingLiuyanEdit.setText("请在周末上课，孩子平时要上学，谢谢老师的安排和照顾，辛苦了哈哈再见啦");
        assertEquals(30, activity.baomingLiuyanEdit.getText().length());
        // The counter reads the current length over the cap, and it follows the cut text rather
        // than what was typed.
        assertEquals("30/30", activity.baomingLiuyanTextchange.getText().toString());

        activity.findViewById(R.id.baoming_liuyan_save).performClick();
        assertTrue(activity.isFinishing());
        // The result code is 76 rather than RESULT_OK, so the calling form has to match on 76 to
        // pick up the "liuyan" extra.
        assertEquals(76, shadowOf(activity).getResultCode());
        assertEquals("请在周末上课，孩子平时要上学，谢谢老师的安排和照顾，辛苦了哈",
                shadowOf(activity).getResultIntent().getStringExtra("liuyan"));
    }

    /** An empty note is refused: the screen stays open and says why. */
    @Test
    public void emptyNoteIsNotSaved() {
        BaoMingLiuYanActivity activity =
                Robolectric.buildActivity(BaoMingLiuYanActivity.class, new Intent()).setup().get();
        // Nothing is typed here, so save runs against an empty field.
        activity.findViewById(R.id.baoming_liuyan_save).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("保存内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
