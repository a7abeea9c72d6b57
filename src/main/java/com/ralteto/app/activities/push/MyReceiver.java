/*
 * Logs push broadcasts. Every delivery writes a log entry. A notification-received action also
 * logs the notification title and its extra payload, and a notification-opened action logs the
 * click. Nothing else is done with the intent.
 */
package com.ralteto.app.activities.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import util.log.LogUtils;

public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.e("myreceiver", "极光推送开启广播");
		if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.e("myreceiver", "极光推送接受到消息");
			Log.e("myreceiver", "用户收到了通知,通知的标题为:" + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
			LogUtils.log("接收到的通知内容====", bundle.getString("cn.jpush.android.EXTRA"), "myreceiver");

		}
		// This check is independent of the one above, but an intent has one action, so at most one
		// branch runs.
		if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.e("myreceiver", "极光推送点击了通知");
		}
	}

}
