/*
 * Turns the slider's percentages into milliseconds of the video, adding the time scrolled off the
 * strip's left edge. scrollListener tracks that offset from the strip's horizontal scroll. Each
 * range change stores the previous start and end before reporting the new ones to
 * rangeChangedListener.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BitmapAdapter;

/**
 * Frame strip of the trim screen with a range slider over it. The screen that holds it fills in
 * its fields; a move of the slider reports the picked range, in ms of the video, to the listener.
 */
public class VideoFrameListView extends FrameLayout implements RangeSlider.OnRangeChangeListener {
    public Context context;
    public RangeSlider rangeSlider;
    public RecyclerView recyclerView;
    public BitmapAdapter adapter;
    public long duration;
    public long startMs;
    public long endMs;
    public long lastStartMs;
    public long lastEndMs;
    /** the time scrolled off the left edge of the strip */
    public long offsetMs;
    public int listWidth;
    public int scrolledPx;
    public RangeChangedListener rangeChangedListener;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            scrolledPx += dx;
            // Example: duration 60000 ms, listWidth 3000 px and 500 px scrolled give an offset of
            // 10000 ms; a listWidth of 0 or less keeps it at 0.
            offsetMs = listWidth <= 0 ? 0 : duration * scrolledPx / listWidth;
        }
    };

    public VideoFrameListView(Context context) {
        super(context);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoRangeChangedListener(RangeChangedListener listener) {
        rangeChangedListener = listener;
    }

    @Override
    public void onThumbTouch(int index) {
    }

    @Override
    public void onRangeChange(int index, int startPercent, int endPercent) {
        lastStartMs = startMs;
        lastEndMs = endMs;
        // Example: duration 60000, offset 10000 and 25 to 100 percent give 25000 to 60000; the end
        // would be 70000 but is capped at duration.
        startMs = Math.min(duration, offsetMs + duration * startPercent / 100);
        endMs = Math.min(duration, offsetMs + duration * endPercent / 100);
        if (rangeChangedListener != null) {
            rangeChangedListener.onVideoRangeChanged(startMs, endMs);
        }
    }

    public interface RangeChangedListener {
        void onVideoRangeChanged(long startMs, long endMs);
    }
}
