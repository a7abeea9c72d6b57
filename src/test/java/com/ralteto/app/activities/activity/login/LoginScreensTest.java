/*
 * Drives each log-in screen on its own against the StartSupport server: WeChat binding from the
 * code screen, password log-in, SMS log-in, and the forgotten-password chain of code screen and
 * new-password screen. The app is reset before and after every test so that saved tokens don't
 * leak between tests. Screens are built straight from intents; when one screen opens another for
 * result, the test builds the next screen from the captured intent and feeds its result back by
 * hand. Server calls and log-ins finish asynchronously, so the tests poll with
 * StartSupport.waitFor, and the main screen is checked after a one-second idle.
 */
package com.ralteto.app.activities.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import apiserver.StartSupport;

import com.google.gson.JsonObject;
import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** WeChat user's phone binding, password log-in, SMS log-in, forgotten password, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * Preferences are read through the application context, which is the same store the activities
     * write to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
    }

    /**
     * Resetting after each test as well as before it means the last test also leaves no saved
     * token behind.
     */
    @After
    public void resetAfter() {
        StartSupport.resetApp();
    }

    @Before
    public void freshPrefs() {
        StartSupport.resetApp();
    }

    /**
     * Idling runs the work posted by the click, such as toasts and validation. It does not run the
     * one-second delayed jump to the main screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Empty means nobody is logged in; the tests wait for it to become non-empty after a log-in.
     */
    private String savedToken() {
        return AppPreferences.getInstance().getString2(context, AppPreferences.getInstance().token);
    }

    /**
     * Polling with peek leaves the intent in Robolectric's queue, and the get on the next line
     * then takes that same intent out.
     */
    private static ShadowActivity.IntentForResult waitForStart(Activity activity) {
        StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The move to the main screen is posted one second after log-in, so idling that long starts
     * it.
     */
    private static void waitForMainScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types the code into the six-box code view, one digit at a time. */
    private static void typeCode(LoginPhoneGetCodeActivity activity, String code) {
        // Each setText gives the code view a single digit. Setting all six at once would not fill
        // the six boxes one by one.
        for (char digit : code.toCharArray()) {
            activity.loginPhoneGetcodeInput.codeEditText.setText(String.valueOf(digit));
        }
        // Idling afterwards runs whatever the full code triggers. In the password state this alone
        // opens the next screen, with no button tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The code screen of an unbound WeChat user logs the phone in, binds that WeChat user to it and opens the main screen.
    @Test
    public void weChatUserIsBoundToTheLoggedInPhone() throws Exception {
        String phone = "13700000005";
        // The code is requested directly from the server, so smsCode can return it without going
        // through the send screen.
        StartSupport.post("sendCode", "{\"phone\":\"" + phone + "\"}");
        // State 73 together with the WeChat extras makes the code screen bind this WeChat user
        // once the phone is logged in.
        Intent intent = new Intent(context, LoginPhoneGetCodeActivity.class).putExtra("state", 73).putExtra("phone", phone)
                .putExtra("uid", "wx-union-5").putExtra("openid", "wx-open-5").putExtra("name", "微信用户").putExtra("sex", "女");
        LoginPhoneGetCodeActivity activity = Robolectric.buildActivity(LoginPhoneGetCodeActivity.class, intent).setup().get();
        typeCode(activity, StartSupport.smsCode(phone));
        click(activity, R.id.login_phone_getcode_login);
        // Waiting for the union id as well as the token makes sure the binding step has finished,
        // not only the log-in.
        StartSupport.waitFor(() -> !savedToken().isEmpty()
                && "wx-union-5".equals(AppPreferences.getInstance().getString2(context, AppPreferences.getInstance().unionId)));
        waitForMainScreen(activity);
        // Asking the server for a WeChat log-in by union id and getting this phone back shows that
        // the binding was stored there.
        JsonObject wechatLogIn = StartSupport.post("thirdLogin", "{\"unionId\":\"wx-union-5\"}");
        assertEquals(phone, wechatLogIn.getAsJsonObject("data").getAsJsonObject("userInfo").get("phone").getAsString());
    }

    // A wrong password shows the server's message; the right one saves the token and opens the main screen.
    @Test
    public void passwordLogIn() {
        LoginUserPassActivity activity = Robolectric.buildActivity(LoginUserPassActivity.class).setup().get();
        activity.loginUserpassPhone.setText(StartSupport.SEED_PHONE);
        // 654321 is a wrong password for the seed phone; the toast text is the server's message.
        activity.loginUserpassPass.setText("654321");
        click(activity, R.id.login_userpass_login);
        StartSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 123456 is the correct password for the seed account, so this log-in succeeds.
        activity.loginUserpassPass.setText("123456");
        click(activity, R.id.login_userpass_login);
        StartSupport.waitFor(() -> !savedToken().isEmpty());
        waitForMainScreen(activity);
    }

    // An empty phone is refused; a phone gets a code and the code screen opens for it.
    @Test
    public void smsLogInSendsTheCode() {
        LoginPhoneCodeActivity activity = Robolectric.buildActivity(LoginPhoneCodeActivity.class).setup().get();
        // The phone field is still empty here, so the send is refused before any server call.
        click(activity, R.id.login_phone_code_send);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        activity.loginPhoneCodeInput.setText("13700000001");
        click(activity, R.id.login_phone_code_send);
        Intent next = waitForStart(activity).intent;
        assertEquals(LoginPhoneGetCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000001", next.getStringExtra("phone"));
        // The server has recorded a code for this phone, which shows the send really reached it.
        assertNotNull(StartSupport.smsCode("13700000001"));
    }

    // No code is refused; the six typed digits log the phone in and open the main screen.
    @Test
    public void smsLogInWithTheTypedCode() throws Exception {
        String phone = "13700000002";
        StartSupport.post("sendCode", "{\"phone\":\"" + phone + "\"}");
        Intent intent = new Intent(context, LoginPhoneGetCodeActivity.class).putExtra("phone", phone);
        LoginPhoneGetCodeActivity activity = Robolectric.buildActivity(LoginPhoneGetCodeActivity.class, intent).setup().get();
        click(activity, R.id.login_phone_getcode_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        typeCode(activity, StartSupport.smsCode(phone));
        click(activity, R.id.login_phone_getcode_login);
        StartSupport.waitFor(() -> !savedToken().isEmpty());
        waitForMainScreen(activity);
    }

    // A short phone is refused; a registered phone gets a code and the code screen opens in its password state.
    @Test
    public void forgottenPasswordSendsACode() {
        LoginForgetPassActivity activity = Robolectric.buildActivity(LoginForgetPassActivity.class).setup().get();
        // Only seven digits, so the check on the phone's format refuses it before any request is
        // made.
        activity.loginForgetCodeInput.setText("1390000");
        click(activity, R.id.login_forget_code_send);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        activity.loginForgetCodeInput.setText(StartSupport.SEED_PHONE);
        click(activity, R.id.login_forget_code_send);
        ShadowActivity.IntentForResult next = waitForStart(activity);
        // The code screen is opened for result with code 70 and state 2, which is the
        // password-reset state.
        assertEquals(70, next.requestCode);
        assertEquals(LoginPhoneGetCodeActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, next.intent.getIntExtra("state", 0));
        assertNotNull(StartSupport.smsCode(StartSupport.SEED_PHONE));
    }

    // The checked code opens the new-password screen; different entries are refused, equal ones set the password.
    @Test
    public void newPasswordAfterTheCodeIsChecked() throws Exception {
        String phone = "13700000003";
        // The code for this flow comes from getCode, a different server call from the sendCode
        // used for log-in.
        StartSupport.post("getCode", "{\"phone\":\"" + phone + "\"}");
        Intent intent = new Intent(context, LoginPhoneGetCodeActivity.class).putExtra("state", 2).putExtra("phone", phone);
        LoginPhoneGetCodeActivity codeScreen = Robolectric.buildActivity(LoginPhoneGetCodeActivity.class, intent).setup().get();
        // No button is tapped: in state 2 the full code alone opens the new-password screen.
        typeCode(codeScreen, StartSupport.smsCode(phone));
        ShadowActivity.IntentForResult next = waitForStart(codeScreen);
        assertEquals(70, next.requestCode);
        assertEquals(LoginFindPassActivity.class.getName(), next.intent.getComponent().getClassName());

        // The screen is built from the captured intent, so it gets the phone and any other extras
        // the code screen passed on.
        LoginFindPassActivity activity = Robolectric.buildActivity(LoginFindPassActivity.class, next.intent).setup().get();
        activity.loginFindNewpass.setText("123456");
        activity.loginFindAginpass.setText("1234567");
        click(activity, R.id.login_find_update);
        // A mismatch is shown in the warning text on the screen, not in a toast.
        assertEquals("密码与新密码输入不一致", activity.loginFindJinggaoText.getText().toString());

        activity.loginFindAginpass.setText("123456");
        click(activity, R.id.login_find_update);
        // The screen finishes only after the server accepts the new password, so the test polls
        // for it.
        StartSupport.waitFor(activity::isFinishing);
        assertEquals(70, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isset", false));
        // The server stores this phone's password as the same value StartSupport keeps for the
        // seed account's password, which is also 123456.
        assertEquals(StartSupport.SEED_PASSWORD_MD5, StartSupport.password(phone));
    }

    // Forgotten password, start to end: once the new password is set, the code screen and the reset screen close back to the
    // log-in screens, with no second new-password screen.
    @Test
    public void passwordResetEndsWithOneNewPasswordScreen() {
        String phone = "13700000004";
        // A fresh phone is used, so the flow does not depend on state left by the other tests.
        LoginForgetPassActivity forget = Robolectric.buildActivity(LoginForgetPassActivity.class).setup().get();
        forget.loginForgetCodeInput.setText(phone);
        click(forget, R.id.login_forget_code_send);
        ShadowActivity.IntentForResult toCode = waitForStart(forget);
        LoginPhoneGetCodeActivity codeScreen = Robolectric.buildActivity(LoginPhoneGetCodeActivity.class, toCode.intent).setup().get();
        typeCode(codeScreen, StartSupport.smsCode(phone));
        ShadowActivity.IntentForResult toNewPass = waitForStart(codeScreen);
        LoginFindPassActivity newPass = Robolectric.buildActivity(LoginFindPassActivity.class, toNewPass.intent).setup().get();
        newPass.loginFindNewpass.setText("123456");
        newPass.loginFindAginpass.setText("123456");
        click(newPass, R.id.login_find_update);
        StartSupport.waitFor(newPass::isFinishing);

        // Robolectric does not send results between activities built separately, so the
        // new-password screen's result is handed to the code screen here. The code screen then
        // finishes.
        shadowOf(codeScreen).receiveResult(toNewPass.intent, shadowOf(newPass).getResultCode(), shadowOf(newPass).getResultIntent());
        assertTrue(codeScreen.isFinishing());
        // The queue is cleared first, so only a screen started because of the forwarded result
        // would be found by the check at the end.
        shadowOf(forget).clearNextStartedActivities();
        shadowOf(forget).receiveResult(toCode.intent, shadowOf(codeScreen).getResultCode(), shadowOf(codeScreen).getResultIntent());
        assertTrue(forget.isFinishing());
        // Nothing new started, which shows that the reset screen closes without opening a second
        // new-password screen.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }
}
