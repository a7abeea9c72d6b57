/*
 * Timer task that keeps the video editor's panels in step with playback. Each tick it posts work
 * to the UI thread, which does nothing unless the activity is PLAYING. That work reads the current
 * time from editCore, starts or stops gif stickers according to their time ranges, and moves the
 * timeline of whichever panels are shown. It reads and writes the activity's fields directly, so
 * it relies on them being set before the timer runs.
 */
package app.activity.helper;

import android.graphics.Bitmap;
import android.view.View;

import app.activity.util.gif.GifPlayer;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.StickerBottomView;
import com.ralteto.app.activities.tools.layer.StickerImageView;
import com.ralteto.app.activities.tools.thumbline.ThumbLineView;
import com.ralteto.app.activities.tusdk.SpecialEffectBottomView;
import com.ralteto.app.activities.tusdk.TuSdkMovieScrollPlayLineView;

import java.util.TimerTask;

public class PlaybackTimerTask extends TimerTask {

    public final VideoEditActivity activity;

    public PlaybackTimerTask(VideoEditActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void run() {

        // Timer ticks run on the timer's own thread, so all view work is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The state is checked on the UI thread when the posted work runs, so a pause
                // between the tick and that moment still skips the update.
                if(activity.playState != VideoEditActivity.PlayState.PLAYING) {
                    return;
                }

                // This value is compared with sticker times, divided by videoDurationMs and passed
                // to seekTo below.
                int currentTime = activity.editCore.a();

                // Show the gif stickers whose time range contains the current position, stop the others
                if(activity.stickerImageMap != null) {

                    for(StickerImageView sticker : activity.stickerImageMap.keySet()) {
                        GifPlayer gifPlayer = sticker.gifPlayer;
                        // A sticker counts as playing only if it is a gif with a gif player that
                        // is running; non-gif stickers always fall into the start branch.
                        boolean playing = sticker.isGif && gifPlayer != null && gifPlayer.playing;

                        // The range is inclusive at both ends: with start 1000 and end 3000, time
                        // 3000 shows the sticker and 3001 hides it.
                        if(currentTime < sticker.getStartTime() || currentTime > sticker.getEndTime()) {

                            if(playing) {
                                gifPlayer.playing = false;
                                gifPlayer.stopped = true;
                                // The current frame bitmap is recycled and the reference dropped,
                                // so it is not drawn or recycled again.
                                Bitmap frame = gifPlayer.frame;
                                if(frame != null) {
                                    frame.recycle();
                                    gifPlayer.frame = null;
                                }
                                sticker.setVisibility(View.GONE);
                            }
                        } else {
                            // A gif whose player is not running is restarted and shown on every
                            // tick inside its range.
                            if(!playing) {
                                sticker.playGif();
                                sticker.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if(activity.effectPanelShown) {
                    SpecialEffectBottomView view = activity.specialEffectView;
                    // The cast happens before the division, so 2500 over 10000 gives 0.25, not 0;
                    // a duration of 0 would give an infinite or NaN percent.
                    float percent = (float) currentTime / activity.videoDurationMs;
                    TuSdkMovieScrollPlayLineView playLineView = view.playLineView;

                    if(playLineView != null) {
                        playLineView.scrollView.setPercent(percent);
                    }
                }

                if(activity.stickerPanelShown) {
                    StickerBottomView view = activity.gifStickerView;
                    ThumbLineView thumbLineView = view.thumbLineView;

                    if(thumbLineView != null) {
                        thumbLineView.seekTo(currentTime);
                        // The panel's stored position is updated only when its thumbnail line
                        // exists, together with the seek.
                        view.currentPosition = currentTime;
                    }
                }

                if(activity.textPanelShown) {
                    StickerBottomView view = activity.textBottomView;
                    ThumbLineView thumbLineView = view.thumbLineView;

                    if(thumbLineView != null) {
                        thumbLineView.seekTo(currentTime);
                        view.currentPosition = currentTime;
                    }
                }

                if(activity.musicPanelShown) {
                    ThumbLineView thumbLineView = activity.musicSelectView.thumbLineView;

                    // The music panel only seeks; unlike the sticker and text panels, it stores no
                    // position.
                    if(thumbLineView != null) {
                        thumbLineView.seekTo(currentTime);
                    }
                }
            }
        });
    }
}
