package app.listeners.timepicker.view.callback;

import app.listeners.picker.date.CustomDatePicker;

/**
 * The date picker's listener under this name.
 */
public interface DateSelectListener extends CustomDatePicker.DateSelectListener {
}
