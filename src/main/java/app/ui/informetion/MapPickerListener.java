/*
 * Records the picker's new value in the map activity's selectedIndex and logs it. It then calls
 * performClick on the picker, so any click listener set on it runs with the updated index.
 */
package app.ui.informetion;

import android.util.Log;
import android.widget.NumberPicker;

import com.ralteto.app.activities.activity.home.MapLocationActivity;

import util.log.LogUtils;

/**
 * 作用       :  地图选择监听器
 */
public class MapPickerListener implements NumberPicker.OnValueChangeListener {

    private final MapLocationActivity mapActivity;

    public MapPickerListener(MapLocationActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        // i1 is the new value; the old value i is not used.
        mapActivity.selectedIndex = i1;
        Log.e("map", LogUtils.buildMessage("选中的值======").append(mapActivity.selectedIndex).toString());
        numberPicker.performClick();
    }
}
