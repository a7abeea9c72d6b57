/*
 * Lays out the app's custom views in Robolectric and checks their geometry and behaviour as the
 * screens use them. MyListView sits inside a scrolling recharge page, and AntoLineUtil wraps
 * children using its XML spacings. MyPullToRefreshScrollView chooses between refreshing and
 * scrolling and switches its two headers at a scroll threshold. Each test measures and lays out
 * with exact specs so that sizes are fixed numbers, and touches are built with touch.
 */
package com.ralteto.app.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyZhangHuChongZhiTypeAdapter;

import java.util.ArrayList;

import app.data.model.CourseRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own list and wrapping views as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetViewsTest {

    /**
     * Builds one payment option in the shape the recharge adapter reads: count holds the icon
     * resource, text the label, and flag whether the option is selected.
     */
    private static CourseRecord option(int icon, String text, boolean selected) {
        CourseRecord record = new CourseRecord();
        record.count = icon;
        record.text = text;
        record.flag = selected;
        return record;
    }

    @Test
    public void rechargeTypeListShowsEveryRowInsideAScrollingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.activity_my_zhanghu_chongzhi_type, null);
        MyListView list = page.findViewById(R.id.zhanghu_chongzhi_type_mylist);
        ArrayList<CourseRecord> options = new ArrayList<>();
        options.add(option(R.mipmap.select_weixin, "微信支付", true));
        options.add(option(R.mipmap.select_zhifubao, "支付宝", false));
        options.add(option(R.mipmap.code_jianshe, "中国建设银行(4071)", false));
        options.add(option(R.mipmap.code_nongye, "中国农业银行(4071)", false));
        options.add(option(R.mipmap.code_gongshang, "中国工商银行(4071)", false));
        list.setAdapter(new MyZhangHuChongZhiTypeAdapter(activity, options));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(page);
        activity.setContentView(scroll);
        // An explicit measure and layout with a 720 × 400 viewport let sizes be checked without
        // waiting for a layout pass.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 720, 400);

        // A plain ListView in a scrolling parent is one row high and lays out one row.
        assertEquals(5, list.getChildCount());
        int rowsHeight = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rowsHeight += list.getChildAt(i).getHeight();
        }
        // Five rows are separated by four dividers, so the list's height is exactly the rows plus
        // four divider heights, with nothing cut off.
        assertEquals(rowsHeight + 4 * list.getDividerHeight(), list.getHeight());
        // The fifth row being laid out shows that the list expanded past its first row.
        TextView last = list.getChildAt(4).findViewById(R.id.dialog_baoming_select_name);
        assertEquals("中国工商银行(4071)", last.getText().toString());
    }

    @Test
    public void wrappingRowReadsItsSpacingsFromXmlInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The spacings come from an attribute set, as when the view is inflated from XML, and 10px
        // and 8px become 10 and 8 pixels.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.horizontalSpacing, "10px")
                .addAttribute(R.attr.verticalSpacing, "8px")
                .build();
        AntoLineUtil row = new AntoLineUtil(activity, attrs);
        for (int i = 0; i < 3; i++) {
            View child = new View(activity);
            child.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
            row.addView(child);
        }
        // Width is exactly 250 and height is unspecified, so the row reports the height its
        // wrapped lines need.
        row.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 250, row.getMeasuredHeight());

        assertEquals(10, row.horizontalSpacing);
        assertEquals(8, row.verticalSpacing);
        // Two children fit in a row of 250 (100 + 10 + 100); the third wraps below, 8 lower.
        assertEquals(110, row.getChildAt(1).getLeft());
        assertEquals(48, row.getChildAt(2).getTop());
        // The height is the second line's top plus one child's height: 48 + 40 = 88.
        assertEquals(88, row.getMeasuredHeight());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Every event uses x = 100, so only y changes between the steps of a gesture.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once it has been dispatched, since obtain takes it from a shared
        // pool.
        event.recycle();
    }

    @Test
    public void homeScrollViewRefreshesOnAPullFromTheTopAndSwitchesItsHeaders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_home, null);
        MyPullToRefreshScrollView home = page.findViewById(R.id.home_myscorllview);
        ScrollView inner = home.findViewById(R.id.scrollview);
        LinearLayout content = new LinearLayout(activity);
        // A 3000-pixel child in a 1200-pixel page gives the inner scroll view room to scroll.
        content.addView(new View(activity), new LinearLayout.LayoutParams(720, 3000));
        // The layout's own page content is replaced by one tall view.
        inner.removeAllViews();
        inner.addView(content);
        activity.setContentView(page);
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1200);

        final int[] refreshes = {0};
        // Only pulls from the start are enabled, so a downward drag is the only gesture that can
        // refresh.
        home.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        home.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshes[0]++;
            }
        });
        // A drag from y 100 to 400 pulls 300 pixels down while the inner view is at its top, which
        // is enough for one refresh on release.
        touch(home, MotionEvent.ACTION_DOWN, 100);
        touch(home, MotionEvent.ACTION_MOVE, 150);
        touch(home, MotionEvent.ACTION_MOVE, 400);
        touch(home, MotionEvent.ACTION_UP, 400);
        assertEquals(1, refreshes[0]);
        // Resets the refreshing state so the next gesture is judged afresh.
        home.onRefreshComplete();

        // Scrolled down, the inner view is no longer at its top: the same pull scrolls instead.
        home.scrollThreshold = 100;
        home.stickyHeader = new LinearLayout(activity);
        home.normalHeader = new LinearLayout(activity);
        inner.scrollTo(0, 150);
        assertEquals(View.VISIBLE, home.stickyHeader.getVisibility());
        assertEquals(View.GONE, home.normalHeader.getVisibility());
        touch(home, MotionEvent.ACTION_DOWN, 100);
        touch(home, MotionEvent.ACTION_MOVE, 150);
        touch(home, MotionEvent.ACTION_MOVE, 400);
        touch(home, MotionEvent.ACTION_UP, 400);
        // The refresh count stays at 1, and the drag moved the content back toward the top
        // instead.
        assertEquals(1, refreshes[0]);
        assertTrue(inner.getScrollY() < 150);

        // A position of 0 is below the threshold again, so the headers switch back.
        inner.scrollTo(0, 0);
        assertEquals(View.GONE, home.stickyHeader.getVisibility());
        assertEquals(View.VISIBLE, home.normalHeader.getVisibility());
    }
}
