/*
 * Records the NumberPicker's new value in the activity's index field and logs it.
 */
package app.ui.binding;

import android.util.Log;
import android.widget.NumberPicker;

import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

public class BabyNumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final MyBabyUpdateActivity activity;

    public BabyNumberPickerListener(MyBabyUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.index = newVal;
        Log.e("map", "选中的值======" + activity.index);
        // Each value change also fires the picker's own click handling through performClick.
        picker.performClick();
    }
}
