// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: one shared MediaPlayer.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

public class GSYVideoManager {
    private static GSYVideoManager instance;
    public MediaPlayer mediaPlayer;
    public boolean paused;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Plays the url on the surface (may be null), looping when asked. */
    public void play(String url, Surface surface, boolean looping) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            paused = false;
        } catch (Exception e) {
            release();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && !paused;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void releaseAllVideos() {
        instance().release();
    }

    public static void onPause() {
        GSYVideoManager manager = instance();
        if (manager.mediaPlayer != null) {
            try {
                manager.mediaPlayer.pause();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            manager.paused = true;
        }
    }

    public static void onResume() {
        GSYVideoManager manager = instance();
        if (manager.mediaPlayer != null) {
            try {
                manager.mediaPlayer.start();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            manager.paused = false;
        }
    }
}
