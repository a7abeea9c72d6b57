/*
 * Adds no behaviour; each item's wheel text is its Placeholder's toString, produced by
 * WheelTextAdapter.getItemText, with empty text for a null entry.
 */
package app.listeners.picker.wheel.adapter;

import android.content.Context;

import app.data.model.ModelContainer;

import java.util.List;

/**
 * Wheel items for the cities of a province.
 */
public class CityWheelAdapter extends WheelTextAdapter {
    public CityWheelAdapter(Context context, List<ModelContainer.Placeholder> items) {
        super(context, items);
    }
}
