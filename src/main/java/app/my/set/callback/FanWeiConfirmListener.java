/*
 * Applies the range chosen in the picker dialog when its confirm button is tapped. It shows the
 * chosen label, stores the label's number in preferences, and then always closes the dialog.
 */
package app.my.set.callback;

import android.view.View;

import com.ralteto.app.activities.activity.my.set.MySetLookFanWeiActivity;

import app.misc.DialogUtils;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

public class FanWeiConfirmListener implements View.OnClickListener {
    public final MySetLookFanWeiActivity activity;

    public FanWeiConfirmListener(MySetLookFanWeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String kmIndex = activity.kmOptions[activity.kmIndex];
        if (!CommonUtils.isEmpty(kmIndex)) {
            //提取数字
            int ll = Integer.parseInt(kmIndex.substring(0, kmIndex.length() - 2).trim());
            activity.setLookFanweiKm.setText(kmIndex);
            // The value is stored as a whole kilometre count under orgSelectScope.
            AppPreferences.getInstance().putInt(activity, AppPreferences.getInstance().orgSelectScope, ll);
        }
        DialogUtils.dismissDialog();
    }
}
