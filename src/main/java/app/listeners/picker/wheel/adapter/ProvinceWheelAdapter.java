/*
 * Adds no behaviour; each ModelContainer appears on the wheel as its toString text, through
 * WheelTextAdapter.getItemText.
 */
package app.listeners.picker.wheel.adapter;

import android.content.Context;

import app.data.model.ModelContainer;

import java.util.List;

/**
 * Wheel items for the provinces.
 */
public class ProvinceWheelAdapter extends WheelTextAdapter {
    public ProvinceWheelAdapter(Context context, List<ModelContainer> items) {
        super(context, items);
    }
}
