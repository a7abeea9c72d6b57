/*
 * Keeps a sticker's display interval in step with its timeline by writing start and end times onto
 * the sticker view.
 */
package app.listeners;

import com.ralteto.app.activities.tools.GifBottomView.GifBottomHost;
import com.ralteto.app.activities.tools.layer.StickerImageView;

import app.listeners.timeline.StickerTimeline;

public class StickerTimeCallback implements StickerTimeline.TimelineListener {

    public final StickerImageView stickerView;

    @Override
    public void updateTimeRange(long startTime, long endTime) {
        
        stickerView.startTime = startTime;
        // The second argument is added to the start, so 2000 and 3000 give an end of 5000.
        stickerView.endTime = startTime + endTime;
    }

    @Override
    public void onTimelineChanged(StickerTimeline timeline) {
    }

    public StickerTimeCallback(GifBottomHost gifBottomHost, StickerImageView stickerView) {
        this.stickerView = stickerView;
        
    }

}
