// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: inflates the subclass's layout, keeps a surface
// container, a title and a back button, and plays through the shared manager GSYVideoManager.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {

    public ViewGroup mTextureViewContainer;
    public TextView mTitleTextView;
    public ImageView mBackButton;
    public final TextureView textureView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        mTextureViewContainer = findOrAdd("surface_container", new FrameLayout(context));
        mTitleTextView = findOrAdd("title", new TextView(context));
        mBackButton = findOrAdd("back", new ImageView(context));
        textureView = new TextureView(context);
        mTextureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findOrAdd(String idName, V fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (found != null) {
            return (V) found;
        }
        addView(fallback);
        return fallback;
    }

    /**
     * Gives 0, so nothing is inflated unless a subclass overrides it; the library's
     * StandardGSYVideoPlayer returns its own standard layout.
     */
    public int getLayoutId() {
        return 0;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Moves the playing video to the position in milliseconds. */
    public void seekTo(long position) {
        if (GSYVideoManager.instance().mediaPlayer != null) {
            GSYVideoManager.instance().mediaPlayer.seekTo((int) position);
        }
    }

    /** Plays the url on this player's surface. */
    public void startPlayLogic(String url, boolean looping) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        GSYVideoManager.instance().play(url, texture == null ? null : new Surface(texture), looping);
    }
}
