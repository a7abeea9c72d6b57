/*
 * Camera focus listener type whose constructor takes a focus touch view but stores nothing and
 * adds no behaviour of its own.
 */
package app.camera.focus;

import app.media.video.core.gpu.camera.CameraSource;

import org.lasque.tusdk.core.components.camera.TuVideoFocusTouchViewBase;

public class FocusTouchViewAdapter implements CameraSource.CameraFocusListener {
    public FocusTouchViewAdapter(TuVideoFocusTouchViewBase view) {
    }
}
