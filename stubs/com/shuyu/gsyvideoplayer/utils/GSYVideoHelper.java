// Stand-in for GSYVideoPlayer's GSYVideoHelper: starts the player with the options of its builder.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {

    public static class GSYVideoHelperBuilder {
        public boolean needLockFull, cacheWithPlay, showFullAnimation, rotateViewAuto, hideKey, looping;
        public String url;
        public GSYVideoProgressListener progressListener;

        public GSYVideoHelperBuilder setNeedLockFull(boolean v) {
            needLockFull = v;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean v) {
            cacheWithPlay = v;
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean v) {
            showFullAnimation = v;
            return this;
        }

        public GSYVideoHelperBuilder setRotateViewAuto(boolean v) {
            rotateViewAuto = v;
            return this;
        }

        public GSYVideoHelperBuilder setHideKey(boolean v) {
            hideKey = v;
            return this;
        }

        public GSYVideoHelperBuilder setLooping(boolean v) {
            looping = v;
            return this;
        }

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GSYVideoHelperBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
            progressListener = listener;
            return this;
        }
    }

    public final Context context;
    public final StandardGSYVideoPlayer player;
    public GSYVideoHelperBuilder builder = new GSYVideoHelperBuilder();

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        this.context = context;
        this.player = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public void startPlay() {
        if (builder.url != null) {
            // Only the url and the looping flag reach the player here; the other builder flags and
            // the progress listener are stored but never applied, unlike GSYVideoHelper, which
            // configures its player with them.
            player.startPlayLogic(builder.url, builder.looping);
        }
    }
}
