/*
 * Turns a change on a row's range slider into a start and end time within the track and shows them
 * through MusicAdapter.setTimeText. It then restarts ChooseMusicActivity's progress runnable with
 * those values as playPosition and duration; without a listener nothing happens.
 */
package app.binding;

import com.ralteto.app.activities.activity.ChooseMusicActivity;
import com.ralteto.app.activities.tools.RangeSlider;

import app.model.audio.AudioFile;

public class SeekBarListener implements RangeSlider.OnRangeChangeListener {
    public final MusicAdapter owner;
    public final AudioFile item;
    public final MusicAdapter.MusicViewHolder holder;

    public SeekBarListener(MusicAdapter owner, AudioFile item, MusicAdapter.MusicViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Touching a thumb alone does nothing; only a change in range acts.
     */
    @Override
    public void onThumbTouch(int position) {
    }

    @Override
    public void onRangeChange(int index, int startPosition, int endPosition) {
        MusicAdapter.OnMusicSelectListener listener = owner.listener;
        if (listener != null) {
            // Slider positions are percentages of the track duration.
            int totalTime = item.duration;
            // Computed in int, then widened: 25 on a duration of 200000 gives 25 * 200000 / 100 =
            // 50000, and the division truncates, so 33 on 1001 gives 330.
            long startTime = startPosition * totalTime / 100;
            long endTime = endPosition * totalTime / 100;
            // After the times are shown, removeCallbacks drops any queued progressRunnable before
            // the fields change, so only one copy is posted and it runs with the new start and
            // end.
            owner.setTimeText(holder, startTime, endTime);
            ((ChooseMusicActivity)listener).handler.removeCallbacks(((ChooseMusicActivity)listener).progressRunnable);
            ((ChooseMusicActivity)listener).playPosition = startTime;
            ((ChooseMusicActivity)listener).duration = endTime;
            ((ChooseMusicActivity)listener).handler.postDelayed(((ChooseMusicActivity)listener).progressRunnable, 0);
        }
    }
}
