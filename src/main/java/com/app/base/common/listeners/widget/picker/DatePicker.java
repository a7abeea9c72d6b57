/*
 * Adds no behaviour to CustomDatePicker; the constructor passes the context, listener and begin
 * and end times straight to it.
 */
package com.app.base.common.listeners.widget.picker;

import android.content.Context;

import app.listeners.picker.date.CustomDatePicker;

/**
 * The date picker under the name the course table uses.
 */
public class DatePicker extends CustomDatePicker {
    public DatePicker(Context context, DateSelectListener listener, long beginTime, long endTime) {
        super(context, listener, beginTime, endTime);
    }
}
