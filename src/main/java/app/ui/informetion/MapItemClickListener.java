/*
 * Applies the range option picked in a dialog. The entry at the activity's selectedIndex is parsed
 * into rangeKm, the institution list is cleared and nearby institutions are requested again, and
 * the dialog is dismissed even when the entry is empty.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.MapLocationActivity;

import app.listeners.CommonUtils;
import app.misc.DialogUtils;

public class MapItemClickListener implements View.OnClickListener {
    public final MapLocationActivity activity;
    public final String[] options;

    public MapItemClickListener(MapLocationActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        // An entry of "10ab" leaves "10", so rangeKm becomes 10.
        String str = this.options[this.activity.selectedIndex];
        if (!CommonUtils.isEmpty(str)) {
            // Drop the last two characters before parsing the number
            this.activity.rangeKm = Integer.parseInt(str.substring(0, str.length() - 2));
            this.activity.institutions.clear();
            this.activity.requestNearbyInstitutions();
        }
        DialogUtils.dismiss();
    }
}
