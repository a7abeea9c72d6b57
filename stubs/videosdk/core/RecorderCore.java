// Stand-in for the Qiniu recorder core under its readable name; no camera behind it.
package videosdk.core;

import app.editor.Attachable;
import app.recorder.core.AuthChecker;
import videosdk.capture.camera.CameraController;

public class RecorderCore {
    public CameraController cameraController = new CameraController();
    public Attachable frameCaptureListener;
    public volatile boolean captureFrameRequested;
    public volatile boolean captureFrameEnabled;

    public boolean isFeatureEnabled(Feature feature) {
        return AuthChecker.INSTANCE.isAuthorized(feature);
    }

    public void pauseCapture() {
    }

    public void resumeCapture() {
    }

    /** Starts recording a section; false when recording can't start now. */
    public boolean beginSection(String name) {
        return false;
    }
}
