/*
 * Receives a picked birthday from the date picker, writes it as formatted text into the activity's
 * birthday field, and then refreshes the save button.
 */
package app.ui.binding;

import com.ralteto.app.activities.activity.my.MyAddBabyMessageActivity;

import app.listeners.picker.date.DatePicker.DateSelectListener;
import app.listeners.statusbar.StatusBarUtils;

/**
 * 选择宝宝生日回调
 */
public class BirthdaySelectListener implements DateSelectListener {
    public final MyAddBabyMessageActivity activity;

    public BirthdaySelectListener(MyAddBabyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(long date) {
        String dataStr = StatusBarUtils.formatDate(date, false);
        activity.addBabyMessageBirthdayEdit.setText(dataStr);
        // This runs after setText, so the save button is judged against the new date.
        activity.updateSaveButton();
    }

}
