/*
 * Creates a TranscoderCore from a context, an input path and an output path, and exposes it
 * through the public editor field.
 */
package app.editor;

import android.content.Context;

import app.recorder.core.TranscoderCore;
import app.editor.util.EditConfig;

public class ShortVideoEditor {
    public TranscoderCore editor;

    public ShortVideoEditor(Context context, String input, String output) {
        new EditConfig(input, true, true);
        editor = new TranscoderCore(context, input, output);
    }
}
