/*
 * Toggles one MusicAdapter row between playing and not playing, with holder.playing holding the
 * row's state. Every click shows the confirm button and selection views, then calls
 * ChooseMusicActivity.selectMusic with true when the row is playing and false when it is not. The
 * icon and the flag change only when that call returns true, so a refused request or a missing
 * listener leaves the row as it was.
 */
package app.binding;

import android.view.View;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.ChooseMusicActivity;

import app.model.audio.AudioFile;

public class PlayPauseClickListener implements View.OnClickListener {
    public final MusicAdapter owner;
    public final MusicAdapter.MusicViewHolder holder;
    public final AudioFile item;
    public final int position;

    public PlayPauseClickListener(MusicAdapter owner, MusicAdapter.MusicViewHolder holder, AudioFile item, int position) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.confirmBtn.setVisibility(View.VISIBLE);
        holder.selectViews.setVisibility(View.VISIBLE);
        // Example: playing is true and selectMusic(item, position, true) returns true, so the icon
        // becomes ic_music_play and playing becomes false; the next click sends false and, on
        // true, restores ic_music_pause.
        if (holder.playing) {
            MusicAdapter.OnMusicSelectListener listener = owner.listener;
            if (listener != null) {
                if (((ChooseMusicActivity) listener).selectMusic(item, position, true)) {
                    holder.playBtn.setImageResource(R.drawable.ic_music_play);
                    holder.playing = false;
                }
            }
        } else {
            MusicAdapter.OnMusicSelectListener listener = owner.listener;
            if (listener != null) {
                if (((ChooseMusicActivity) listener).selectMusic(item, position, false)) {
                    holder.playBtn.setImageResource(R.drawable.ic_music_pause);
                    holder.playing = true;
                }
            }
        }
    }
}
