/*
 * Builds an effect panel that keeps the video length and shows its frames in one
 * TuSdkMovieScrollPlayLineView. setBitmapList hands each bitmap to that view as a new tile.
 */
package com.ralteto.app.activities.tusdk;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ralteto.app.activities.tools.BaseBottomView;

import java.util.List;

/**
 * Effect panel: the video's thumbnail strip with the play position; durationUs is the video's
 * length in microseconds.
 */
public class SpecialEffectBottomView extends BaseBottomView {
    public final long durationUs;
    /**
     * Created and added as a child in the constructor; assigning a new view to this field does not
     * change what is displayed.
     */
    public TuSdkMovieScrollPlayLineView playLineView;
    public OnEffectClickedListener effectClickedListener;

    public SpecialEffectBottomView(Activity activity, long durationUs) {
        super(activity);
        this.durationUs = durationUs;
        playLineView = new TuSdkMovieScrollPlayLineView(activity);
        addView(playLineView);
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        // A null list adds nothing. Each call appends, so calling twice shows the frames twice.
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                playLineView.addBitmap(bitmap);
            }
        }
    }

    public void setOnEffectClickedListener(OnEffectClickedListener listener) {
        effectClickedListener = listener;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    public interface OnEffectClickedListener {
    }
}
