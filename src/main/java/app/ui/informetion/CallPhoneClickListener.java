/*
 * Places a phone call to the number given at construction when the view is tapped, after closing
 * the current dialog through DialogUtils.
 */
package app.ui.informetion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import app.misc.DialogUtils;

/**
 * 拨打电话按钮点击事件
 */
public class CallPhoneClickListener implements View.OnClickListener {

    public final KeChengInformetionActivity activity;
    public final String phone;

    public CallPhoneClickListener(KeChengInformetionActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();

        // The CALL action dials at once instead of opening the dialer, so the app needs the
        // CALL_PHONE permission. The phone value is placed unencoded after tel:.
        Intent dialogIntent = new Intent("android.intent.action.CALL");
        dialogIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(dialogIntent);
    }
}
