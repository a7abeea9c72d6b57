/*
 * A subclass with no added behaviour; the constructor passes context, listener and the time range
 * unchanged to CustomDatePicker.
 */
package app.listeners.picker.date;

import android.content.Context;

/**
 * The date picker under the name the baby screens use.
 */
public class DateSelector extends CustomDatePicker {
    public DateSelector(Context context, DateSelectListener listener, long beginTime, long endTime) {
        super(context, listener, beginTime, endTime);
    }
}
