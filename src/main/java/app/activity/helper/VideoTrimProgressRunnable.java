/*
 * Polls the trim preview every 100 ms and seeks back to startTime once playback reaches endTime,
 * so the video repeats the chosen range.
 */
package app.activity.helper;

import com.ralteto.app.activities.activity.VideoTrimActivity;

public class VideoTrimProgressRunnable implements Runnable {
    private final VideoTrimActivity activity;

    public VideoTrimProgressRunnable(VideoTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long pos = activity.videoView.getCurrentPosition();

        // Uses >= because a poll can land past the end: with endTime 5000 and a position of 5040,
        // playback still jumps back.
        if (pos >= activity.endTime) {
            activity.videoView.seekTo((int) activity.startTime);
        }
        // Reposts on every pass, including after a seek, so the check keeps running while this
        // runnable stays queued on the handler.
        activity.handler.postDelayed(this, 100);
    }
}
