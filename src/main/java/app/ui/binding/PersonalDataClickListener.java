/*
 * Click handler whose only effect is to dismiss the dialog currently held by DialogUtils; the
 * activity passed in is not kept.
 */
package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyPersonalDataActivity;

import app.misc.DialogUtils;

public class PersonalDataClickListener implements android.view.View.OnClickListener {
    public PersonalDataClickListener(MyPersonalDataActivity activity) {
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
    }
}
