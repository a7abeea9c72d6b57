/*
 * Runs face detection on frames rendered by a FilterRenderer and reports remapped results together
 * with the frame rotation. The constructor starts an OrientationWatcher, whose mode changes are
 * forwarded to resultListener and whose last angle feeds the renderer's rotation, and posts
 * FaceDetectStarter to GlRunner to initialize the detector. On each render while tracking,
 * rendererFrameListener snaps the device angle into the renderer's rotation matrix and maps the
 * pixel pack buffer. It then either detects faces inline or, after a miss, posts a FaceDetectTask;
 * both paths end in onFacesDetected, which remaps coordinates and updates missedFrames. A non-zero
 * missedFrames both throttles detection and moves it off the render call.
 */
package app.face.detect;

import android.graphics.PointF;
import android.opengl.GLES30;
import android.opengl.Matrix;

import java.nio.Buffer;

import app.media.video.core.geometry.Size;
import app.media.video.core.gpu.PixelBuffer;
import app.media.video.core.gpu.ShaderProgram;
import app.media.video.core.gpu.camera.CameraRenderer;
import app.media.video.core.gpu.renderer.FilterRenderer;
import app.gpu.filter.UniformMatrixTask;
import app.orientation.OrientationWatcher;
import app.media.video.core.result.FaceResult;
import app.media.video.core.support.GlRunner;
import app.media.video.core.support.Logger;
import app.media.video.core.support.type.Mode;

import org.lasque.tusdk.core.face.TuSdkFaceDetector;

/**
 * CameraRenderer counter part responsible for face detection
 */
@SuppressWarnings("unused")
public class FaceDetectController {

    /**
     * Face Result Listener
     */
    public interface FaceResultListener extends OrientationWatcher.RotationListener {
        /**
         * Faces detected in a frame; null or empty when none were found
         *
         * @param faces    Detected faces
         * @param rotation Rotation of the frame in degrees
         */
        void onEffectFaceChanged(FaceResult[] faces, float rotation);
    }

    /**
     * Set to true by FaceDetectStarter once the detector has been initialized.
     */
    public boolean detectorReady;

    /**
     * When false the frame listener skips detection entirely; setTracking keeps the renderer's
     * faceTracking flag in step.
     */
    public boolean tracking;

    public FaceResultListener resultListener;

    /**
     * Renderer that updateDetectorSize resizes; onRender works on the renderer passed to it, which
     * shadows this field.
     */
    public FilterRenderer renderer;

    /**
     * Its offset is added to the sensor angle before snapping; when null the raw angle is used.
     */
    public Mode rotation = Mode.Portrait;

    /**
     * Visible frame size; its aspect ratio drives the crop correction in onFacesDetected, and
     * while it is null no results are reported.
     */
    public Size frameSize;

    public boolean mirrored = false;

    /**
     * Cycles 0..7 while faces are being missed, selecting one frame in eight.
     */
    public int frameCounter = 0;

    /**
     * Forwards orientation changes to the result listener
     */
    public OrientationWatcher.RotationListener orientationListener = new OrientationWatcher.RotationListener() {
        @Override public void onRotationChanged(Mode rotation) {
            if (resultListener != null) {
                resultListener.onRotationChanged(rotation);
            }
        }
    };

    /**
     * Camera Renderer frame listener is responsible for recognizing that a frame has been rendered and
     * detecting if any faces can be found in the frame. It then notifies the result listener
     */
    public FilterRenderer.FilterRendererListener rendererFrameListener = new FilterRenderer.FilterRendererListener() {
        @Override public boolean onRender(FilterRenderer renderer) {
            // Skips when not tracking. After at least one miss, frameCounter is advanced modulo 8
            // and only the frame where it wraps to 0 is processed: starting from 0, frames one to
            // seven are skipped and the eighth runs. With no misses every frame is processed.
            if (!tracking || (missedFrames >= 1 && (frameCounter = ++frameCounter % 8) != 0)) {
                return true;
            }

            // Rotation of the frame just rendered, captured before the new value is written below;
            // usePreviousRotation selects the value from the prior call.
            float rotationDegrees = renderer.usePreviousRotation ? renderer.previousRotation : renderer.rotation;
            Mode rotation = FaceDetectController.this.rotation;
            float deviceAngle = rotation == null ? orientationSensor.lastAngle : orientationSensor.lastAngle + rotation.offset;

            // snap the device angle to a multiple of 30 degrees and update the renderer's rotation matrix
            renderer.previousRotation = renderer.rotation;
            // Rounds to the nearest 30 degrees and wraps at 360: an angle of 100 gives 115/30 = 3,
            // so 90; an angle of 350 gives 365/30 = 12, 12 % 12 = 0, so 0.
            renderer.rotation = ((int) deviceAngle + 15) / 30 % 12 * 30;
            Matrix.setIdentityM(renderer.rotationMatrix, 0);
            Matrix.rotateM(renderer.rotationMatrix, 0, renderer.rotation, 0.0F, 0.0F, 1.0F);
            float[] matrix = renderer.rotationMatrix;
            int uniform = renderer.rotationMatrixUniform;
            ShaderProgram program = renderer.program;
            if (program != null) {
                // The matrix upload is queued on the renderer through runOnDraw rather than set
                // directly here.
                renderer.runOnDraw(new UniformMatrixTask(renderer, program, uniform, matrix));
            }

            Size frameSize = renderer.outputSize;
            PixelBuffer pixels = renderer.pixelBuffer;
            Buffer pixelBuffer;
            // read the rendered frame back from the pixel pack buffer
            if (pixels != null && pixels.source != null && pixels.size >= 128 && !pixels.destroyed) {
                int[] bufferIds = pixels.bufferIds;
                // A buffer id of 0 names no buffer object, so nothing is read.
                if (bufferIds != null && bufferIds[0] != 0) {
                    GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, bufferIds[0]);
                    pixelBuffer = GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, pixels.size, GLES30.GL_MAP_READ_BIT);
                    if (pixelBuffer != null) {
                        GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
                        GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
                    } else {
                        Logger.error("%s readPackBuffer can not read data.", "SelesPixelBuffer");
                        pixelBuffer = null;
                    }
                } else {
                    pixelBuffer = null;
                }
            } else {
                pixelBuffer = null;
            }

            // Without pixels no detection runs and missedFrames stays as it was for this frame.
            if (pixelBuffer != null) {
                // After a miss, detection is posted to GlRunner; otherwise it runs inline with the
                // rotation negated and converted to radians, and results are reported
                // synchronously.
                if (missedFrames > 0) {
                    GlRunner.post(new FaceDetectTask(FaceDetectController.this, frameSize, rotationDegrees, pixelBuffer));
                } else {
                    onFacesDetected(
                            TuSdkFaceDetector.b(
                                    frameSize.width, frameSize.height,
                                    -Math.toRadians(rotationDegrees),
                                    pixelBuffer
                            )
                            ,
                            frameSize,
                            rotationDegrees,
                            false
                    );
                }
            }
            return true;
        }
    };
    /**
     * Count of consecutive results with no faces; reset to 0 when faces are found.
     */
    public int missedFrames = 0;
    public OrientationWatcher orientationSensor;

    /**
     * Create face detection controller
     */
    public FaceDetectController() {
        // Created without a Context; the controller reads its lastAngle and receives its mode
        // changes.
        orientationSensor = new OrientationWatcher(null);
        orientationSensor.rotationListener = orientationListener;
        orientationSensor.angleListener = null;
        // enable sets forceNotify, so the first reading is reported even when it matches the
        // default Portrait mode.
        orientationSensor.enable();

        // start detector asynchronously while we're initializing
        GlRunner.post(new FaceDetectStarter(this));
    }

    /**
     * Sets the renderer to a square whose side is frameSize.maxSide() capped at 256; a max side of
     * 1920 gives 256x256, and 256 is also used while frameSize is null. Does nothing without a
     * renderer.
     */
    public final void updateDetectorSize() {
        if (renderer == null) return;
        int side = frameSize == null ? 256 : frameSize.maxSide();

        if (side > 256) side = 256;
        renderer.setSize(new Size(side, side));
    }

    /**
     * Needs both a listener and frameSize, otherwise nothing happens. A null or empty result
     * increments missedFrames; otherwise every box and point is remapped and missedFrames is
     * reset. Either way the listener then receives the array and inputRotation.
     */
    public final void onFacesDetected(FaceResult[] faces, Size inputSize, float inputRotation, boolean useFont) {
        if (resultListener != null && frameSize != null) {
            if (faces == null || faces.length < 1) {
                missedFrames++;
            } else {
                float aspect = frameSize.aspectRatio();

                // Finds the centred region of the input with frameSize's aspect, narrowing the
                // width when aspect < 1, else the height. For a 256x256 input and aspect 0.5625,
                // the visible width is 144 and shiftX is 56.
                Size visibleSize = Size.copy(inputSize);
                if (aspect < 1) visibleSize.width = (int) (inputSize.height * aspect);
                else visibleSize.height = (int) (inputSize.width / aspect);

                float shiftX = 0.5f * (inputSize.width - visibleSize.width);
                float shiftY = 0.5f * (inputSize.height - visibleSize.height);

                for (FaceResult face : faces) {
                    // Each edge is scaled to input pixels, shifted by the crop offset and
                    // renormalized to the visible region; with the numbers above a left edge of
                    // 0.25 becomes (64 - 56) / 144, about 0.056, while 0.5 stays 0.5.
                    face.bounds.left = (face.bounds.left * inputSize.width - shiftX) / visibleSize.width;
                    face.bounds.top = (face.bounds.top * inputSize.height - shiftY) / visibleSize.height;
                    face.bounds.right = (face.bounds.right * inputSize.width - shiftX) / visibleSize.width;
                    face.bounds.bottom = (face.bounds.bottom * inputSize.height - shiftY) / visibleSize.height;

                    if (face.points != null) {
                        for (PointF p : face.points) {
                            // Points change only on the cropped axis, x when aspect < 1 and y
                            // otherwise; bounds change on both, where the uncropped axis maps to
                            // itself.
                            if (aspect < 1) p.x = (p.x * inputSize.width - shiftX) / visibleSize.width;
                            else p.y = (p.y * inputSize.height - shiftY) / visibleSize.height;
                        }
                        face.setPoints(face.points);
                    }
                }

                missedFrames = 0;
            }

            if (resultListener != null) {
                resultListener.onEffectFaceChanged(faces, inputRotation);
            }
        }
    }

    /**
     * Configure controller's tracking a frames
     *
     * @param tracking Tracking frames for human faces
     */
    public void setTracking(boolean tracking) {
        // The flag reaches only a renderer already attached; one set later does not receive it.
        this.tracking = tracking;
        CameraRenderer renderer = this.renderer;
        if (renderer != null) renderer.faceTracking = tracking;
    }
}
