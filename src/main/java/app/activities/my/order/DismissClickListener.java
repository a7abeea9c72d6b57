/*
 * Click handler for the schedule dialog's close icon; it closes the current DialogUtils dialog.
 */
package app.activities.my.order;

import android.view.View;

import app.misc.DialogUtils;

public class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(ScheduleQueryCallback callback) {
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
