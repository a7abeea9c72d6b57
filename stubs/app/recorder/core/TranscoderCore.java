// Stand-in for the Qiniu transcoder core; nothing on the screens starts a transcode.
package app.recorder.core;

import android.content.Context;

public class TranscoderCore {
    public final String srcPath;
    public final String dstPath;
    public volatile boolean cancelled;

    public TranscoderCore(Context context, String input, String output) {
        srcPath = input;
        dstPath = output;
    }

    public void cancel() {
        cancelled = true;
    }
}
