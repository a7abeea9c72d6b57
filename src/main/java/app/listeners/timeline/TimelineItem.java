/*
 * Extends StickerTimeline with one fixed colour. The strip, times, views and listener go to the
 * superclass unchanged, with Long.MAX_VALUE as the argument after minDuration, and views passed
 * before listener there.
 */
package app.listeners.timeline;

import com.ralteto.app.activities.tools.thumbline.ThumbLineView;

import ext.media.ui.base.widget.timeline.StickerTimeline;

/**
 * A coloured time range on a thumbnail strip (a music track on the music panel), in ms.
 */
public class TimelineItem extends StickerTimeline {
    public final int color;

    public TimelineItem(ThumbLineView bar, long start, long duration, long minDuration, int color,
                        TimelineListener listener, TimelineViews views) {
        super(bar, start, duration, minDuration, Long.MAX_VALUE, views, listener);
        this.color = color;
    }
}
