/*
 * Draws one vertical bar per entry of waveData, spaced BAR_WIDTH pixels apart and centred on the
 * view's middle line. The duration setters store their value and recompute waveWidth as the
 * music's share of the screen width, but they do not redraw. onDraw draws nothing until waveData
 * is set.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralteto.app.activities.R;

/**
 * Wave bars of a music file. Its width stands for the music's length on the scale on which the
 * view's container stands for the video's length; the adapter fills waveData.
 */
public class MusicWaveView extends View {
    public static final int BAR_WIDTH = 8;

    public float[] waveData;
    public int musicDuration;
    public long videoDuration;
    public int waveWidth;
    public int viewWidth;
    public int viewHeight;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicWaveView(Context context) {
        this(context, null);
    }

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.foot_select));
    }

    public void setMusicDuration(int ms) {
        musicDuration = ms;
        updateWaveWidth();
    }

    public void setVideoDuration(long ms) {
        videoDuration = ms;
        updateWaveWidth();
    }

    public final void updateWaveWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (videoDuration > 0 && musicDuration > 0) {
            // Example: a 1080 px screen, 30000 ms of music and 60000 ms of video give 540 px. The
            // long cast keeps the product from overflowing int, and a zero or negative duration
            // leaves waveWidth unchanged.
            waveWidth = (int) (width * (long) musicDuration / videoDuration);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waveData == null) {
            return;
        }
        int height = getHeight();
        for (int i = 0; i < waveData.length; i++) {
            // A value of 1 fills the full height; 0.5 on a 100 px view spans 25 to 75. Each bar is
            // half of BAR_WIDTH wide.
            float bar = waveData[i] * height;
            canvas.drawRect(i * BAR_WIDTH, (height - bar) / 2, i * BAR_WIDTH + BAR_WIDTH / 2f, (height + bar) / 2, paint);
        }
    }
}
