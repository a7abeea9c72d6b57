/*
 * Adds no behaviour; district names are plain strings, so each one shows on the wheel exactly as
 * given.
 */
package app.listeners.picker.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel items for the districts of a city.
 */
public class DistrictWheelAdapter extends WheelTextAdapter {
    public DistrictWheelAdapter(Context context, List<String> items) {
        super(context, items);
    }
}
