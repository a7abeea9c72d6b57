/*
 * Checks the messages screen and the push page it leads to. OrdersSupport.row is used only to
 * render list rows; no server is started in this class. The first test swaps the announcement
 * fragment for the notification fragment and checks which fragment and which of the two tab views
 * is shown. The second test follows an announcement row into MyNoticePushActivity, built from the
 * intent the tap started.
 */
package com.ralteto.app.activities.activity.my.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralteto.app.activities.R;

import apiserver.OrdersSupport;

@RunWith(RobolectricTestRunner.class)
public class MyNoticeTest {

    /** The messages screen opens on announcements; a tap on the notifications tab shows that list instead. */
    @Test
    public void messagesSwitchBetweenAnnouncementsAndNotifications() {
        MyNoticeMessageActivity activity = Robolectric.buildActivity(MyNoticeMessageActivity.class, new Intent()).setup().get();
        assertEquals("我的消息", activity.header_moddle_title.getText().toString());
        assertFalse(activity.gonggaoFragment.isHidden());
        assertTrue(activity.tongzhiFragment.isHidden());
        // On open, the announcement tab's view is visible, matching the fragment that is shown.
        assertEquals(View.VISIBLE, activity.noticeMessageGonggaoView.getVisibility());
        View announcement = OrdersSupport.row(activity.gonggaoFragment.noticeGonggaoList, 0);
        assertEquals("系统消息", ((TextView) announcement.findViewById(R.id.item_notice_gonggao_title)).getText().toString());

        activity.findViewById(R.id.notice_message_tongzhi).performClick();
        // Idling the main looper lets the hide/show transaction finish before fragment state and
        // views are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.gonggaoFragment.isHidden());
        assertFalse(activity.tongzhiFragment.isHidden());
        assertEquals(View.GONE, activity.noticeMessageGonggaoView.getVisibility());
        assertEquals(View.VISIBLE, activity.noticeMessageTongzhiView.getVisibility());
        assertEquals(1, activity.tongzhiFragment.myNoticeTongzhiList.getAdapter().getCount());
    }

    /** An announcement opens the push intro page, which lists its pushed message. */
    @Test
    public void announcementOpensThePushIntroPage() {
        MyNoticeMessageActivity activity = Robolectric.buildActivity(MyNoticeMessageActivity.class, new Intent()).setup().get();
        android.widget.ListView list = activity.gonggaoFragment.noticeGonggaoList;
        View row = OrdersSupport.row(list, 0);
        // Passing the rendered row at position 0 fires the list's item listener as a tap would.
        list.performItemClick(row, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyNoticePushActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent, so whatever extras the announcement passed reach the push
        // page.
        MyNoticePushActivity push = Robolectric.buildActivity(MyNoticePushActivity.class, started).setup().get();
        assertEquals("推送消息", push.header_moddle_title.getText().toString());
        View pushed = OrdersSupport.row(push.myCotiocePushListview, 0);
        assertEquals("消息推送介绍", ((TextView) pushed.findViewById(R.id.item_notice_push_title)).getText().toString());
        push.header_left_image.performClick();
        // The header's back image finishes the push page.
        assertTrue(push.isFinishing());
    }
}
