// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /**
     * Abstract in GSYVideoPlayer; empty default here.
     */
    default void onProgress(int progress, int secProgress, int currentPosition, int duration) {
    }
}
