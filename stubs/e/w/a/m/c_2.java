// Stand-in for GSYVideoPlayer's GSYVideoProgressListener under its R8 name e.w.a.m.c_2.
package e.w.a.m;

public interface c_2 {
    default void onProgress(int progress, int secProgress, int currentPosition, int duration) {
    }
}
