/*
 * Adds nothing to ThumbnailLoader; the constructor forwards all six arguments unchanged.
 */
package app.listeners;

import android.app.Activity;

import app.activity.util.ThumbnailLoader;
import app.editor.MediaFileInfo;

/**
 * The edit screen's thumbnail task.
 */
public class ThumbnailTask extends ThumbnailLoader {
    public ThumbnailTask(Activity activity, MediaFileInfo media, int count, int width, int height, BitmapListener listener) {
        super(activity, media, count, width, height, listener);
    }
}
