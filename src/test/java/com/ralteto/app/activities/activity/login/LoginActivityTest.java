/*
 * Tests the log-in hub screen: how its layout follows the network type, the agreement checkbox in
 * front of password log-in, the delayed "try it" entry, WeChat log-in and one-tap log-in. The
 * StartSupport server runs for the whole class. Every test gets an app reset and a freshly built
 * LoginActivity, and its queue of started activities is emptied first. click() idles the main
 * looper after each tap so that posted work has run before any assertion. Log-in counts as done
 * once a non-empty token sits in AppPreferences, and the main screen only opens one second after
 * that.
 */
package com.ralteto.app.activities.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.StartSupport;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.share.platform.PlatformAppHandler;
import app.share.platform.SharePlatform;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The log-in hub, WeChat log-in and one-tap log-in. Robolectric's network is mobile data. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Rebuilt for every test in open(), so no state on the screen carries over from one test to
     * the next.
     */
    private LoginActivity activity;

    @BeforeClass
    public static void startServer() {
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
    }

    /**
     * Resets the app and removes every platform app installed through PlatformAppHandler. Without
     * this, the WeChat user installed by one test would still answer the next.
     */
    @After
    public void resetAfter() {
        StartSupport.resetApp();
        PlatformAppHandler.uninstallAll();
    }

    @Before
    public void open() {
        // The reset runs before the build, so the screen opens with no saved token or phone.
        StartSupport.resetApp();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The runtime permission request the screen makes on opening.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Idling the main looper runs the handlers and toasts posted by the click. Delayed posts, such
     * as the one-second jump to the main screen, are not run; those need idleFor.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string, or
     * null if there is none. A button is a TextView, so this also finds buttons that have no known
     * id.
     */
    private static View withText(View view, String text) {
        // contentEquals compares a String with any CharSequence, so styled or spanned text still
        // matches by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // On mobile data the one-tap layout shows; password log-in needs the agreement ticked. On Wi-Fi the one-tap control hides.
    @Test
    public void hubGatesPasswordLogInOnTheAgreement() {
        // On Robolectric's default mobile network the one-tap layout shows and the default layout
        // is hidden.
        assertEquals(View.VISIBLE, activity.login4g.getVisibility());
        assertEquals(View.GONE, activity.loginDefult.getVisibility());
        // After this click the password button is refused with a toast and starts nothing. The
        // click on login_select_tishi that follows lets the same button through.
        click(R.id.login_select_image);
        click(R.id.login_4g_passlogin);
        assertEquals("请勾选同意示例应用《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.login_select_tishi);
        click(R.id.login_4g_passlogin);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The hub opens password log-in for result with request code 72, so it handles the reply
        // under that code.
        assertEquals(72, started.requestCode);
        assertEquals(LoginUserPassActivity.class.getName(), started.intent.getComponent().getClassName());

        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // Removing the mobile network and adding a connected Wi-Fi one changes what the screen
        // reads when it next checks the network.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The layout is chosen again on resume, so calling onResume by hand is enough to hide the
        // one-tap control.
        activity.onResume();
        // isShown is false when the view or any of its parents is hidden, so it covers the whole
        // one-tap layout being hidden.
        assertFalse(activity.findViewById(R.id.login_4g_onelogin).isShown());
    }

    // "Try it" opens the main screen one second later.
    @Test
    public void tryItOpensTheMainScreen() {
        click(R.id.login_tiyan);
        // Nothing starts straight away, because the jump to the main screen is posted with a
        // one-second delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // WeChat: the WeChat app stand-in reports the user this test installs. Unbound, it goes to phone binding; once the
    // server holds the binding, the same sign-in logs in and opens the main screen.
    @Test
    public void weChatLogIn() throws Exception {
        // The uid is the union id and the openid is per app; both are later matched by the bindWx
        // call.
        Map<String, String> user = new HashMap<>();
        user.put("uid", "wx-union-1");
        user.put("openid", "wx-open-1");
        user.put("name", "微信用户");
        PlatformAppHandler.install(SharePlatform.WEIXIN, user);
        click(R.id.login_weixin);
        // The WeChat sign-in and the server lookup finish asynchronously, so the test polls with
        // peek, which leaves the intent in the queue for the get on the next line.
        StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPhoneCodeActivity.class.getName(), bind.getComponent().getClassName());
        // The binding screen gets tag 73 and the openid, so the phone it binds can be linked to
        // this WeChat user.
        assertEquals(73, bind.getIntExtra("tag", 0));
        assertEquals("wx-open-1", bind.getStringExtra("openid"));
        assertEquals("请先绑定手机号码", ShadowToast.getTextOfLatestToast());

        // The binding is made directly on the server, so the second sign-in finds the user already
        // bound.
        StartSupport.post("bindWx", "{\"phone\":\"" + StartSupport.SEED_PHONE + "\",\"unionId\":\"wx-union-1\",\"openId\":\"wx-open-1\"}");
        click(R.id.login_weixin);
        // A non-empty saved token is the sign that the second sign-in logged the user in.
        StartSupport.waitFor(() -> !AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().token).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // One-tap: the number-auth page's button hands the token of the device's number to the log-in call, which logs
    // that phone in (registering it) and opens the main screen.
    @Test
    public void oneTapLogsTheDevicesNumberInAndOpensTheMainScreen() {
        // This system property is the number the number-auth page reports for the device. The
        // finally block clears it so later tests don't see it.
        System.setProperty("numberauth.phone", "13700000108");
        try {
            click(R.id.login_4g_onelogin);
            Dialog page = ShadowDialog.getLatestDialog();
            assertTrue(page.isShowing());
            // The log-in button inside the dialog has no id the test can reach, so it is found by
            // its text in the dialog's window.
            withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
            StartSupport.waitFor(() -> !AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().token).isEmpty());
            // A successful log-in closes the dialog.
            assertFalse(page.isShowing());
            // The phone saved in preferences is the device number that one-tap log-in reported.
            assertEquals("13700000108", AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().loginPhone));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("numberauth.phone");
        }
    }
}
