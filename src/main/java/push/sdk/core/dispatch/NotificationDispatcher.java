/*
 * Moves push events between the push service's intents and the app's receiver. DispatchTask reads
 * an event name and calls the matching BasePushReceiver method, building PushMessage or
 * PushNotification from the extras where needed. dispatch goes the other way and packs a
 * PushNotification into the same extra keys for a broadcast. DispatchTask is an inner class, so it
 * needs a NotificationDispatcher instance, and message events need PushRuntime to hold settings.
 */
package push.sdk.core.dispatch;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.push.receiver.BasePushReceiver;
import push.sdk.core.config.PushSettings;
import push.sdk.core.model.PushMessage;
import push.sdk.core.model.PushNotification;
import push.sdk.core.runtime.PushRuntime;

/**
 * Hands the push service's events to the app's BasePushReceiver on the main thread, and
 * rebroadcasts notifications to the app under the JPUSH_MESSAGE permission.
 */
public class NotificationDispatcher {
    /** The action of the push service's broadcast to the app's BasePushReceiver. */
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Names the event of that broadcast: one of the cases in DispatchTask.run. */
    public static final String EXTRA_EVENT = "push_event";

    public static volatile NotificationDispatcher instance;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Setting the category and the package to the app's own name limits the broadcast to this app.
     * The permission argument delivers it only to receivers that hold that permission.
     */
    public static void dispatch(Context context, PushNotification notification, String action) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(action);
        // The keys match those read in DispatchTask.notification, so a receiver can rebuild the
        // same PushNotification from the broadcast.
        intent.putExtra("cn.jpush.android.MSG_ID", notification.msgId);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", notification.notificationId);
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notification.title);
        intent.putExtra("cn.jpush.android.ALERT", notification.content);
        intent.putExtra("cn.jpush.android.EXTRA", notification.extra);
        intent.addCategory(packageName);
        intent.setPackage(packageName);
        context.sendBroadcast(intent, packageName + ".permission.JPUSH_MESSAGE");
    }

    /**
     * Runs one event of the push service's intent against the receiver.
     */
    public class DispatchTask implements Runnable {
        private final Context context;
        private final BasePushReceiver receiver;
        private final Intent intent;

        public DispatchTask(Context context, BasePushReceiver receiver, Intent intent) {
            this.context = context;
            this.receiver = receiver;
            this.intent = intent;
        }

        @Override
        public void run() {
            String event = intent.getStringExtra(EXTRA_EVENT);
            // Events with no name, or arriving while shouldHandle returns false, are dropped
            // before any callback.
            if (event == null || !receiver.shouldHandle()) {
                return;
            }
            switch (event) {
                case "message":
                    receiver.onMessageReceived();
                    receiver.sendCustomMessage(context, message());
                    break;
                case "notification_received":
                    // Rebuilt from the extras, with notificationId 0 when that extra is absent.
                    // Posting under an id that is already shown replaces that notification.
                    PushNotification received = notification();
                    Notification shown = receiver.buildNotification();
                    // A null from buildNotification skips posting, but the receiver is still told
                    // the notification arrived.
                    if (shown != null) {
                        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(received.notificationId, shown);
                    }
                    receiver.dispatchNotificationReceived(context, received);
                    break;
                case "notification_opened":
                    receiver.dispatchNotificationOpened(context, notification());
                    break;
                case "notification_click_action":
                    // Click actions pass the raw intent on, while the opened case passes parsed
                    // fields.
                    receiver.forwardNotificationClick(context, intent);
                    break;
                case "notification_dismissed":
                    receiver.onNotificationDismissed();
                    break;
                case "connected":
                    receiver.onConnected();
                    break;
                case "disconnected":
                    receiver.onDisconnected();
                    break;
                case "registered":
                    receiver.onRegistered();
                    break;
                case "unregistered":
                    receiver.onUnregistered();
                    break;
                case "logged_in":
                    receiver.onLoggedIn();
                    break;
                case "logged_out":
                    receiver.onLoggedOut();
                    break;
                case "push_start":
                    receiver.onPushStart();
                    break;
                case "push_stop":
                    receiver.onPushStop();
                    break;
                // Unknown event names are ignored.
                default:
                    break;
            }
        }

        private PushMessage message() {
            // The package name and app key come from the shared runtime settings, not the intent;
            // a null settings fails on the next field read.
            PushSettings settings = PushRuntime.getInstance().settings;
            PushMessage message = new PushMessage();
            message.packageName = settings.packageName;
            message.appKey = settings.appKey;
            message.msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
            // Custom messages read the TITLE and MESSAGE keys, while notifications read
            // NOTIFICATION_CONTENT_TITLE and ALERT.
            message.title = intent.getStringExtra("cn.jpush.android.TITLE");
            message.text = intent.getStringExtra("cn.jpush.android.MESSAGE");
            message.contentType = intent.getStringExtra("cn.jpush.android.CONTENT_TYPE");
            message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            return message;
        }

        private PushNotification notification() {
            PushNotification notification = new PushNotification();
            notification.msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
            notification.notificationId = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
            notification.title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            notification.content = intent.getStringExtra("cn.jpush.android.ALERT");
            notification.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            return notification;
        }
    }
}
