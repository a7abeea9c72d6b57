// Stand-in for the Qiniu media file reader: opens the file's tracks with MediaExtractor; a file
// that can't be read leaves no format and a duration of 0.
package app.editor.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public class EditConfig {
    public final String path;
    public MediaFormat format;
    public MediaFormat audioFormat;
    public MediaExtractor videoExtractor;
    public MediaExtractor audioExtractor;

    public EditConfig(String path, boolean video, boolean audio) {
        this.path = path;
        if (video) {
            videoExtractor = open("video/");
        }
        if (audio) {
            audioExtractor = open("audio/");
        }
    }

    /** An extractor with the first track of the given kind selected, or null. */
    public final MediaExtractor open(String mimePrefix) {
        if (path == null) {
            return null;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    extractor.selectTrack(i);
                    if (mimePrefix.startsWith("video")) {
                        format = extractor.getTrackFormat(i);
                    } else {
                        audioFormat = extractor.getTrackFormat(i);
                    }
                    return extractor;
                }
            }
        } catch (Exception e) {
            AppLogger.MEDIA_FILE.e("MediaFile", "cannot open " + path + ": " + e.getMessage());
        }
        extractor.release();
        return null;
    }

    /** Duration in ms, from the video track, else the audio track. */
    public long getDuration() {
        MediaFormat f = format != null && format.containsKey(MediaFormat.KEY_DURATION) ? format : audioFormat;
        if (f == null || !f.containsKey(MediaFormat.KEY_DURATION)) {
            return 0L;
        }
        return f.getLong(MediaFormat.KEY_DURATION) / 1000L;
    }
}
