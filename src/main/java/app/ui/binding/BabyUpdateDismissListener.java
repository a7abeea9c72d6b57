/*
 * A click listener whose only action is closing the dialog currently held by DialogUtils.
 */
package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

import app.misc.DialogUtils;

/**
 * @描述:    点击后关闭对话框
 **/

public class BabyUpdateDismissListener implements View.OnClickListener {
    public BabyUpdateDismissListener(MyBabyUpdateActivity activity) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
    }
}
