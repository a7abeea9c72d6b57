/*
 * Subclasses supply onFrame and start the task. Frames are published one by one as they are
 * extracted, and the finally block always releases the retriever.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

/**
 * Loads count frames spread evenly over a video, scaled to width x height, in the background,
 * and hands each to onFrame on the main thread. A file that can't be read gives no frames.
 */
public abstract class FrameLoadTask extends AsyncTask<Void, Bitmap, Void> {
    public final String path;
    public final long durationMs;
    public final int count;
    public final int width;
    public final int height;

    public FrameLoadTask(String path, long durationMs, int count, int width, int height) {
        this.path = path;
        this.durationMs = durationMs;
        this.count = count;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            for (int i = 0; i < count && !isCancelled(); i++) {
                // Multiplied before dividing, in long, to keep precision. E.g. 10000 ms with count
                // 5 gives 0, 2, 4, 6 and 8 seconds in microseconds, so the last frame is one step
                // short of the end. A count of 0 skips the loop.
                long timeUs = durationMs * 1000L * i / count;
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A missing frame or a non-positive size skips scaling, and a null frame is still
                // published.
                if (frame != null && width > 0 && height > 0) {
                    frame = Bitmap.createScaledBitmap(frame, width, height, true);
                }
                publishProgress(frame);
            }
        } catch (RuntimeException e) {
            // no frames from a file that can't be read
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Bitmap... frames) {
        // publishProgress is called with one frame at a time, so only the first element is read.
        onFrame(frames[0]);
    }

    public abstract void onFrame(Bitmap frame);
}
