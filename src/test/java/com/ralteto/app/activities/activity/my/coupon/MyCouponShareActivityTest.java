/*
 * Opens the coupon share screen and follows its share button to a popup board of five platforms.
 * Only the platform labelled wxsession is clicked. With no WeChat app installed, the share ends in
 * a failure toast.
 */
package com.ralteto.app.activities.activity.my.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.ralteto.app.activities.R;

import apiserver.OrdersSupport;

@RunWith(RobolectricTestRunner.class)
public class MyCouponShareActivityTest {

    /** "Share now" opens the share board with five platforms; WeChat, not installed here, reports the failure. */
    @Test
    public void shareNowOpensTheBoard() {
        MyCouponShareActivity activity = Robolectric.buildActivity(MyCouponShareActivity.class, new Intent()).setup().get();
        assertEquals("分享优惠券", activity.header_moddle_title.getText().toString());
        View row = OrdersSupport.row(activity.myCouponShareMylist, 0);
        row.findViewById(R.id.my_coupon_share_now).performClick();

        // The click does not return the board, so it is found as the application's latest popup
        // window.
        PopupWindow board = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        LinearLayout platforms = (LinearLayout) board.getContentView();
        assertEquals(5, platforms.getChildCount());
        // All five children are scanned, but only the one whose text is "wxsession" is clicked.
        for (int i = 0; i < platforms.getChildCount(); i++) {
            TextView platform = (TextView) platforms.getChildAt(i);
            if (platform.getText().toString().equals("wxsession")) {
                platform.performClick();
            }
        }
        // The failure arrives asynchronously, so the test waits for any toast before checking its
        // text.
        OrdersSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享失败没有安装应用", ShadowToast.getTextOfLatestToast());
    }
}
