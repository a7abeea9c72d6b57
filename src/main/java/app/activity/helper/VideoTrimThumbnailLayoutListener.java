/*
 * Waits for frameListView's first layout, then starts a background BitmapTask for ten square
 * thumbnails sized from the view's width, appending each loaded bitmap to the list's adapter as it
 * arrives.
 */
package app.activity.helper;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewTreeObserver;

import app.binding.BitmapAdapter;
import app.listeners.BitmapTask;

import com.ralteto.app.activities.activity.VideoTrimActivity;

public class VideoTrimThumbnailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final VideoTrimActivity activity;

    public VideoTrimThumbnailLayoutListener(VideoTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run once; later layout passes would otherwise
        // start another task.
        activity.frameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int thumbCount = 10;

        // Integer division: a width of 1085 gives 108 px per thumbnail and leaves 5 px unused, and
        // a width of 0 gives size 0.
        int thumbSize = activity.frameListView.getWidth() / thumbCount;

        activity.loadTask = new BitmapTask(activity, activity.mediaInfo, thumbCount, thumbSize, thumbSize, new BitmapTask.BitmapListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // Null results are skipped, so the strip can end with fewer than ten items.
                if (bitmap != null) {

                    BitmapAdapter adapter = activity.frameListView.adapter;
                    adapter.bitmaps.add(bitmap);
                    int pos = adapter.bitmaps.size() - 1;
                    adapter.notifyItemRangeInserted(pos, 1);
                }
            }
        });
        activity.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
