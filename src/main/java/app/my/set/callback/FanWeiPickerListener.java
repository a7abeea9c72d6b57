/*
 * Copies the picker's position into the activity's kmIndex on every change, so
 * FanWeiConfirmListener later reads the chosen label from kmOptions at that index.
 */
package app.my.set.callback;

import android.util.Log;
import android.widget.NumberPicker;

import com.ralteto.app.activities.activity.my.set.MySetLookFanWeiActivity;

public class FanWeiPickerListener implements NumberPicker.OnValueChangeListener {
    public final MySetLookFanWeiActivity activity;

    public FanWeiPickerListener(MySetLookFanWeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.kmIndex = newVal;
        Log.e("map", "选中的值======" + activity.kmIndex);
        picker.performClick();
    }
}
