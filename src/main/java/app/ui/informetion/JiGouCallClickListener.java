/*
 * On click, closes the DialogUtils dialog and starts ACTION_CALL with a tel: URI built from the
 * activity's serverPhone, which places the call directly. Because the lint permission check is
 * suppressed, CALL_PHONE must already be granted.
 */
package app.ui.informetion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.misc.DialogUtils;

import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

public class JiGouCallClickListener implements View.OnClickListener {
    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
        Intent intent1 = new Intent(Intent.ACTION_CALL);
        intent1.setData(Uri.parse("tel:" + activity.serverPhone));
        activity.startActivity(intent1);
    }
    public JiGouCallClickListener(JiGouInformetionActivity activity) {
        this.activity = activity;
    }
    private final JiGouInformetionActivity activity;
}
