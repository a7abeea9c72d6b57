/*
 * ScrollView that reports each scroll change to one optional listener, after the normal scroll
 * handling.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScorllView extends ScrollView {

    /**
     * Holds at most one listener; setting another replaces it, and null turns reporting off.
     */
    public ScrollViewListener scrollListener = null;

    public MyScorllView(Context context) {
        // Both shorter constructors end in the three-argument one with a default style of 0.
        this(context, null);
    }

    public MyScorllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScorllView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrolled(MyScorllView scrollView, int x, int y, int oldx, int oldy);
    }
}
