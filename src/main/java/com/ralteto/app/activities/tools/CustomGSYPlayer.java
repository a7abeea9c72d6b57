/*
 * Extends StandardGSYVideoPlayer with its own layout. It replaces the touch handling on
 * mTextureViewContainer with a click listener built from this player.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;

import com.ralteto.app.activities.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.listeners.PauseToggleListener;

public class CustomGSYPlayer extends StandardGSYVideoPlayer {

    public Context context;

    public CustomGSYPlayer(Context context) {
        super(context);
        this.context = context;
        // With the touch listener cleared, the PauseToggleListener click listener handles taps on
        // the video surface. Both constructors set this up the same way.
        mTextureViewContainer.setOnTouchListener(null);
        mTextureViewContainer.setOnClickListener(new PauseToggleListener(this));
    }

    public CustomGSYPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mTextureViewContainer.setOnTouchListener(null);
        mTextureViewContainer.setOnClickListener(new PauseToggleListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_gsyplayer;
    }

}
