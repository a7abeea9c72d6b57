/*
 * Closes the range-picker dialog through DialogUtils.dismissDialog when its close icon is tapped,
 * without saving the current picker choice.
 */
package app.my.set.callback;

import android.view.View;

import com.ralteto.app.activities.activity.my.set.MySetLookFanWeiActivity;

import app.misc.DialogUtils;

/**
 * 范围选择弹窗的关闭
 */
public class DialogCloseListener implements View.OnClickListener {
    public DialogCloseListener(MySetLookFanWeiActivity activity) {

    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
    }
}
