/*
 * A single-method callback that receives the wheel along with its previous and new item positions.
 */
package app.listeners.picker.wheel;

import com.ralteto.app.activities.tools.picker.citypicker.WheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
