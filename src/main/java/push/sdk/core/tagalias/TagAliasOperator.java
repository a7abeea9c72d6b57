/*
 * Tracks alias/tags requests from sending to completion. send numbers each command, stores it in
 * tagAliasCallbacks, registers the answer receiver once, starts the push service with the command
 * as extras and schedules a 20 s check on the main thread. If the command is still pending then, a
 * timeout broadcast goes to the same receiver, and handleTimeout removes the command and calls its
 * callback with the error code. refresh does the same removal for every overdue command without
 * waiting for a broadcast. Since each path removes the command before calling back, these paths
 * run a command's callback at most once.
 */
package push.sdk.core.tagalias;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.push.receiver.BasePushService;
import app.push.receiver.TagAliasReceiver;
import push.sdk.core.log.PushLogger;
import push.sdk.core.model.TagAliasCommand;

/**
 * Sends alias/tags commands to the push service and keeps them by sequence id. The answers come
 * back to a TagAliasReceiver registered here while commands are pending.
 */
public class TagAliasOperator {
    public static final String ACTION_RESULT = "cn.jpush.android.intent.TAG_ALIAS_CALLBACK";
    public static final String ACTION_TIMEOUT = "cn.jpush.android.intent.TAG_ALIAS_TIMEOUT";
    public static final int ERROR_TIMEOUT = 6002;
    public static final long TIMEOUT_MS = 20000;

    private static final TagAliasOperator INSTANCE = new TagAliasOperator();

    /**
     * Pending commands by seqId; a concurrent map because send, the delayed check and refresh may
     * run on different threads.
     */
    public final ConcurrentHashMap<Long, TagAliasCommand> tagAliasCallbacks = new ConcurrentHashMap<>();
    public final AtomicBoolean registered = new AtomicBoolean(false);
    public BroadcastReceiver receiver;
    private final AtomicLong nextSeqId = new AtomicLong(1);

    public static TagAliasOperator getInstance() {
        return INSTANCE;
    }

    public void send(Context context, TagAliasCommand command) {
        final Context app = context.getApplicationContext();
        // Numbering starts at 1 and never repeats within the process, so two commands never share
        // a key in the map.
        command.seqId = nextSeqId.getAndIncrement();
        command.startedAt = System.currentTimeMillis();
        // Stored before the intent goes out, so an answer that arrives quickly finds its command.
        tagAliasCallbacks.put(command.seqId, command);
        // The check and the registration share one lock, so two concurrent first sends register
        // only one receiver.
        synchronized (this) {
            if (!registered.get()) {
                receiver = new TagAliasReceiver();
                IntentFilter filter = new IntentFilter(ACTION_RESULT);
                filter.addAction(ACTION_TIMEOUT);
                // Not exported: only broadcasts from this app, such as the timeout sent below with
                // setPackage, reach the receiver.
                app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                registered.set(true);
            }
        }
        Intent intent = new Intent(BasePushService.ACTION).setPackage(app.getPackageName());
        intent.putExtra("tagalias_seqid", command.seqId);
        intent.putExtra("type", command.type);
        intent.putExtra("alias", command.alias);
        if (command.tags != null) {
            // The tags are copied into an ArrayList because the extra needs that type; with null
            // tags the extra is left out.
            intent.putStringArrayListExtra("tags", new ArrayList<>(command.tags));
        }
        app.startService(intent);
        final long seqId = command.seqId;
        // After 20000 ms the command is looked up again; one still pending gets the timeout
        // broadcast rather than a direct call, so the receiver handles it like any other answer.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (tagAliasCallbacks.containsKey(seqId)) {
                app.sendBroadcast(new Intent(ACTION_TIMEOUT).setPackage(app.getPackageName())
                        .putExtra("tagalias_seqid", seqId).putExtra("tagalias_errorcode", ERROR_TIMEOUT));
            }
        }, TIMEOUT_MS);
    }

    public void handleTimeout(Context context, int errorCode, long seqId) {
        TagAliasCommand command = tagAliasCallbacks.remove(seqId);
        if (command != null) {
            PushLogger.warn("TagAliasOperator", "tag/alias request timed out; rid=" + seqId);
            finishCommand(command, errorCode);
        }
    }

    public void finishCommand(TagAliasCommand command, int errorCode) {
        if (command.callback != null) {
            command.callback.gotResult(errorCode, command.alias, command.tags);
        }
    }

    /**
     * Drops and fails the commands whose answer is overdue, so that none keeps the receiver
     * registered.
     */
    public void refresh(Context context) {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<Long, TagAliasCommand>> it = tagAliasCallbacks.entrySet().iterator();
        while (it.hasNext()) {
            TagAliasCommand command = it.next().getValue();
            // The comparison is strict: with startedAt 1000, a command is kept at now 21000 and
            // failed at 21001.
            if (now - command.startedAt > TIMEOUT_MS) {
                // Removing through the iterator is allowed on a ConcurrentHashMap view, and a
                // later timeout broadcast for this seqId then finds nothing in handleTimeout.
                it.remove();
                finishCommand(command, ERROR_TIMEOUT);
            }
        }
    }
}
