/*
 * Same shape as ThumbnailLoader but for the trim screen. FrameLoadTask loads the frames, and each
 * one, possibly null, goes to onBitmapLoaded on the main thread.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;

import app.editor.MediaFileInfo;

/**
 * Frame strip loader of the trim screen.
 */
public class BitmapTask extends FrameLoadTask {
    public final BitmapListener listener;

    public BitmapTask(Activity activity, MediaFileInfo media, int count, int width, int height, BitmapListener listener) {
        super(media.source.path, media.getDuration(), count, width, height);
        this.listener = listener;
    }

    @Override
    public void onFrame(Bitmap frame) {
        listener.onBitmapLoaded(frame);
    }

    public interface BitmapListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
