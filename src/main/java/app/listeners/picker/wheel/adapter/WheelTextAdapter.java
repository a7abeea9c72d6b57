/*
 * Wraps a list of items of any type and turns each into wheel text with toString, never throwing
 * for a bad index.
 */
package app.listeners.picker.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Items of a wheel shown as text; textSize is in sp.
 */
public class WheelTextAdapter {
    public final Context context;
    public final List<?> items;
    public int textSize = 15;

    public WheelTextAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    public CharSequence getItemText(int index) {
        // An index outside 0 to count-1 (for example -1, or 5 on a five-item list) or a null entry
        // gives empty text instead of an exception.
        Object item = index >= 0 && index < getItemsCount() ? items.get(index) : null;
        return item == null ? "" : item.toString();
    }
}
