/*
 * Builds a FrameLayout with two plain coloured handle views and places the right one at the far
 * edge on first layout. A touch picks the nearer handle, and moves drag it by whole pixels through
 * moveLeft or moveRight. Those methods clamp the handle between the view's edge and the other
 * handle. Every move reports both handle positions as percentages to the listener.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ralteto.app.activities.R;

/**
 * Range bar with a left and a right handle. The range is reported in percent of the width, 0 to
 * 100, with index 0 for a move of the left handle and 1 for the right one.
 */
public class RangeSlider extends FrameLayout {
    /**
     * In raw pixels; the same width keeps the handles apart and is taken off the span used for
     * percentages.
     */
    public static final int HANDLE_WIDTH = 24;

    public View leftThumb;
    public View rightThumb;
    public View leftHandle;
    public View rightHandle;
    public OnRangeChangeListener rangeChangeListener;
    public View dragging;
    public float lastX;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // leftThumb and leftHandle name the same view, as do rightThumb and rightHandle.
        leftThumb = leftHandle = newHandle(context);
        rightThumb = rightHandle = newHandle(context);
        addView(leftHandle, new LayoutParams(HANDLE_WIDTH, LayoutParams.MATCH_PARENT));
        addView(rightHandle, new LayoutParams(HANDLE_WIDTH, LayoutParams.MATCH_PARENT));
    }

    public final View newHandle(Context context) {
        View handle = new View(context);
        handle.setBackgroundColor(context.getResources().getColor(R.color.foot_select));
        return handle;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both handles start at x 0; the first changed layout moves the right one to the far edge,
        // e.g. width 500 places it at 476. A later layout moves it only if it is still at 0.
        if (changed && rightHandle.getX() == 0) {
            rightHandle.setX(getMeasuredWidth() - HANDLE_WIDTH);
        }
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        rangeChangeListener = listener;
    }

    /** Moves the left handle by dx pixels, keeping it left of the right handle. */
    public void moveLeft(int dx) {
        // Example: left at 100, right at 200 and dx 150 give min(250, 176) = 176, so the handles
        // end just touching.
        float x = Math.max(0, Math.min(leftHandle.getX() + dx, rightHandle.getX() - HANDLE_WIDTH));
        leftHandle.setX(x);
        notifyRange(0);
    }

    /** Moves the right handle by dx pixels, keeping it right of the left handle. */
    public void moveRight(int dx) {
        // Zero when the view is narrower than one handle, which pins the right handle at 0.
        float max = Math.max(getMeasuredWidth() - HANDLE_WIDTH, 0);
        float x = Math.min(max, Math.max(rightHandle.getX() + dx, leftHandle.getX() + HANDLE_WIDTH));
        rightHandle.setX(x);
        notifyRange(1);
    }

    public final void notifyRange(int index) {
        int span = getMeasuredWidth() - HANDLE_WIDTH;
        // No report without a listener, or before layout gives a span above zero.
        if (rangeChangeListener == null || span <= 0) {
            return;
        }
        // Example: width 524 gives span 500; left at 125 reports 25 and right at 500 reports 100.
        // Truncation drops fractions.
        int start = (int) (leftHandle.getX() * 100 / span);
        int end = (int) (rightHandle.getX() * 100 / span);
        rangeChangeListener.onRangeChange(index, start, end);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // Ties go to the left handle; e.g. handles at 0 and 476 with a touch at 238 pick
                // the left one.
                dragging = Math.abs(x - leftHandle.getX()) <= Math.abs(x - rightHandle.getX()) ? leftHandle : rightHandle;
                lastX = x;
                if (rangeChangeListener != null) {
                    rangeChangeListener.onThumbTouch(dragging == leftHandle ? 0 : 1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getX() - lastX);
                // lastX moves only by the whole pixels applied, so a leftover fraction counts
                // toward the next move.
                lastX += dx;
                if (dragging == leftHandle) {
                    moveLeft(dx);
                } else if (dragging == rightHandle) {
                    moveRight(dx);
                }
                return true;
            default:
                // Up, cancel and any other action end the drag; later moves then move nothing
                // until the next down.
                dragging = null;
                return true;
        }
    }

    public interface OnRangeChangeListener {
        void onThumbTouch(int index);

        void onRangeChange(int index, int startPercent, int endPercent);
    }
}
