/*
 * Keeps a horizontal strip of thumbnails and a list of timeline objects, one of which may be
 * selected. Thumbnails are appended as fixed-size images. Timelines are found in items by equals
 * lookup, and every change ends in refresh, which only invalidates. seekTo turns a play position
 * into a scroll offset using duration, which the caller sets.
 */
package com.ralteto.app.activities.tools.thumbline;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of video thumbnails that scrolls with the play position. items holds the time ranges
 * drawn over the strip.
 */
public class ThumbLineView extends HorizontalScrollView {
    /**
     * In pixels, because LinearLayout.LayoutParams takes pixels, so thumbnails look smaller on
     * denser screens.
     */
    public static final int THUMB_SIZE = 50;

    public final LinearLayout strip;
    public final List<Object> items = new ArrayList<>();
    /**
     * Index into items, or -1 for no selection.
     */
    public int selectedIndex = -1;
    public long duration;

    public ThumbLineView(Context context) {
        this(context, null);
    }

    public ThumbLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void addThumbnail(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(bitmap);
        strip.addView(image, new LinearLayout.LayoutParams(THUMB_SIZE, THUMB_SIZE));
    }

    public void addTimeline(Object timeline) {
        items.add(timeline);
        refresh();
    }

    public void addItem(Object item) {
        addTimeline(item);
    }

    public void removeTimeline(Object timeline) {
        // The index is taken before removal. A timeline not in the list gives -1, which leaves an
        // empty selection unchanged.
        int index = items.indexOf(timeline);
        items.remove(timeline);
        if (index == selectedIndex) {
            selectedIndex = -1;
        }
        refresh();
    }

    /** Selects the timeline, or clears the selection when it is the selected one. */
    public void toggleSelection(Object timeline) {
        // A timeline not in items gives -1, which clears any selection.
        int index = items.indexOf(timeline);
        selectedIndex = index == selectedIndex ? -1 : index;
        refresh();
    }

    public void clearSelection() {
        selectedIndex = -1;
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    /** Scrolls the strip so that the position, ms, is at its left edge. */
    public void seekTo(int positionMs) {
        if (duration > 0) {
            // The long multiply keeps width times position from overflowing int: a 1000 px strip
            // at 30000 ms of 60000 ms scrolls to 500. With duration 0 the call does nothing.
            scrollTo((int) ((long) strip.getWidth() * positionMs / duration), 0);
        }
    }
}
