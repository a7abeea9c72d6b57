// Stand-in for the WeChat app behind WeChat OpenSDK's MMessageActV2.send: the pay request answers errCode -2 (not paid) to <package>.wxapi.WXPayEntryActivity, unless a test sets paid.
package com.tencent.mm.opensdk.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import e.y.a.a.a.a_2;
import e.y.a.a.f.b_2;

public class MMessageActV2 {
    /** Test hook: the user completes the payment in WeChat. */
    public static boolean paid = false;

    public static boolean send(Context context, a_2 args) {
        if (context == null || args == null || args.f == null || !b_2.isWeChatInstalled(context)) {
            return false;
        }
        // Unlike the OpenSDK, which starts WeChat, this stub at once starts the app's
        // WXPayEntryActivity with a pay result.
        Intent resp = new Intent();
        resp.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"));
        resp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resp.putExtra("_wxapi_command_type", 5);
        resp.putExtra("_wxapi_baseresp_errcode", paid ? 0 : -2);
        resp.putExtra("_wxapi_payresp_prepayid", args.f.getString("_wxapi_payreq_prepayid"));
        context.startActivity(resp);
        return true;
    }
}
