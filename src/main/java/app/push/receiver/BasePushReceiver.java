/*
 * Abstract broadcast receiver that pushes incoming intents to a shared NotificationDispatcher and
 * offers helpers that rebroadcast push events to the host app. Every entry point first initializes
 * the PushRuntime singleton with the given context and goes on only when its settings are loaded.
 * onReceive does no handling itself: it posts a DispatchTask carrying the application context,
 * this receiver and the intent to the dispatcher's handler. The empty hooks and the
 * buildNotification and shouldHandle defaults are there for subclasses to override.
 */
package app.push.receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import push.sdk.core.model.PushMessage;
import push.sdk.core.model.PushNotification;
import push.sdk.core.log.PushLogger;
import push.sdk.core.dispatch.NotificationDispatcher;
import push.sdk.core.config.PushSettings;
import push.sdk.core.runtime.PushRuntime;
import util.log.LogUtils;

public abstract class BasePushReceiver extends BroadcastReceiver {
    /**
     * Default supplies no Notification; subclasses override this to provide one.
     */
    public Notification buildNotification() {
        return null;
    }

    /**
     * Default accepts every event; subclasses override this to decline some.
     */
    public boolean shouldHandle() {
        return true;
    }

    /**
     * This and the hooks below it are no-ops by default, so a subclass overrides only the events
     * it cares about.
     */
    public void onConnected() {
    }

    public void onDisconnected() {
    }

    public void onLoggedIn() {
    }

    public void onLoggedOut() {
    }

    public void onMessageReceived() {
    }

    public void onNotificationDismissed() {
    }

    public void onPushStart() {
    }

    public void onPushStop() {
    }

    public void onRegistered() {
    }

    public void onUnregistered() {
    }

    /**
     * Turns a PushMessage into a message-received broadcast for this app. A null context or
     * message only logs a warning and sends nothing.
     */
    public void sendCustomMessage(Context context, PushMessage pushMessage) {
        PushRuntime pushRuntime = PushRuntime.getInstance();
        pushRuntime.init(context);
        if (pushRuntime.settings == null) {
            throw null;
        } else if (context == null || pushMessage == null) {
            PushLogger.w("JMessageReceiverHelper", "Send custom message to app failed, param is invalid!");
        } else {
            PushLogger.w("JMessageReceiverHelper", "not found user push message,use old action to user");
            Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
            intent.putExtra("cn.jpush.android.APPKEY", pushMessage.appKey);
            intent.putExtra("cn.jpush.android.MESSAGE", pushMessage.text);
            intent.putExtra("cn.jpush.android.CONTENT_TYPE", pushMessage.contentType);
            intent.putExtra("cn.jpush.android.TITLE", pushMessage.title);
            intent.putExtra("cn.jpush.android.EXTRA", pushMessage.extra);
            intent.putExtra("cn.jpush.android.MSG_ID", pushMessage.msgId);
            // The category comes from the message's packageName, but setPackage limits delivery to
            // the sending context's own package.
            intent.addCategory(pushMessage.packageName);
            intent.setPackage(context.getPackageName());
            // The permission is the message's packageName followed by the fixed suffix in the
            // format string, so only receivers holding that permission get the broadcast.
            context.sendBroadcast(intent, String.format(Locale.ENGLISH, "%s.permission.JPUSH_MESSAGE", new Object[]{pushMessage.packageName}));
            PushLogger.i("JMessageReceiverHelper", "Send broadcast to app: " + String.format(Locale.ENGLISH, "%s.permission.JPUSH_MESSAGE", new Object[]{pushMessage.packageName}));
        }
    }

    /**
     * Copies every extra of the clicked notification's intent into a click-action broadcast that
     * is limited to this package and guarded by the package-derived permission.
     */
    public void forwardNotificationClick(Context context, Intent intent) {
        PushRuntime pushRuntime = PushRuntime.getInstance();
        pushRuntime.init(context);
        if (pushRuntime.settings != null) {
            try {
                PushLogger.i("JMessageReceiverHelper", "Click notification action with extra: " + intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA"));
                Intent intent2 = new Intent("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION");
                intent2.putExtras(intent.getExtras());
                intent2.addCategory(context.getPackageName());
                intent2.setPackage(context.getPackageName());
                context.sendBroadcast(intent2, context.getPackageName() + ".permission.JPUSH_MESSAGE");
            } catch (Throwable th) {
                LogUtils.logThrowable(th, LogUtils.newBuilder("Click notification sendBroadcast :"), "JMessageReceiverHelper");
            }
        } else {
            throw null;
        }
    }

    /**
     * Differs from dispatchNotificationOpened only in the action string passed to the dispatcher.
     */
    public void dispatchNotificationReceived(Context context, PushNotification pushNotification) {
        PushRuntime pushRuntime = PushRuntime.getInstance();
        pushRuntime.init(context);
        if (pushRuntime.settings != null) {
            NotificationDispatcher.dispatch(context, pushNotification, "cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        } else {
            throw null;
        }
    }

    public void dispatchNotificationOpened(Context context, PushNotification pushNotification) {
        PushRuntime pushRuntime = PushRuntime.getInstance();
        pushRuntime.init(context);
        if (pushRuntime.settings != null) {
            NotificationDispatcher.dispatch(context, pushNotification, "cn.jpush.android.intent.NOTIFICATION_OPENED");
        } else {
            throw null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushRuntime pushRuntime = PushRuntime.getInstance();
        pushRuntime.init(context);
        if (pushRuntime.settings != null) {
            // lazily create the shared dispatcher (double-checked locking)
            if (NotificationDispatcher.instance == null) {
                synchronized (NotificationDispatcher.class) {
                    if (NotificationDispatcher.instance == null) {
                        NotificationDispatcher.instance = new NotificationDispatcher();
                    }
                }
            }
            NotificationDispatcher instance = NotificationDispatcher.instance;
            // The application context is passed instead of the receiver's context because the task
            // runs later from the handler's queue, after this call has returned.
            instance.handler.post(instance.new DispatchTask(context.getApplicationContext(), this, intent));
            return;
        }
        throw null;
    }
}
