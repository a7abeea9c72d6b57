/*
 * Click handler that closes the current dialog and starts a phone call to the number given at
 * construction.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralteto.app.activities.activity.my.MyAboutActivity;

import app.misc.DialogUtils;

import util.log.LogUtils;

public class AboutCallClickListener implements android.view.View.OnClickListener {
    private final MyAboutActivity activity;
    private final String phone;

    public AboutCallClickListener(MyAboutActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The URI is "tel:" followed by the raw number, so "12345" becomes "tel:12345".
        // ACTION_CALL places the call directly rather than opening the dialer, and it needs the
        // CALL_PHONE permission at runtime.
        intent.setData(Uri.parse(LogUtils.buildMessage("tel:").append(this.phone).toString()));
        activity.startActivity(intent);
    }
}
