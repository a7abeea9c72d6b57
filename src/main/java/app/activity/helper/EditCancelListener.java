/*
 * When the dialog is cancelled, stops any save work running on the editor core and logs the start
 * and end of the cancel.
 */
package app.activity.helper;

import android.content.DialogInterface;

import com.ralteto.app.activities.activity.VideoEditActivity;

import app.recorder.core.m;
import videosdk.log.SdkLogger;

public class EditCancelListener implements DialogInterface.OnCancelListener {

    public final VideoEditActivity activity;

    public EditCancelListener(VideoEditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        m core = activity.editCore.b;
        // Locking the core keeps the cancel from interleaving with other code synchronized on the
        // same object.
        synchronized (core) {
            SdkLogger.editor.info("ShortVideoEditorCore", "cancelSave +");
            // saveTask is cancelled only while flag m is set, and s only when it is not null.
            if (core.m) {
                core.saveTask.cancel();
            }
            if (core.s != null) {
                core.s.cancel();
            }
            SdkLogger.editor.info("ShortVideoEditorCore", "cancelSave -");
        }
    }
}
