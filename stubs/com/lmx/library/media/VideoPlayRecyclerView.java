// Stand-in for VideoPlayRecyclerView: a vertical pager of full-height pages; when a page settles it calls
// the adapter's playInHolder for it.
package com.lmx.library.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e.q.a.a.b_2;

public class VideoPlayRecyclerView extends RecyclerView {

    /** The page last handed to playInHolder, -1 before the first. */
    public int currentPage = -1;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && getHeight() > 0) {
                    int page = Math.round(getScrollY() / (float) getHeight());
                    scrollTo(0, page * getHeight());
                    select(page);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentPage = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(0, i * height, width, (i + 1) * height);
        }
        if (currentPage < 0 && getChildCount() > 0) {
            post(() -> select(0));
        }
    }

    private void select(int page) {
        if (page == currentPage || page < 0 || page >= getChildCount() || !(getAdapter() instanceof b_2)) {
            return;
        }
        currentPage = page;
        ((b_2) getAdapter()).playInHolder(page, getChildAt(page));
    }
}
