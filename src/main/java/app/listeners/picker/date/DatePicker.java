/*
 * An empty holder whose only member re-exports the date picker's select listener, adding no
 * methods.
 */
package app.listeners.picker.date;

/**
 * Holds the date listener under the name DatePicker.DateSelectListener.
 */
public final class DatePicker {
    public interface DateSelectListener extends CustomDatePicker.DateSelectListener {
    }
}
