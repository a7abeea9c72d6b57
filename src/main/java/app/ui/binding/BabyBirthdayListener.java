/*
 * Writes each date picked in the CustomDatePicker into the activity's birthday text, formatted
 * from epoch millis by StatusBarUtils.formatDate with its flag set to false.
 */
package app.ui.binding;

import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

import app.listeners.picker.date.CustomDatePicker;
import app.listeners.statusbar.StatusBarUtils;

public class BabyBirthdayListener implements CustomDatePicker.DateSelectListener {
    public final MyBabyUpdateActivity activity;

    public BabyBirthdayListener(MyBabyUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(long millis) {
        activity.mybabyUpdateBirthdayText.setText(StatusBarUtils.formatDate(millis, false));
    }
}
