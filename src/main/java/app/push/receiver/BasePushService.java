/*
 * Routes each start intent by its extras: a tag/alias command is saved and answered with a
 * broadcast, an event is passed on as an in-app broadcast, and any other intent does nothing.
 * Every path returns START_NOT_STICKY, and binding always yields null.
 */
package app.push.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashSet;

import push.sdk.core.dispatch.NotificationDispatcher;
import push.sdk.core.tagalias.TagAliasOperator;

/**
 * The app's push service. It takes the alias/tags commands that TagAliasOperator sends (the alias
 * and tags are kept in the "push" preferences and the command is answered as done), and hands
 * each push event it is given to the app's BasePushReceiver.
 */
public class BasePushService extends Service {
    public static final String ACTION = "cn.jpush.android.intent.JCommonService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (intent.hasExtra("tagalias_seqid")) {
            ArrayList<String> tags = intent.getStringArrayListExtra("tags");
            // A missing tags list or alias is written as null, which SharedPreferences treats as
            // removing that key, so an earlier value does not survive.
            getSharedPreferences("push", MODE_PRIVATE).edit()
                    .putString("alias", intent.getStringExtra("alias"))
                    .putStringSet("tags", tags == null ? null : new HashSet<>(tags)).apply();
            // The reply carries the request's own seqid, or -1 when it had none, and always error
            // code 0; setPackage limits delivery to this app's receivers.
            sendBroadcast(new Intent(TagAliasOperator.ACTION_RESULT).setPackage(getPackageName())
                    .putExtra("tagalias_seqid", intent.getLongExtra("tagalias_seqid", -1))
                    .putExtra("tagalias_errorcode", 0));
        } else if (intent.hasExtra(NotificationDispatcher.EXTRA_EVENT)) {
            // The copy keeps every extra but drops the explicit component and replaces the action,
            // so the broadcast reaches ACTION_RECEIVE receivers in this package rather than this
            // service.
            Intent event = new Intent(intent).setComponent(null).setAction(NotificationDispatcher.ACTION_RECEIVE);
            sendBroadcast(event.setPackage(getPackageName()));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
