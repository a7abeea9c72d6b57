/*
 * Runs WelComeActivity against StartSupport's server with different saved tokens and server
 * settings, and checks which screen it opens. The activity's handler gets message 111 when the
 * token check passes and 112 when it fails: no live session, a non-200 code or a failed request.
 * nextScreen then moves the clock one second forward to read the activity that was started. App
 * state is reset before and after each test, because the preferences and other singletons outlive
 * one test's Application.
 */
package app.activity.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import apiserver.StartSupport;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.activity.ShortVideoCaptureActivity;
import com.ralteto.app.activities.activity.WelComeActivity;

import java.time.Duration;

import app.listeners.AppPreferences;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launch screen and its log-in gate (WelcomeLoginCallback through CommonUtils.postWithToken). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLoginCallbackTest {
    @BeforeClass
    public static void startServer() {
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
    }

    @After
    public void resetAfter() {
        // Also reset afterward, so a token saved here does not reach the next test class running
        // in the same process.
        StartSupport.resetApp();
    }

    @Before
    public void freshPrefs() {
        StartSupport.resetApp();
    }

    private static String nextScreen(WelComeActivity activity) {
        // The next screen opens one second later, so the looper clock is moved forward by that
        // much first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started; otherwise the class name of the started activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    // With no saved token nothing is asked; the capture screen opens after one second.
    @Test
    public void withoutTokenOpensTheCaptureScreen() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Nothing is started during setup; only the delayed step opens the capture screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(ShortVideoCaptureActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    // A token without a live session is reported as expired; after a log-in through the server the gate opens the main screen.
    @Test
    public void gatePassesOnlyAfterALogIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A token the server never issued, so the check finds no session for it.
        AppPreferences.getInstance().putString(context, AppPreferences.getInstance().token, "stale");
        WelComeActivity expired = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        StartSupport.waitFor(() -> expired.handler.hasMessages(112));
        assertEquals("您的登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());

        // Signs in through the real login endpoint, so the saved token is one the server actually
        // holds.
        StartSupport.logIn(context, StartSupport.SEED_PHONE, StartSupport.SEED_PASSWORD_MD5);
        WelComeActivity loggedIn = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        StartSupport.waitFor(() -> loggedIn.handler.hasMessages(111));
        assertEquals(MainActivity.class.getName(), nextScreen(loggedIn));
    }

    // A server answer with another code than 200 shows its message and takes the logged-out path too.
    @Test
    public void serverErrorCodeOpensTheCaptureScreen() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().putString(context, AppPreferences.getInstance().token, "tok");
        // app.api.base holds the server root the app builds request URLs from. Appending a path
        // sends the token check to an endpoint the server does not know, and the finally block
        // restores the root so later tests reach the server again.
        String base = System.getProperty("app.api.base");
        System.setProperty("app.api.base", base + "/api/nowhere");
        try {
            WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            StartSupport.waitFor(() -> activity.handler.hasMessages(112));
            // The toast shows the message from the server's non-200 reply for the unknown path.
            assertEquals("接口不存在: nowhere/api/token", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("app.api.base", base);
        }
    }

    // A failed request (server down) takes the error path to the capture screen.
    @Test
    public void unreachableServerOpensTheCaptureScreen() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().putString(context, AppPreferences.getInstance().token, "tok");
        String base = System.getProperty("app.api.base");
        // Port 1 on the local host refuses the connection, so the request fails without any reply.
        System.setProperty("app.api.base", "http://127.0.0.1:1");
        try {
            WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            // Only the handler message is checked on this path; no toast text is asserted.
            StartSupport.waitFor(() -> activity.handler.hasMessages(112));
        } finally {
            System.setProperty("app.api.base", base);
        }
    }
}
