/*
 * Receives thumbnails as they load, stores each one in the activity's list and adds it to the
 * timeline of every panel shown at that moment. Panels shown later see only the bitmaps stored in
 * the list, not these live additions.
 */
package app.activity.helper;

import android.graphics.Bitmap;

import app.activity.util.ThumbnailLoader;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.thumbline.ThumbLineView;
import com.ralteto.app.activities.tusdk.TuSdkMovieScrollPlayLineView;

public class ThumbnailListener implements ThumbnailLoader.BitmapListener {

    public final VideoEditActivity activity;

    public ThumbnailListener(VideoEditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {

        // A null bitmap is ignored and not stored.
        if(bitmap == null) {
            return;
        }

        // Stored first, so the list keeps every loaded bitmap whether or not any panel is shown.
        activity.thumbnails.add(bitmap);

        // More than one panel flag can be set; each shown panel whose timeline exists gets the
        // bitmap.
        if(activity.effectPanelShown) {
            TuSdkMovieScrollPlayLineView playLineView = activity.specialEffectView.playLineView;
            if(playLineView != null) {
                playLineView.addBitmap(bitmap);
            }
        }

        if(activity.stickerPanelShown) {
            ThumbLineView thumbLineView = activity.gifStickerView.thumbLineView;
            if(thumbLineView != null) {
                thumbLineView.addThumbnail(bitmap);
            }
        }

        if(activity.textPanelShown) {
            ThumbLineView thumbLineView = activity.textBottomView.thumbLineView;
            if(thumbLineView != null) {
                thumbLineView.addThumbnail(bitmap);
            }
        }

        if(activity.musicPanelShown) {
            ThumbLineView thumbLineView = activity.musicSelectView.thumbLineView;
            if(thumbLineView != null) {
                thumbLineView.addThumbnail(bitmap);
            }
        }
    }
}
