/*
 * Marker-typed adapter whose constructor accepts a focus touch view but keeps no reference and
 * does nothing with it.
 */
package app.camera.focus;

import app.util.enums.Marker;

import org.lasque.tusdk.core.components.camera.TuSdkVideoFocusTouchViewBase;

@SuppressWarnings("unused")
public class FocusTouchAdapter implements Marker {
    public FocusTouchAdapter(TuSdkVideoFocusTouchViewBase view) {
    }
}
