package com.ralteto.app.activities.tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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
        scroll.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 720, 400);

        // A plain ListView in a scrolling parent is one row high and lays out one row.
        assertEquals(5, list.getChildCount());
        int rowsHeight = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rowsHeight += list.getChildAt(i).getHeight();
        }
        assertEquals(rowsHeight + 4 * list.getDividerHeight(), list.getHeight());
        TextView last = list.getChildAt(4).findViewById(R.id.dialog_baoming_select_name);
        assertEquals("中国工商银行(4071)", last.getText().toString());
    }

    @Test
    public void wrappingRowReadsItsSpacingsFromXmlInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        row.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 250, row.getMeasuredHeight());

        assertEquals(10, row.horizontalSpacing);
        assertEquals(8, row.verticalSpacing);
        // Two children fit in a row of 250 (100 + 10 + 100); the third wraps below, 8 lower.
        assertEquals(110, row.getChildAt(1).getLeft());
        assertEquals(48, row.getChildAt(2).getTop());
        assertEquals(88, row.getMeasuredHeight());
    }
}
