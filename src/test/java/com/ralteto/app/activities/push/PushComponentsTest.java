/*
 * Checks the push receivers and the alias/tag command flow with Robolectric. It sends broadcasts
 * with the push library's action names, then reads the outcome from the log, the recorded
 * broadcasts, the started services and shared preferences. Each test that sends a broadcast idles
 * the main looper before asserting, because Robolectric queues delivery on it. The alias tests
 * call JPushInterface.setAliasAndTags and then either run the started service by hand or advance
 * the looper clock with no answer.
 */
package com.ralteto.app.activities.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import app.main.base.common.DefaultAliasCallback;
import app.main.base.common.UserAliasCallback;
import push.sdk.core.model.TagAliasCommand;
import push.sdk.core.tagalias.TagAliasOperator;

@RunWith(RobolectricTestRunner.class)
public class PushComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Matching is exact on the message text, so any change in a logged wording fails the assert.
     */
    private boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    private Intent lastBroadcast(String action) {
        // found is overwritten on each match, so the last matching broadcast wins. null comes back
        // when none matched.
        Intent found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    // A notification from the push service reaches MyReceiver, which logs its title.
    @Test
    public void notificationIsLoggedByMyReceiver() {
        // The intent is limited to this app's package and carries the event, id, title and extra
        // fields. MyReceiver must log the title under "myreceiver".
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("push_event", "notification_received").putExtra("cn.jpush.android.MSG_ID", "n1")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "New course").putExtra("cn.jpush.android.EXTRA", "{}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("myreceiver", "用户收到了通知,通知的标题为:New course"));
    }

    // A custom message from the push service is rebroadcast to the app under JPUSH_MESSAGE.
    @Test
    public void interReceiverRebroadcastsCustomMessage() {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("push_event", "message").putExtra("cn.jpush.android.MSG_ID", "m1")
                .putExtra("cn.jpush.android.TITLE", "Notice").putExtra("cn.jpush.android.MESSAGE", "class at 9"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent out = lastBroadcast("cn.jpush.android.intent.MESSAGE_RECEIVED");
        assertEquals("class at 9", out.getStringExtra("cn.jpush.android.MESSAGE"));
        assertEquals("m1", out.getStringExtra("cn.jpush.android.MSG_ID"));
        // The rebroadcast must carry the app package as a category and keep the message text and
        // id. A helper logs the permission the rebroadcast is sent under.
        assertTrue(out.hasCategory("com.ralteto.app.activities"));
        assertTrue(logged("JMessageReceiverHelper",
                "Send broadcast to app: com.ralteto.app.activities.permission.JPUSH_MESSAGE"));
    }

    // The wake result receiver is registered for the wake action and ignores it.
    @Test
    public void wakedResultReceiverIsRegisteredAndIgnoresStatus() {
        Intent waked = new Intent("cn.jpush.android.intent.WakedReceiver").setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("status", 1);
        // Exactly one registered receiver may match the wake intent, and it must be
        // MyWakedResultReceiver.
        List<?> receivers = shadowOf(app).getReceiversForIntent(waked);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof MyWakedResultReceiver);
        int before = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(waked);
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast count rises by exactly one, the wake intent itself, so the receiver sends
        // nothing back.
        assertEquals(before + 1, shadowOf(app).getBroadcastIntents().size());
    }

    // Setting the alias starts the push service, whose answer reaches the alias callback.
    @Test
    public void aliasCommandStartsPushServiceWhichAnswersCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        cn.jpush.android.api.JPushInterface.setAliasAndTags(activity, "bob", null, new UserAliasCallback(activity));

        // The alias call starts the push service instead of answering at once. Running XService
        // with that intent lets the answer reach UserAliasCallback, which saves the alias to the
        // "push" preferences and logs it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("cn.jpush.android.intent.JCommonService", started.getAction());
        Robolectric.buildService(XService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("bob", app.getSharedPreferences("push", 0).getString("alias", null));
        assertTrue(logged("Activity", "push alias set: bob"));
    }

    // An alias command that the push service never answers fails with the timeout code.
    @Test
    public void unansweredAliasCommandTimesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        cn.jpush.android.api.JPushInterface.setAliasAndTags(activity, "jiguan", null, new DefaultAliasCallback(activity));
        // Idling 21 seconds of looper time passes the command's wait with no answer, so
        // DefaultAliasCallback logs the failure with code 6002.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        assertTrue(logged("Activity", "push alias jiguan failed, code 6002"));
    }

    // The push service's answer to a tag check command leaves the outcome on the finished command.
    @Test
    public void tagCheckAnswerCarriesValidation() {
        TagAliasCommand command = new TagAliasCommand();
        // Type 6 is the validate type named in TagAliasCommand. The result broadcast echoes the
        // seqId the command holds after send, so the operator can match it.
        command.type = 6;
        TagAliasOperator.getInstance().send(app, command);
        app.sendBroadcast(new Intent(TagAliasOperator.ACTION_RESULT).setPackage(app.getPackageName())
                .putExtra("tagalias_seqid", command.seqId).putExtra("validated", true));
        shadowOf(Looper.getMainLooper()).idle();

        // The validated extra must land on the same command object the test holds.
        assertTrue(command.validated);
    }
}
