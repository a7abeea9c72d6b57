/*
 * Holds a sticker image's editing state. The editor writes the public fields for time range, scale
 * and rotation and reads them back through the getters, together with the view's position and
 * image size. setEditable ties edit mode to the view's selected state, and playGif animates only
 * GIF stickers.
 */
package com.ralteto.app.activities.tools.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.activity.util.gif.GifPlayer;

/**
 * Image sticker over the video: its place, scale and rotation on the preview, the time range in
 * which it shows, and, for a GIF, the player that animates it.
 */
public class StickerImageView extends ImageView {
    public boolean editable;
    public boolean isGif;
    public GifPlayer gifPlayer;
    public long startTime;
    public long endTime;
    public float imageScale = 1.0f;
    public float imageDegree;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Mirrors editable into the selected state, so state-based drawables follow edit mode.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setSelected(editable);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getImageScale() {
        return imageScale;
    }

    public float getImageDegree() {
        return imageDegree;
    }

    /**
     * getX includes translationX, and the cast drops the fraction, so 12.9 becomes 12.
     */
    public int getViewX() {
        return (int) getX();
    }

    public int getViewY() {
        return (int) getY();
    }

    /**
     * Uses the drawable's own pixel size when there is one. Otherwise it uses the view width,
     * which is 0 before layout.
     */
    public float getImageWidth() {
        return getDrawable() == null ? getWidth() : getDrawable().getIntrinsicWidth();
    }

    public float getImageHeight() {
        return getDrawable() == null ? getHeight() : getDrawable().getIntrinsicHeight();
    }

    /**
     * Does nothing for still images or before gifPlayer is set.
     */
    public void playGif() {
        if (isGif && gifPlayer != null) {
            gifPlayer.play();
        }
    }
}
