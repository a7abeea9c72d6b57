/*
 * Sets up trimming from an input path to an output path: the constructor builds a MediaFileInfo
 * for the input and a TrimCore, then tracks the trim_init step.
 */
package app.editor;

import android.content.Context;

import app.recorder.core.TrimCore;
import app.editor.core.step.RecordStep;
import app.editor.core.step.StateTracker;

public class VideoTrimmer {
    public MediaFileInfo config;
    public TrimCore trimCore;

    /**
     * 裁剪模式
     */
    public static enum TrimMode {
        FAST, ACCURATE
    }

    public VideoTrimmer(Context context, String input, String output) {
        config = new MediaFileInfo(input);
        trimCore = new TrimCore(context, input, output);
        // The step is tracked only after both objects are built, so a constructor that throws
        // leaves nothing recorded.
        StateTracker.instance.track(RecordStep.trim_init);
    }
}
