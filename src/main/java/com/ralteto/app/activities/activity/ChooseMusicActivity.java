/*
 * Drives one MediaPlayer from list taps. selectMusic creates, pauses, resumes or stops it, and
 * progressRunnable, posted on the main handler every 100 ms, keeps playback inside playPosition to
 * duration and copies that range into startTime and endTime. stopMusic is the only place the
 * player is released, and the loop stops on its own once mediaPlayer is null. A newly loaded
 * track's range is the whole file.
 */
package com.ralteto.app.activities.activity;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;

import java.io.IOException;
import java.util.ArrayList;

import app.binding.MusicAdapter;
import app.model.audio.AudioFile;

/**
 * Lists the device's music for the capture and edit screens. A row plays its music; the picked
 * range loops until the choice is confirmed, which returns "selectedMusicFile", "startTime" and
 * "endTime" (ms) with RESULT_OK. The extra "videoDurationMs" scales the wave views.
 */
public class ChooseMusicActivity extends Activity implements MusicAdapter.OnMusicSelectListener {
    /**
     * The loop checks the position every 100 ms, so playback can run up to about one tick past the
     * range end before it jumps back.
     */
    public static final long LOOP_CHECK_MS = 100L;

    /**
     * Created while the activity is built on the main thread, so progressRunnable always runs
     * there, alongside the player calls in selectMusic.
     */
    public Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    public AudioFile currentMusic;
    public MusicAdapter adapter;
    public RecyclerView musicListView;
    /** adapter position of the row picked last */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public long startTime;
    public long endTime;
    /** start of the picked range, ms */
    public long playPosition;
    /** end of the picked range, ms */
    public long duration;
    /** Loops the playing music over the picked range, which is also what a confirm returns. */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            startTime = playPosition;
            endTime = duration;
            if (mediaPlayer != null) {
                // Example: with a range of 5000 to 20000, a position of 20050 or of 3000 seeks
                // back to 5000, and 12000 is left alone.
                if (mediaPlayer.getCurrentPosition() >= duration || mediaPlayer.getCurrentPosition() < playPosition) {
                    mediaPlayer.seekTo((int) playPosition);
                }
                // Reposts only while a player exists; after stopMusic the next run neither seeks
                // nor reposts, which ends the loop.
                handler.postDelayed(this, LOOP_CHECK_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_music);
        musicListView = (RecyclerView) findViewById(R.id.rv_music);
        musicListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicAdapter(queryMusic());
        // Defaults to 0 when the caller sends no video length.
        adapter.videoDuration = getIntent().getLongExtra("videoDurationMs", 0L);
        adapter.listener = this;
        musicListView.setAdapter(adapter);
    }

    /** The device's music files, from the media store. */
    public final ArrayList<AudioFile> queryMusic() {
        ArrayList<AudioFile> music = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};
        // Java allows a null resource in try-with-resources and simply skips its close, so a null
        // cursor is handled by the loop condition.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                AudioFile file = new AudioFile();
                // The column indexes follow the order of the columns array; reordering that array
                // means changing these indexes too.
                file.fileName = cursor.getString(0);
                file.title = cursor.getString(1);
                // The media store gives the duration in milliseconds, and it becomes the default
                // range end in selectMusic.
                file.duration = cursor.getInt(2);
                file.singer = cursor.getString(3);
                file.filePath = cursor.getString(4);
                music.add(file);
            }
        } catch (RuntimeException e) {
            // no media store: an empty list
        }
        return music;
    }

    /**
     * Plays (pause false) or pauses (pause true) the music of a row; null is the "no music" row,
     * which stops playback. Picking another row resets the row picked before. Returns false when
     * the music can't be played.
     */
    public boolean selectMusic(AudioFile music, int position, boolean pause) {
        // Removing any pending loop first means at most one copy of progressRunnable is ever
        // queued.
        handler.removeCallbacks(progressRunnable);
        if (position != selectedPosition) {
            // When nothing was picked yet, or that row is off screen,
            // findViewHolderForAdapterPosition returns null and that null is what resetItem
            // receives.
            adapter.resetItem((MusicAdapter.MusicViewHolder) musicListView.findViewHolderForAdapterPosition(selectedPosition));
            selectedPosition = position;
        }
        if (music == null) {
            stopMusic();
            // The "no music" row clears the range, so a confirm after it returns 0 to 0.
            startTime = endTime = playPosition = duration = 0L;
            return true;
        }
        // The loop was already removed above and is not reposted, so looping pauses with the
        // music; the range fields keep their last values.
        if (pause) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            return true;
        }
        // The comparison is by reference, so a different AudioFile object for the same file still
        // rebuilds the player.
        if (mediaPlayer == null || music != currentMusic) {
            stopMusic();
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(music.filePath);
                mediaPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                // The half-built player is released and null is restored. selectedPosition has
                // already moved to the failed row.
                stopMusic();
                return false;
            }
            currentMusic = music;
            playPosition = 0L;
            // For example, a 3-minute track gives a range of 0 to 180000.
            duration = music.duration;
        }
        // Resuming after a pause also starts again from playPosition, not from the paused
        // position.
        mediaPlayer.seekTo((int) playPosition);
        mediaPlayer.start();
        handler.post(progressRunnable);
        return true;
    }

    public void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing currentMusic as well forces the next selectMusic to build a new player even
            // for the same row.
            mediaPlayer = null;
            currentMusic = null;
        }
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending loop is removed before the player is released; the null check in the loop
        // would end it anyway.
        handler.removeCallbacks(progressRunnable);
        stopMusic();
    }
}
