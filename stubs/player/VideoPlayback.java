// Stand-in for GSYVideoPlayer's GSYVideoManager pause and resume under a readable name.
package player;

import e.w.a.c_2;

public class VideoPlayback {
    public static void pause() {
        c_2.d();
    }

    public static void resume() {
        c_2.e();
    }
}
