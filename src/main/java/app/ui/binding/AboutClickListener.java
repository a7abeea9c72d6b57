/*
 * Click handler whose only effect is to dismiss the dialog held by DialogUtils; it does not store
 * the activity.
 */
package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyAboutActivity;

import app.misc.DialogUtils;

public class AboutClickListener implements android.view.View.OnClickListener {
    public AboutClickListener(MyAboutActivity activity) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
    }
}
