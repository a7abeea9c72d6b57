/*
 * Keeps the capture activity as an Attachable; the start button hands it to the recorder core for
 * frame capture.
 */
package app.activity.helper;

import com.ralteto.app.activities.activity.ShortVideoCaptureActivity;

import app.editor.Attachable;

public class FrameCaptureCallback implements Attachable {

	public final ShortVideoCaptureActivity activity;

	public FrameCaptureCallback(ShortVideoCaptureActivity activity) {

		this.activity = activity;
	}
}
