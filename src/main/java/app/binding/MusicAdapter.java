/*
 * Lists audio tracks for choosing, with a null entry at index 0 standing for a no-music row.
 * Binding shows title, singer and duration for each track, builds a repeatable pseudo-random
 * waveform sized by the wave view, wires the RangeSlider to a SeekBarListener, and sets the
 * play/pause and confirm click handlers. setTimeText formats the mm:ss labels, and resetItem
 * returns a row to its unselected state by animating the slider thumbs back to both ends. listener
 * and videoDuration are public fields set by the owner; videoDuration is passed to each wave view
 * on every bind.
 */
package app.binding;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LeftHandleAnimListener;
import app.listeners.RightHandleAnimListener;
import app.model.audio.AudioFile;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.MusicWaveView;
import com.ralteto.app.activities.tools.RangeSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicAdapter extends RecyclerView.Adapter {
    public List<AudioFile> musicList;
    public OnMusicSelectListener listener;
    /**
     * The waveform is rebuilt only when the wave view reports non-zero video and music durations
     * after this value is handed to it.
     */
    public long videoDuration = 0;

    /**
     * The null goes into the caller's list itself, so it must be modifiable, and every track sits
     * one position higher than in the list as passed.
     */
    public MusicAdapter(ArrayList<AudioFile> value) {
        musicList = value;
        musicList.add(0, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);

        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder musicHolder = (MusicViewHolder) holder;
        AudioFile music = musicList.get(position);

        // Holders are recycled, so the selection controls are hidden on every bind, not only when
        // the holder is created.
        musicHolder.selectViews.setVisibility(View.GONE);

        // The null entry is the no-music row: it gets no waveform, no slider listener and no time
        // labels.
        if (music == null) {
            musicHolder.musicNameText.setText("无音乐");
            musicHolder.musicSingerText.setVisibility(View.GONE);

            musicHolder.itemView.setOnClickListener(new PlayClickListener(this, musicHolder, music, position));
        } else {
            musicHolder.musicNameText.setText(music.title);
            musicHolder.musicSingerText.setText((music.singer));
            musicHolder.musicSingerText.setVisibility(View.VISIBLE);

            musicHolder.waveView.setMusicDuration(music.duration);
            musicHolder.waveView.setVideoDuration(videoDuration);
            MusicWaveView waveView = musicHolder.waveView;
            // If either duration is zero, the layout width and waveData left from the holder's
            // previous track stay as they were.
            if (waveView.videoDuration != 0L && waveView.musicDuration != 0L) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waveView.getLayoutParams();
                // The width comes from the wave view's own waveWidth, and viewWidth and viewHeight
                // are copied from the updated params so the bar count matches the new size.
                layoutParams.width = waveView.waveWidth;
                waveView.setLayoutParams(layoutParams);
                waveView.viewWidth = layoutParams.width;
                waveView.viewHeight = layoutParams.height;
                // One random bar height per 8 px; bars below 0.25 are raised by 0.25
                int barCount = waveView.viewWidth / 8;
                waveView.waveData = new float[barCount];
                Random random = new Random();
                // Seeding with the duration makes a track draw the same bar pattern each time it
                // is bound. Values end in [0.25, 1.0): a draw of 0.1 becomes 0.35, and a draw of
                // 0.6 stays as it is.
                random.setSeed(waveView.musicDuration);
                for (int j = 0; j < barCount; j++) {
                    waveView.waveData[j] = random.nextFloat();
                    if (waveView.waveData[j] < 0.25F) {
                        waveView.waveData[j] += 0.25F;
                    }
                }
                // Forces a redraw so the new waveData appears straight away.
                waveView.invalidate();
            }
            // On bind the range is the whole track, so the start label reads 00:00 and the end
            // label shows the full duration.
            setTimeText(musicHolder, 0, music.duration);

            musicHolder.rangeBar.setRangeChangeListener(new SeekBarListener(this, music, musicHolder));
            musicHolder.itemView.setOnClickListener(new PlayPauseClickListener(this, musicHolder, music, position));
        }
        // Set for every row, including the no-music row, where music is null.
        musicHolder.confirmBtn.setOnClickListener(new MusicConfirmClickListener(this, music));
    }

    @Override
    public int getItemCount() {
        // After the constructor the list holds at least the null entry, so this returns 0 only if
        // the list is emptied later.
        return musicList.isEmpty() ? 0 : musicList.size();
    }

    /**
     * A non-static inner class that holds its adapter; playing starts false, and resetItem sets it
     * back to false.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public ImageView playBtn;
        public TextView musicNameText;
        public TextView musicSingerText;
        public MusicWaveView waveView;
        public RangeSlider rangeBar;
        public TextView startTimeText;
        public TextView endTimeText;
        public Button confirmBtn;
        public Group selectViews;
        public boolean playing;

        public MusicViewHolder(View itemView) {
            super(itemView);
            playBtn = itemView.findViewById(R.id.play_btn);
            musicNameText = itemView.findViewById(R.id.music_name_text);
            musicSingerText = itemView.findViewById(R.id.music_singer_text);
            startTimeText = itemView.findViewById(R.id.music_start_time);
            endTimeText = itemView.findViewById(R.id.music_end_time);
            confirmBtn = itemView.findViewById(R.id.confirm_btn);
            selectViews = itemView.findViewById(R.id.music_select_views);
            waveView = itemView.findViewById(R.id.music_wave_view);
            rangeBar = itemView.findViewById(R.id.music_select_range_bar);
        }
    }

    /**
     * Both times are milliseconds, cut to whole seconds and shown as mm:ss, e.g. 125000 ms gives
     * 125 s, 2 min 5 s, "02:05". Minutes are padded to two digits but not capped, so 100 minutes
     * shows "100:00".
     */
    public final void setTimeText(MusicViewHolder holder, long startTime, long endTime) {
        long start_i = startTime / 1000;
        long minute = start_i / 60;
        long second = start_i % 60;
        holder.startTimeText.setText(String.format("%1$02d:%2$02d", minute, second));
        start_i = endTime / 1000;
        minute = start_i / 60;
        second = start_i % 60;
        holder.endTimeText.setText(String.format("%1$02d:%2$02d", minute, second));
    }

    /**
     * A null holder is ignored. Both thumbs animate over 200 ms at the same time: the left one to
     * x 0 and the right one to the slider's measured width, moved on each frame by their update
     * listeners.
     */
    public void resetItem(MusicViewHolder holder) {
        if (holder != null) {
            holder.confirmBtn.setVisibility(View.INVISIBLE);
            holder.selectViews.setVisibility(View.GONE);
            RangeSlider slider = holder.rangeBar;
            // Each animation starts at the thumb's current x, so the thumb slides back from
            // wherever the user left it.
            ValueAnimator startValueAnimator = ValueAnimator.ofFloat(slider.leftThumb.getX(), 0);
            startValueAnimator.setDuration(200);
            startValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            ValueAnimator endValueAnimator = ValueAnimator.ofFloat(slider.rightThumb.getX(), slider.getMeasuredWidth());
            endValueAnimator.setDuration(200);
            endValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            startValueAnimator.addUpdateListener(new LeftHandleAnimListener(slider));
            endValueAnimator.addUpdateListener(new RightHandleAnimListener(slider));
            startValueAnimator.start();
            endValueAnimator.start();
            holder.playBtn.setImageResource(R.drawable.ic_music_play);
            holder.playing = false;
        }
    }

    public interface OnMusicSelectListener {
    }
}
