/*
 * Listens to the sticker timeline and asks the music panel's timelineView to redraw on either a
 * range change or a whole-timeline change; the arguments themselves are not read.
 */
package app.listeners;

import com.ralteto.app.activities.tools.MusicSelectBottomView;

import ext.media.ui.base.widget.timeline.StickerTimeline;

/**
 * Redraws the music panel's strip when a music track's range changes.
 */
public class MusicSelectCallback implements StickerTimeline.TimelineListener {
    public final MusicSelectBottomView view;

    public MusicSelectCallback(MusicSelectBottomView view) {
        this.view = view;
    }

    @Override
    public void onRangeChanged(long start, long duration) {
        view.timelineView.refresh();
    }

    @Override
    public void onTimelineChanged(StickerTimeline timeline) {
        view.timelineView.refresh();
    }
}
