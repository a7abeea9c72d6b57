/*
 * Closes the dialog by cancelling it when the button is clicked; the activity passed in is not
 * kept.
 */
package app.activity.helper;

import android.content.DialogInterface;

import com.ralteto.app.activities.activity.VideoEditActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(VideoEditActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
