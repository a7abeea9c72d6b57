/*
 * Decodes a GIF once into a Movie and animates it by reposting itself on the main-thread Handler.
 * play() records the start time and posts the first run. Each run draws the frame for the elapsed
 * time into one reused bitmap, shows it and schedules the next run. Setting playing to false or
 * stopped to true ends the loop at the next run.
 */
package app.activity.util.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Plays a GIF into an ImageView, one frame every FRAME_MS, until stopped.
 */
public class GifPlayer implements Runnable {
    public static final long FRAME_MS = 50L;

    public final ImageView target;
    public final Movie movie;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean playing;
    public volatile boolean stopped;
    public Bitmap frame;
    public long startTime;

    public GifPlayer(ImageView target, InputStream gif) {
        this.target = target;
        this.movie = gif == null ? null : Movie.decodeStream(gif);
    }

    public void play() {
        // A stream that failed to decode or has no size is never posted, so run() does not meet a
        // null movie from here.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        playing = true;
        stopped = false;
        startTime = SystemClock.uptimeMillis();
        handler.post(this);
    }

    @Override
    public void run() {
        if (!playing || stopped) {
            return;
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        }
        // Elapsed time wraps at the GIF's duration, or at 1000 ms if it reports none; e.g. 2300 ms
        // into a 1000 ms GIF draws time 300.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - startTime) % duration));
        frame.eraseColor(0);
        movie.draw(new Canvas(frame), 0, 0);
        target.setImageBitmap(frame);
        handler.postDelayed(this, FRAME_MS);
    }
}
