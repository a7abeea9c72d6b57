/*
 * Handles a tap on a MusicAdapter row. It shows the row's confirm button, then, when the adapter
 * has a listener, calls ChooseMusicActivity.selectMusic for this item and position with false and
 * ignores the result.
 */
package app.binding;

import android.view.View;

import app.model.audio.AudioFile;
import com.ralteto.app.activities.activity.ChooseMusicActivity;

public class PlayClickListener implements View.OnClickListener {
    public final MusicAdapter owner;
    public final MusicAdapter.MusicViewHolder holder;
    public final AudioFile item;
    public final int position;

    public PlayClickListener(MusicAdapter owner, MusicAdapter.MusicViewHolder holder, AudioFile item, int position) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.confirmBtn.setVisibility(View.VISIBLE);
        MusicAdapter.OnMusicSelectListener listener = owner.listener;
        // The listener must be a ChooseMusicActivity; any other OnMusicSelectListener makes the
        // cast throw ClassCastException.
        if (listener != null) {
            ((ChooseMusicActivity) listener).selectMusic(item, position, false);
        }
    }
}
