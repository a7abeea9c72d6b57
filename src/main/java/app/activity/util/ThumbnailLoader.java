/*
 * Feeds the edit screen's thumbnails. The FrameLoadTask base pulls frames from the media file's
 * path over its duration, and each frame is passed straight to the BitmapListener.
 */
package app.activity.util;

import android.app.Activity;
import android.graphics.Bitmap;

import app.editor.MediaFileInfo;
import app.listeners.FrameLoadTask;

/**
 * Thumbnail loader of the edit screen.
 */
public class ThumbnailLoader extends FrameLoadTask {
    public final BitmapListener listener;

    public ThumbnailLoader(Activity activity, MediaFileInfo media, int count, int width, int height, BitmapListener listener) {
        super(media.source.path, media.getDuration(), count, width, height);
        this.listener = listener;
    }

    @Override
    public void onFrame(Bitmap frame) {
        // Runs on the main thread once per loaded frame, and the frame may be null.
        listener.onBitmap(frame);
    }

    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }
}
