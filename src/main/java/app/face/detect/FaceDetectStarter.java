package app.face.detect;

import org.lasque.tusdk.core.face.TuSdkFaceDetector;

public class FaceDetectStarter implements Runnable {
    public final FaceDetectController owner;

    public FaceDetectStarter(FaceDetectController owner) {
        this.owner = owner;
    }

    @Override public void run() {
        // initialize the detector, then mark the controller as ready
        TuSdkFaceDetector.a();
        // Set only after a() returns, so the flag never precedes that call.
        owner.detectorReady = true;
    }
}
