package app.ui.informetion;

import android.view.View;

import app.misc.DialogUtils;

import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

/**
 * Close button handler: a click only dismisses the dialog held by DialogUtils, and nothing in the
 * JiGou activity is read or changed.
 */
public class JiGouCloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
    }
    public JiGouCloseClickListener(JiGouInformetionActivity activity) {
    }
}
