// Stand-in for GSYVideoPlayer's GSYVideoManager under its R8 name e.w.a.c_2: one shared MediaPlayer
// (f = releaseAllVideos, d = onPause, e = onResume).
package e.w.a;

import android.media.MediaPlayer;
import android.view.Surface;

public class c_2 {
    private static c_2 instance;
    public MediaPlayer mediaPlayer;
    public boolean paused;

    public static synchronized c_2 instance() {
        if (instance == null) {
            instance = new c_2();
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

    /** releaseAllVideos */
    public static void f() {
        instance().release();
    }

    /** onPause */
    public static void d() {
        c_2 manager = instance();
        if (manager.mediaPlayer != null) {
            try {
                manager.mediaPlayer.pause();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            manager.paused = true;
        }
    }

    /** onResume */
    public static void e() {
        c_2 manager = instance();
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
