/*
 * Click listener that only closes the current dialog through DialogUtils; the activity passed to
 * the constructor is neither kept nor used.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.InformetionLocationActivity;

import app.misc.DialogUtils;

public class LocationNoopClickListener implements View.OnClickListener {

    public LocationNoopClickListener(InformetionLocationActivity activity) {

    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
