/*
 * A second empty holder; its nested interface only re-exports CustomDatePicker's select listener
 * and adds no methods.
 */
package app.listeners.widget.picker;

import app.listeners.picker.date.CustomDatePicker;

/**
 * Holds the date listener under the name DatePicker.DateSelectListener.
 */
public final class DatePicker {
    public interface DateSelectListener extends CustomDatePicker.DateSelectListener {
    }
}
