/*
 * Stacks two sliders in one column and turns any change on either of them into one callback
 * carrying both volumes. The constructor builds both bars through newBar, which makes this view
 * their change listener, so every move ends in onProgressChanged. The caller then registers
 * volumeChangedListener to receive the pair.
 */
package com.ralteto.app.activities.tools;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Volume panel: one slider for the video's own sound and one for the music, 0 to 100 each,
 * reported as 0.0 to 1.0.
 */
public class VolumeSettingBottomView extends BaseBottomView implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar videoVolumeBar;
    public final SeekBar musicVolumeBar;
    public OnAudioVolumeChangedListener volumeChangedListener;

    public VolumeSettingBottomView(Activity activity) {
        super(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        videoVolumeBar = newBar(activity, column);
        musicVolumeBar = newBar(activity, column);
        addView(column);
    }

    public final SeekBar newBar(Activity activity, LinearLayout column) {
        SeekBar bar = new SeekBar(activity);
        // Progress starts at 100, full volume. No panel listener exists during construction, so
        // building the bars reports nothing.
        bar.setMax(100);
        bar.setProgress(100);
        bar.setOnSeekBarChangeListener(this);
        column.addView(bar);
        return bar;
    }

    public void setOnAudioVolumeChangedListener(OnAudioVolumeChangedListener listener) {
        volumeChangedListener = listener;
    }

    /**
     * Only blocks touch on the music bar. Its progress stays as it was and is still reported with
     * every later video change.
     */
    public void setMusicVolumeSettingEnabled(boolean enabled) {
        musicVolumeBar.setEnabled(enabled);
    }

    /**
     * Reads both bars instead of using progress, so the listener always gets the full pair
     * whichever bar moved. fromUser is ignored, so setProgress calls report too: video at 35 and
     * music at 100 give 0.35 and 1.0.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (volumeChangedListener != null) {
            volumeChangedListener.onVolumeChanged(videoVolumeBar.getProgress() / 100f,
                    musicVolumeBar.getProgress() / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    public interface OnAudioVolumeChangedListener {
        void onVolumeChanged(float videoVolume, float musicVolume);
    }
}
