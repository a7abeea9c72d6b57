// Stand-in for XTabLayout: a scrollable row of text tabs with an indicator; it can take its tabs from a
// ViewPager's page titles and then pages the pager.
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
    public final ArrayList<Tab> mTabs = new ArrayList<>();
    private final LinearLayout strip;
    private Tab selectedTab;
    /** 0 = scrollable, 1 = fixed. */
    private int tabMode = 1;
    private final Paint indicatorPaint = new Paint();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener selectedListener;
    private ViewPager viewPager;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        /** The text. */
        public CharSequence mText;
        /** The position, -1 until added. */
        public int mPosition = -1;
        XTabLayout parent;
        TextView view;

        public Tab setText(CharSequence text) {
            mText = text;
            updateView();
            return this;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }

        /** Shows the text in the tab view. */
        public void updateView() {
            if (view != null) {
                view.setText(mText);
            }
        }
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
            if (position >= 0 && position < tabLayout.mTabs.size() && tabLayout.selectedTab != tabLayout.mTabs.get(position)) {
                tabLayout.mTabs.get(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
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
        Tab tab = new Tab();
        tab.parent = this;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setOnClickListener(v -> tab.select());
        tab.view = view;
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    /**
     * Any Tab is taken here, even one made by another layout, while the library throws
     * IllegalArgumentException for a tab that belongs to a different layout.
     */
    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        tab.updateView();
        strip.addView(tab.view, tabLayoutParams());
        if (setSelected) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : mTabs) {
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

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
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
        mTabs.clear();
        strip.removeAllViews();
        selectedTab = null;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Tab tab = newTab();
                tab.mText = adapter.getPageTitle(i);
                addTab(tab, false);
            }
            if (count > 0) {
                int current = Math.min(pager.getCurrentItem(), count - 1);
                mTabs.get(Math.max(current, 0)).select();
            }
        }
        pager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : mTabs) {
            t.view.setSelected(t == tab);
            // The selected text is painted in the indicator colour and the rest dark grey, while
            // the library uses its own text colour settings for these.
            t.view.setTextColor(t == tab ? indicatorPaint.getColor() : Color.DKGRAY);
        }
        if (viewPager != null && tab.mPosition >= 0 && viewPager.getCurrentItem() != tab.mPosition) {
            viewPager.setCurrentItem(tab.mPosition);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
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
