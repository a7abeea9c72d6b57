/*
 * Runnable that runs the face detector on one mapped pixel buffer, using the frame size and
 * rotation captured when it was posted, and hands the result to the controller's onFacesDetected.
 * The controller posts it through GlRunner once frames have been missed.
 */
package app.face.detect;

import java.nio.Buffer;

import app.media.video.core.geometry.Size;
import app.media.video.core.result.FaceResult;

import org.lasque.tusdk.core.face.TuSdkFaceDetector;

public class FaceDetectTask implements Runnable {
    public final FaceDetectController controller;
    public final Size inputSize;
    public final float rotationDegrees;
    public final Buffer pixelBuffer;

    public FaceDetectTask(FaceDetectController controller, Size inputSize, float rotationDegrees, Buffer pixelBuffer) {
        this.controller = controller;
        this.inputSize = inputSize;
        this.rotationDegrees = rotationDegrees;
        this.pixelBuffer = pixelBuffer;
    }

    @Override
    public void run() {
        // The rotation is passed negated and in radians, as on the inline path.
        FaceResult[] faces = TuSdkFaceDetector.b(
                inputSize.width, inputSize.height,
                -Math.toRadians(rotationDegrees),
                pixelBuffer
        );

        controller.onFacesDetected(faces, inputSize, rotationDegrees, false);

        // This also resets missedFrames when onFacesDetected returned early for lack of a listener
        // or frame size.
        if(faces!=null && faces.length>0) {
            controller.missedFrames = 0;
        }

    }


}
