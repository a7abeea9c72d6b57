/*
 * Checks that the short video pager plays the first url and moves the player to the next url after
 * a swipe. Touch events are delivered straight to the pager's onTouchEvent after it has been given
 * a size.
 */
package com.ralteto.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lmx.library.media.VideoPlayRecyclerView;
import com.ralteto.app.activities.activity.ShortVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoFeedTest {
    /**
     * Builds an event at x = 10 with down and event times both set to now, hands it to the pager
     * directly and then recycles it.
     */
    private static void touch(VideoPlayRecyclerView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** The feed plays its first url, and a swipe to the next page hands the player the next url. */
    @Test
    public void swipeToNextPagePlaysNextUrl() {
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().visible().get();
        VideoPlayRecyclerView pager = activity.recyclerView;
        // Giving the pager a 480 × 800 layout lets it measure pages before any touch is played.
        pager.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.videoUrls[0], activity.adapter.helperBuilder.url);

        // The drag runs from y 700 to −150, 850 px upward and more than the 800 px page height, so
        // lifting at −150 settles on the next page.
        touch(pager, MotionEvent.ACTION_DOWN, 700);
        touch(pager, MotionEvent.ACTION_MOVE, 300);
        touch(pager, MotionEvent.ACTION_MOVE, -150);
        touch(pager, MotionEvent.ACTION_UP, -150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.videoUrls[1], activity.adapter.helperBuilder.url);
    }
}
