/*
 * Completes pending tag and alias requests when their result broadcast arrives with a sequence id
 * and an error code. The id selects a TagAliasCommand in the shared TagAliasOperator's callback
 * map. A timeout action goes to handleTimeout. Any other action removes the command, copies any
 * returned tags, alias or validation flag into it, and finishes it with the error code.
 * Afterwards, under the operator's lock, the operator's callback receiver is unregistered once no
 * commands remain pending.
 */
package app.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import push.sdk.core.model.TagAliasCommand;
import push.sdk.core.log.PushLogger;
import push.sdk.core.runtime.PushRuntime;
import push.sdk.core.config.PushSettings;
import push.sdk.core.tagalias.TagAliasOperator;

public class TagAliasReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            PushLogger.warning("TagAliasReceiver", "TagAliasOperator onReceive intent is null");
            return;
        }
        // A value of -1 marks a missing sequence id. A missing error code reads as 0.
        long longExtra = intent.getLongExtra("tagalias_seqid", -1);
        int intExtra = intent.getIntExtra("tagalias_errorcode", 0);
        // A command cannot be matched without an id, so the broadcast is dropped.
        if (longExtra == -1) {
            PushLogger.warn("TagAliasReceiver", "TagAliasOperator onReceive rid is invalide");
            return;
        }
        PushRuntime pushRuntime = PushRuntime.getInstance();
        pushRuntime.init(context);
        if (pushRuntime.settings != null) {
            TagAliasOperator instance = TagAliasOperator.getInstance();
            Context applicationContext = context.getApplicationContext();
            if (instance != null) {
                PushLogger.debug("TagAliasOperator", "action - onTagAliasResponse rid:" + longExtra + " tagAliasCallbacks :" + TagAliasOperator.getInstance().tagAliasCallbacks);
                // On a timeout the error code and id go to handleTimeout, and this method neither
                // looks up nor removes the command.
                if ("cn.jpush.android.intent.TAG_ALIAS_TIMEOUT".equals(intent.getAction())) {
                    instance.handleTimeout(applicationContext, intExtra, longExtra);
                } else {
                    PushLogger.debug("TagAliasOperator", "SetAliasAndTags finish : errorCode:" + intExtra + " rid:" + longExtra);
                    // An unknown or already completed id finds no command and is only logged.
                    TagAliasCommand tagAliasCommand = instance.tagAliasCallbacks.get(longExtra);
                    if (tagAliasCommand == null) {
                        PushLogger.warn("TagAliasOperator", "tagalias callback is null; rid=" + longExtra);
                    } else {
                        // The command is removed before it is finished, so if the same id arrives
                        // twice, the second lookup returns null and only logs a warning.
                        TagAliasOperator.getInstance().tagAliasCallbacks.remove(Long.valueOf(longExtra));
                        try {
                            // Type 5 reads data back: operation 1 loads tags and operation 2 loads
                            // the alias. Type 6 carries only the validated flag, which is false
                            // when the extra is absent.
                            if (tagAliasCommand.type == 5) {
                                if (tagAliasCommand.operation == 1) {
                                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("tags");
                                    if (stringArrayListExtra != null) {
                                        // The HashSet drops duplicate tags. When the tags extra is
                                        // missing, the command's tags stay as they were.
                                        tagAliasCommand.tags = new HashSet(stringArrayListExtra);
                                        PushLogger.error("TagAliasOperator", "all tags was loaded, value:" + tagAliasCommand.tags);
                                    }
                                } else if (tagAliasCommand.operation == 2) {
                                    tagAliasCommand.alias = intent.getStringExtra("alias");
                                    PushLogger.error("TagAliasOperator", "alias was loaded, value:" + tagAliasCommand.alias);
                                }
                            } else if (tagAliasCommand.type == 6) {
                                tagAliasCommand.validated = intent.getBooleanExtra("validated", false);
                            }
                        } catch (Throwable th) {
                            // A failure while reading extras is only logged, and the command is
                            // still finished below.
                            PushLogger.error("TagAliasOperator", "get tag or alias failed - error:" + th);
                        }
                        // Reached for every matched command, whether or not its data was read
                        // successfully.
                        instance.finishCommand(tagAliasCommand, intExtra);
                    }
                }
                // drop the callback receiver once no requests are pending
                synchronized (instance) {
                    // The operator's state is refreshed before the check, so the decision uses its
                    // current registration flag and callback map.
                    instance.refresh(applicationContext);
                    // Unregistering happens only when the receiver is registered and the map
                    // exists and is empty. Otherwise it stays registered for the pending requests.
                    if (instance.registered.get() && instance.tagAliasCallbacks != null && instance.tagAliasCallbacks.isEmpty()) {
                        try {
                            if (instance.receiver != null) {
                                applicationContext.unregisterReceiver(instance.receiver);
                                // The reference is cleared only after unregisterReceiver succeeds.
                                instance.receiver = null;
                            }
                        } catch (IllegalArgumentException e) {
                            PushLogger.exception("TagAliasOperator", "Receiver not registered, cannot call unregisterReceiver", e);
                        } catch (Exception e2) {
                            PushLogger.exception("TagAliasOperator", "other exception", e2);
                        }
                        // The flag is reset even when unregistering threw, so a later request
                        // starts from the unregistered state.
                        instance.registered.set(false);
                        PushLogger.debug("TagAliasOperator", "unRegister tag alias callback");
                    } else {
                        PushLogger.debug("TagAliasOperator", "tagAliasCallbacks is not empty");
                    }
                }
                return;
            }
            throw null;
        }
        throw null;
    }
}
