/*
 * Stores the number picker's newly selected value in the activity's retryCount field and logs it.
 * SexSelectClickListener then uses that value as an index into its option array.
 */
package app.ui.binding;

import android.util.Log;
import android.widget.NumberPicker;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;

import util.log.LogUtils;

public class PersonalDataNumberPickerListener implements NumberPicker.OnValueChangeListener {
    private final MyPersonalDataActivity activity;

    public PersonalDataNumberPickerListener(MyPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.retryCount = newVal;
        Log.e("map", LogUtils.buildMessage("选中的值======").append(activity.retryCount).toString());
        // performClick runs the picker's own click handling after each change.
        picker.performClick();
    }
}
