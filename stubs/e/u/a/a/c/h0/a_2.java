// Stand-in for the Qiniu audio player (R8 name): a MediaPlayer on a mixed-audio file and its range.
package e.u.a.a.c.h0;

import android.media.MediaPlayer;

import e.u.a.a.c.n0.a.d_2;

public class a_2 {
    public MediaPlayer b;
    public d_2 f;
    /** true while paused */
    public boolean g;

    /** start */
    public void a() {
        if (b != null && !b.isPlaying()) {
            b.start();
            g = false;
        }
    }

    /** pause */
    public void c() {
        if (b != null && b.isPlaying()) {
            b.pause();
            g = true;
        }
    }

    /** Moves to the start of the range after a resume. */
    public void d() {
        if (b != null && f != null && b.getCurrentPosition() < f.a) {
            b.seekTo((int) f.a);
        }
    }

    /** Restarts from the start of the range. */
    public void e() {
        if (b != null) {
            b.seekTo(f == null ? 0 : (int) f.a);
        }
    }
}
