/*
 * Click handler for an action in a dialog on the about screen. It dismisses the current dialog
 * through DialogUtils, then passes the key and value captured at construction to
 * MyAboutActivity.startDownload.
 */
package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyAboutActivity;

import app.misc.DialogUtils;

public class AboutActionClickListener implements android.view.View.OnClickListener {
    private final MyAboutActivity activity;
    private final String key;
    private final String value;

    public AboutActionClickListener(MyAboutActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        MyAboutActivity.startDownload(activity, key, value);
    }
}
