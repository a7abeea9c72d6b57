// Stand-in for the Qiniu preview player's prepared listener (R8 name): starts from the kept position.
package e.u.a.a.c.h0;

import android.media.MediaPlayer;

public class b_2 implements MediaPlayer.OnPreparedListener {
    public final c_2 player;

    public b_2(c_2 player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.seekTo(player.position);
    }
}
