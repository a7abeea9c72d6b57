/*
 * Confirm button handler that closes music choosing: it returns the chosen track and the range
 * times held by the owning ChooseMusicActivity as the activity's result, then stops playback and
 * finishes the activity.
 */
package app.binding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.audio.AudioFile;

import com.ralteto.app.activities.activity.ChooseMusicActivity;

public class MusicConfirmClickListener implements View.OnClickListener {
    public final MusicAdapter adapter;
    public final AudioFile music;

    public MusicConfirmClickListener(MusicAdapter adapter, AudioFile music) {
        this.adapter = adapter;
        this.music = music;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // listener must be a ChooseMusicActivity or this cast throws; music is null when the
            // button belongs to the no-music row.
            ChooseMusicActivity activity = (ChooseMusicActivity) adapter.listener;
            Intent intent = new Intent();
            // AudioFile must be Parcelable or Serializable, because putExtra has no other overload
            // that accepts it.
            intent.putExtra("selectedMusicFile", music);
            intent.putExtra("startTime", activity.startTime);
            intent.putExtra("endTime", activity.endTime);
            // The result is set before finish so that it goes back to the caller, and pending
            // progress updates are removed from the handler before the music stops.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.stopMusic();
            activity.finish();
        }
    }
}
