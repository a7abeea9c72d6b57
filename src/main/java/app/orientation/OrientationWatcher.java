/*
 * Records each raw angle from the Android orientation sensor, passes it to angleListener and
 * classifies it into the first Mode whose range contains it. rotationListener hears only mode
 * changes, plus the first reading after enable(), which sets forceNotify. forceNotify is cleared
 * only once a listener has actually been notified. currentRotation starts as Portrait, and an
 * angle matching no mode keeps the previous mode.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import app.media.video.core.support.type.Mode;

/**
 * Tracks the device orientation and maps it to an orientation mode
 */
@SuppressWarnings("unused")
public class OrientationWatcher extends OrientationEventListener {

    /**
     * Orientation/rotation listener
     */
    public interface RotationListener {
        /**
         * Orientation mode has changed
         *
         * @param rotation Orientation mode
         */
        void onRotationChanged(Mode rotation);
    }

    /**
     * Receives the raw orientation angle
     */
    public interface AngleListener {
        /**
         * Raw orientation angle in degrees
         */
        void onAngleChanged(int orientationDegrees);
    }

    /**
     * Forces the next reading to be reported even when the mode is unchanged.
     */
    public boolean forceNotify;

    public Mode currentRotation;

    public RotationListener rotationListener;
    public AngleListener angleListener;
    public OrientationWatcher(Context context) {

        super(context);
    }

    @Override public void enable() {
        this.forceNotify = true;
        super.enable();
    }

    /**
     * Last raw angle in degrees, read by FaceDetectController when snapping the renderer rotation.
     */
    public int lastAngle;

    @Override public void onOrientationChanged(int orientationDegrees) {
        lastAngle = orientationDegrees;
        if(angleListener != null){
            angleListener.onAngleChanged(orientationDegrees);
        }

        if (currentRotation == null) currentRotation = Mode.Portrait;

        Mode previous = currentRotation;
        Mode current = previous;
        for (Mode mode : Mode.values()) {
            // Modes with a positive offset need min <= angle < max. Other modes are treated as a
            // range wrapping through 0, matching angle >= min or angle < max; for example min 315
            // and max 45 would catch both 350 and 10.
            boolean fits = mode.offset > 0 ?
                    orientationDegrees >= mode.min && orientationDegrees < mode.max :
                    orientationDegrees >= mode.min || orientationDegrees < mode.max;

            if (fits) {
                current = mode;
                break;
            }
        }

        this.currentRotation = current;
        // Unchanged modes are suppressed unless a forced report is pending.
        if (!forceNotify && current == previous) return;
        if (rotationListener != null) {
            this.rotationListener.onRotationChanged(current);
            this.forceNotify = false;
        }
    }


}
