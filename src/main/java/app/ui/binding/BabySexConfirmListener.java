/*
 * Confirms the sex picker by writing the option at the activity's current index into its sex text
 * view, then closing the dialog.
 */
package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

import app.misc.DialogUtils;

/**
 * @描述:     确定选择宝宝性别
 **/

public class BabySexConfirmListener implements View.OnClickListener {
    public final MyBabyUpdateActivity activity;
    public final String[] sexOptions;

    public BabySexConfirmListener(MyBabyUpdateActivity activity, String[] sex) {
        this.activity = activity;
        this.sexOptions = sex;
    }

    @Override
    public void onClick(View v) {
        // activity.index must already point inside sexOptions, or this line throws before the
        // dialog is dismissed.
        activity.mybabyUpdateSexText.setText(sexOptions[activity.index]);
        DialogUtils.dismiss();
    }
}
