/*
 * When the trim dialog is cancelled, stops whatever trim or transcode work is running and waits
 * for no result.
 */
package app.activity.helper;

import android.content.DialogInterface;

import com.ralteto.app.activities.activity.VideoTrimActivity;

import app.editor.VideoTrimmer;
import app.recorder.core.TrimCore;

public class TrimCancelListener implements DialogInterface.OnCancelListener {

    public final VideoTrimActivity activity;

    public TrimCancelListener(VideoTrimActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // The trim core is touched only while the activity reports processing.
        if(activity.processing) {
            TrimCore core = activity.trimmer.trimCore;
            synchronized (core) {
                // In FAST mode only a flag is set for the running work to see; in other modes the
                // transcoder is cancelled if present.
                if(core.mode == VideoTrimmer.TrimMode.FAST) {
                    core.cancelRequested = true;
                } else if(core.transcoder != null) {
                    core.transcoder.cancel();
                }
            }
        }

        // The second editor is cancelled whenever its flag is set, independent of the trim check
        // above.
        if(activity.unused) {
            activity.transcoder.editor.cancel();
        }
    }
}
