/*
 * Draws a text wheel from a WheelTextAdapter and tracks the selected index. Text size comes from
 * adapter.textSize and is recomputed in onMeasure and onDraw. Each row is twice that size, which
 * sets both the measured height and the drag step. Drags become whole rows and go through
 * setCurrentItem, the one place that clamps the index and notifies changeListeners.
 */
package com.ralteto.app.activities.tools.picker.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.listeners.picker.wheel.OnWheelChangedListener;
import app.listeners.picker.wheel.adapter.WheelTextAdapter;

/**
 * Vertical wheel of text items. The current item sits in the middle between two lines; dragging
 * moves it by whole rows and tells changeListeners.
 */
public class WheelView extends View {

    /**
     * setCurrentItem iterates over a copy, so a listener may add or remove listeners while it is
     * being notified.
     */
    public final List<OnWheelChangedListener> changeListeners = new ArrayList<OnWheelChangedListener>();
    public WheelTextAdapter viewAdapter;
    public int visibleItems = 5;
    /**
     * setCurrentItem keeps this in 0..count-1, but setViewAdapter resets it to 0 without
     * notifying.
     */
    public int currentItem;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    /**
     * Drags are measured from the item held at ACTION_DOWN, not from the previous move, so
     * rounding errors never accumulate.
     */
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        viewAdapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With no adapter or no items the call is ignored and currentItem keeps its value.
        if (count == 0) {
            return;
        }
        // With 10 items, -3 becomes 0 and 12 becomes 9.
        index = Math.max(0, Math.min(count - 1, index));
        // An unchanged index after clamping gives no callback and no redraw, so dragging past an
        // end reports nothing more.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changeListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    private float rowHeight() {
        // 15 sp text at a scaled density of 2 is 30 px, giving 60 px rows.
        return textPaint.getTextSize() * 2f;
    }

    private void updateTextSize() {
        // Falls back to 15 sp until an adapter is set.
        int sp = viewAdapter == null ? 15 : viewAdapter.textSize;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateTextSize();
        // 60 px rows times 5 visible items ask for 300 px; resolveSize still lets an exact or
        // smaller parent limit win.
        int height = (int) (rowHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging down moves to earlier items: 130 px over 60 px rows rounds 2.17 to 2,
                // so the index becomes downItem - 2.
                setCurrentItem(downItem - Math.round((event.getY() - downY) / rowHeight()));
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateTextSize();
        float row = rowHeight();
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - row / 2, getWidth(), center - row / 2, linePaint);
        canvas.drawLine(0, center + row / 2, getWidth(), center + row / 2, linePaint);
        if (viewAdapter == null) {
            return;
        }
        // With 5 visible items half is 2, so indices currentItem-2 to currentItem+2 are drawn.
        // Indices outside the adapter are skipped, leaving blank rows at the ends.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= viewAdapter.getItemsCount()) {
                continue;
            }
            textPaint.setColor(i == currentItem ? 0xFF333333 : 0xFF999999);
            // Subtracting the mean of descent and ascent moves the baseline so the glyphs are
            // centred on the row's middle.
            float y = center + (i - currentItem) * row - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(viewAdapter.getItemText(i).toString(), getWidth() / 2f, y, textPaint);
        }
    }
}
