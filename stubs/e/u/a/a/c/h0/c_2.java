// Stand-in for the Qiniu preview player (R8 name): a MediaPlayer on the source file, no renderer.
package e.u.a.a.c.h0;

import android.media.MediaPlayer;

import e.u.a.a.c.j0.d_2;

public class c_2 {
    public final Object A = new Object();
    public MediaPlayer c;
    public String l;
    /** true when the player must not start */
    public boolean u;
    public int position;

    /** Starts playing the source from the current position. */
    public void a() {
        synchronized (A) {
            if (u || l == null) {
                return;
            }
            if (c == null) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(l);
                    player.prepare();
                    player.setOnPreparedListener(new b_2(this));
                    c = player;
                } catch (Exception e) {
                    player.release();
                    d_2.k.d("FilterVideoPlayer", "cannot play " + l + ": " + e.getMessage());
                    return;
                }
            }
            c.seekTo(position);
            c.start();
        }
    }

    /** Current position, ms. */
    public int b() {
        synchronized (A) {
            return c == null ? position : c.getCurrentPosition();
        }
    }

    /** Seeks to the position, ms. */
    public void a(int positionMs) {
        synchronized (A) {
            position = positionMs;
            if (c != null) {
                c.seekTo(positionMs);
            }
        }
    }
}
