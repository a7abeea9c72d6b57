// Stand-in for XTabLayout: a scrollable row of text tabs with an indicator; it can take its tabs from a
// ViewPager's page titles and then pages the pager. R8 names: m = newTab, f = addTab, l = getTabAt, d = tabs.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    /** The tabs in order. */
    public final ArrayList<Tab> d = new ArrayList<>();
    private final LinearLayout strip;
    private Tab selectedTab;
    /** 0 = scrollable, 1 = fixed. */
    private int tabMode = 1;
    private final Paint indicatorPaint = new Paint();
    private final List<c_2> listeners = new ArrayList<>();
    private c_2 selectedListener;
    private ViewPager viewPager;

    /** Listener under R8 names: a = selected, b = unselected, c = reselected. */
    public interface c_2 {
        void a(f_2 tab);

        void b(f_2 tab);

        void c(f_2 tab);
    }

    public static class Tab {
        /** The text. */
        public CharSequence b;
        /** The position, -1 until added. */
        public int d = -1;
        XTabLayout parent;
        TextView view;

        public Tab setText(CharSequence text) {
            b = text;
            c();
            return this;
        }

        /** R8 name of select(). */
        public void b() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }

        /** R8 name of updateView(): shows the text in the tab view. */
        public void c() {
            if (view != null) {
                view.setText(b);
            }
        }
    }

    /** R8 name of Tab; every tab is made as one. */
    public static class f_2 extends Tab {
    }

    /** Selects the tab of the page the pager shows. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final XTabLayout tabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < tabLayout.d.size() && tabLayout.selectedTab != tabLayout.d.get(position)) {
                tabLayout.d.get(position).b();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** R8 name of TabLayoutOnPageChangeListener. */
    public static class g_2 extends TabLayoutOnPageChangeListener {
        public g_2(XTabLayout tabLayout) {
            super(tabLayout);
        }
    }

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.BLACK);
        setWillNotDraw(false);
    }

    public Tab newTab() {
        Tab tab = new f_2();
        tab.parent = this;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setOnClickListener(v -> tab.b());
        tab.view = view;
        return tab;
    }

    /** R8 name of newTab(). */
    public Tab m() {
        return newTab();
    }

    public void addTab(Tab tab) {
        addTab(tab, d.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.d = d.size();
        d.add(tab);
        tab.c();
        strip.addView(tab.view, tabLayoutParams());
        if (setSelected) {
            tab.b();
        }
    }

    /** R8 name of addTab(Tab, boolean). */
    public void f(Tab tab, boolean setSelected) {
        addTab(tab, setSelected);
    }

    /** R8 name of getTabAt(int). */
    public f_2 l(int index) {
        return index < 0 || index >= d.size() ? null : (f_2) d.get(index);
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : d) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return tabMode == 1
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void addOnTabSelectedListener(c_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOnTabSelectedListener(c_2 listener) {
        if (selectedListener != null) {
            listeners.remove(selectedListener);
        }
        selectedListener = listener;
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    /** Makes one tab per page title and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        d.clear();
        strip.removeAllViews();
        selectedTab = null;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Tab tab = newTab();
                tab.b = adapter.getPageTitle(i);
                addTab(tab, false);
            }
            if (count > 0) {
                int current = Math.min(pager.getCurrentItem(), count - 1);
                d.get(Math.max(current, 0)).b();
            }
        }
        pager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (c_2 listener : new ArrayList<>(listeners)) {
                listener.c((f_2) tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : d) {
            t.view.setSelected(t == tab);
            t.view.setTextColor(t == tab ? indicatorPaint.getColor() : Color.DKGRAY);
        }
        if (viewPager != null && tab.d >= 0 && viewPager.getCurrentItem() != tab.d) {
            viewPager.setCurrentItem(tab.d);
        }
        for (c_2 listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.b((f_2) previous);
            }
            listener.a((f_2) tab);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab != null && selectedTab.view != null) {
            View v = selectedTab.view;
            float h = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), indicatorPaint);
        }
    }
}
