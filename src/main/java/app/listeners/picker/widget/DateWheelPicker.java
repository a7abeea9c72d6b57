/*
 * A subclass with no added behaviour; the constructor hands the context, listener and the begin
 * and end times unchanged to CustomDatePicker.
 */
package app.listeners.picker.widget;

import android.content.Context;

import app.listeners.picker.date.CustomDatePicker;

/**
 * The date picker under the name the add-baby screen uses.
 */
public class DateWheelPicker extends CustomDatePicker {
    public DateWheelPicker(Context context, DateSelectListener listener, long beginTime, long endTime) {
        super(context, listener, beginTime, endTime);
    }
}
