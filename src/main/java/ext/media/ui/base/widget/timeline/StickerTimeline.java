/*
 * Holds one sticker's time range and clamps it through setRange, which then reports the result to
 * TimelineListener in two calls. The bar, the view accessors and the limits are fixed at
 * construction. The constructor stores start and duration without clamping them.
 */
package ext.media.ui.base.widget.timeline;

import android.view.View;
import android.view.ViewGroup;

import com.ralteto.app.activities.tools.thumbline.ThumbLineView;

/**
 * Time range of one sticker on a bottom panel's thumbnail strip, in ms of the video: it starts
 * at start and lasts duration, at least minDuration, within total.
 */
public class StickerTimeline {
    public final ThumbLineView bar;
    public long start;
    public long duration;
    public final long minDuration;
    public final long total;
    public final TimelineViews views;
    public final TimelineListener listener;

    public StickerTimeline(ThumbLineView bar, long start, long duration, long minDuration, long total,
                           TimelineViews views, TimelineListener listener) {
        this.bar = bar;
        this.start = start;
        this.duration = duration;
        this.minDuration = minDuration;
        this.total = total;
        this.views = views;
        this.listener = listener;
    }

    /** Sets the range, kept within the video and at least minDuration long, and reports it. */
    public void setRange(long start, long duration) {
        // Duration is raised to minDuration first, then start is fitted into 0..total-duration.
        // With total 10000 and minDuration 1000, setRange(9500, 300) gives duration 1000 and start
        // 9000. A duration longer than total makes the bound negative, so start becomes 0.
        this.duration = Math.max(minDuration, duration);
        this.start = Math.max(0, Math.min(start, total - this.duration));
        // Both callbacks fire on every call, even when nothing changed.
        if (listener != null) {
            listener.onRangeChanged(this.start, this.duration);
            listener.onTimelineChanged(this);
        }
    }

    public interface TimelineViews {
        View getHeadView();

        View getTailView();

        ViewGroup getContainer();

        View getMiddleView();
    }

    public interface TimelineListener {
        void onRangeChanged(long start, long duration);

        void onTimelineChanged(StickerTimeline timeline);
    }
}
