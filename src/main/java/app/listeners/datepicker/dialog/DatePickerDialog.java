/*
 * Adds nothing to CustomDatePicker; the constructor passes the context, listener, begin and end
 * times through.
 */
package app.listeners.datepicker.dialog;

import android.content.Context;

import app.listeners.picker.date.CustomDatePicker;

/**
 * The date picker under the name the bill screen uses.
 */
public class DatePickerDialog extends CustomDatePicker {
    public DatePickerDialog(Context context, DateSelectListener listener, long beginTime, long endTime) {
        super(context, listener, beginTime, endTime);
    }
}
