// Stand-in for the Qiniu trimmer core. No encoder: a trim copies the source file to the output
// path on the main looper and reports it; a source that can't be read reports an error code.
package app.recorder.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.editor.ControlListener;
import app.editor.VideoTrimmer;
import app.editor.util.EditConfig;

public class TrimCore {
    /** error code: the source can't be read */
    public static final int ERROR_SOURCE = 2;
    /** error code: the output can't be written */
    public static final int ERROR_IO = 3;

    public final String srcPath;
    public final String dstPath;
    public final long duration;
    public double speed = 1.0;
    public VideoTrimmer.TrimMode mode = VideoTrimmer.TrimMode.FAST;
    public ControlListener listener;
    /** a FAST trim checks this flag */
    public volatile boolean cancelRequested;
    /** the transcoder of an ACCURATE trim; none runs here */
    public TranscoderCore transcoder;

    public TrimCore(Context context, String input, String output) {
        srcPath = input;
        dstPath = output;
        duration = new EditConfig(input, true, true).getDuration();
    }

    /** Trims [startUs, endUs] into the output path; the result comes back on the main looper. */
    public void startTrim(long startUs, long endUs) {
        // The startUs and endUs arguments are ignored, as are speed and mode, so the output is
        // always the whole source file; a Qiniu trim keeps only the given range.
        cancelRequested = false;
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public final void run() {
        ControlListener l = listener;
        File src = new File(srcPath);
        if (!src.isFile()) {
            if (l != null) {
                l.onProgress(ERROR_SOURCE);
            }
            return;
        }
        if (cancelRequested) {
            if (l != null) {
                l.onCancel();
            }
            return;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (IOException e) {
            if (l != null) {
                l.onProgress(ERROR_IO);
            }
            return;
        }
        if (l != null) {
            l.setVolume(1.0f);
            l.onError(dst.getPath());
        }
    }
}
