/*
 * Reports a media file's width, height and duration through an EditConfig built from its path, and
 * frees that config's extractors.
 */
package app.editor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.editor.util.AppLogger;
import app.editor.util.EditConfig;

public class MediaFileInfo {
    public EditConfig source;

    public MediaFileInfo(String path) {
        source = new EditConfig(path, true, true);
    }

    public int getHeight() {
        MediaFormat format = source.format;

        // When the format is missing or lacks the key, an error is logged and 0 is returned
        // instead of throwing.
        if (format != null && format.containsKey(MediaFormat.KEY_HEIGHT)) {
            return source.format.getInteger(MediaFormat.KEY_HEIGHT);
        }
        AppLogger.MEDIA_FILE.e("MediaFile", "failed to get video height: " + source.path);
        return 0;
    }

    public int getWidth() {
        MediaFormat format = source.format;
        // Uses the same fallback as getHeight: it logs an error and returns 0.
        if (format != null && format.containsKey(MediaFormat.KEY_WIDTH)) {
            return source.format.getInteger(MediaFormat.KEY_WIDTH);
        }
        AppLogger.MEDIA_FILE.e("MediaFile", "failed to get video width: " + source.path);
        return 0;
    }

    public void release() {
        MediaExtractor videoExtractor = source.videoExtractor;
        // Each extractor field is nulled after release, so a second call to release does nothing.
        if (videoExtractor != null) {
            videoExtractor.release();
            source.videoExtractor = null;
        }
        MediaExtractor audioExtractor = source.audioExtractor;
        if (audioExtractor != null) {
            audioExtractor.release();
            source.audioExtractor = null;
        }
    }

    public long getDuration() {
        return source.getDuration();
    }
}
