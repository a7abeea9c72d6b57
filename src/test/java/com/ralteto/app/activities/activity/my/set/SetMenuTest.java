/*
 * Exercises the settings screen and the screens it starts, against the SettingsSupport test server
 * started once for the class. Each test signs in its own phone, drives clicks and dialogs, and
 * reads results from toasts, AppPreferences, the started-activity queue and server helpers such as
 * sessionLive, account and smsCode. Screens that return a result are built from the intent
 * settings started. Their result is handed back with receiveResult, which reproduces the round
 * trip between the two activities.
 */
package com.ralteto.app.activities.activity.my.set;

import static apiserver.SettingsSupport.account;
import static apiserver.WalletSupport.click;
import static apiserver.WalletSupport.dialogView;
import static apiserver.SettingsSupport.logIn;
import static apiserver.SettingsSupport.sessionLive;
import static apiserver.SettingsSupport.smsCode;
import static apiserver.SettingsSupport.str;
import static apiserver.WalletSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import apiserver.SettingsSupport;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.share.platform.PlatformAppHandler;
import app.share.platform.SharePlatform;

@RunWith(RobolectricTestRunner.class)
public class SetMenuTest {
    @BeforeClass
    public static void startServer() {
        SettingsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        SettingsSupport.stop();
    }

    /**
     * Takes and removes the next started intent, so two calls read two different starts.
     */
    static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    // Settings mask the phone, clear the cache, and log out: the server forgets the session and the gate then fails.
    @Test
    public void settingsClearCacheAndLogOut() {
        String token = logIn(RuntimeEnvironment.getApplication(), "13800000078", "");
        MySetActivity a = Robolectric.buildActivity(MySetActivity.class).setup().get();
        // The mask keeps the first three and last four digits: 13800000078 becomes 138****0078.
        assertEquals("138****0078", a.mySetPhoneNumber.getText().toString());
        assertEquals("15km", a.mySetFanweiKm.getText().toString());
        assertEquals("未绑定", a.mySetBindwxIsbind.getText().toString());

        click(a.findViewById(R.id.my_set_clear));
        // The cleared size is read only after the main looper is advanced by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0 k", a.mySetClearNum.getText().toString());

        click(a.findViewById(R.id.my_set_exit_login));
        waitFor(() -> "退出登录".equals(ShadowToast.getTextOfLatestToast()));
        // Logging out drops the session on the server and empties the stored token and phone.
        assertFalse(sessionLive(token));
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals("", prefs.getString2(a, prefs.token));
        assertEquals("", prefs.getString2(a, prefs.loginPhone));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The start of the login screen is also checked after another one-second advance, and
        // settings are finishing.
        assertEquals(LoginActivity.class.getName(), startedClass(a));
        assertTrue(a.isFinishing());

        // The old session no longer passes the log-in gate.
        prefs.putString(a, prefs.token, token);
        // A one-element array holds the answer because the anonymous callback can capture only
        // effectively final locals. onError stores "error", which becomes the assertion message.
        final String[] gate = new String[1];
        CommonUtils.postWithToken(a, new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                gate[0] = "error";
            }

            @Override
            public void onResponse(String response, int id) {
                gate[0] = response;
            }
        });
        waitFor(() -> gate[0] != null);
        // A dropped session gets an answer with data false, not an error.
        assertTrue(gate[0], gate[0].contains("\"data\":false"));
    }

    // WeChat authorization binds the account; confirming the unbind dialog unbinds it.
    @Test
    public void weChatBindThenUnbind() {
        logIn(RuntimeEnvironment.getApplication(), "13800000079", "");
        MySetActivity a = Robolectric.buildActivity(MySetActivity.class).setup().get();
        // With no platform installed, the first bind fails. String.valueOf turns a missing toast
        // into "null", so the wait never calls startsWith on null.
        PlatformAppHandler.uninstallAll();
        click(a.findViewById(R.id.my_set_bindwx));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败"));

        Map<String, String> user = new HashMap<>();
        user.put("uid", "union-79");
        user.put("openid", "open-79");
        user.put("name", "小微");
        user.put("gender", "男");
        // Installs a WeChat handler that answers authorization with this user; its uid is what the
        // account stores as wxId.
        PlatformAppHandler.install(SharePlatform.WEIXIN, user);
        try {
            click(a.findViewById(R.id.my_set_bindwx));
            waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("union-79", str(account("13800000079"), "wxId"));
            assertEquals("已绑定", a.mySetBindwxIsbind.getText().toString());

            // A newly built settings screen also shows the bound state.
            MySetActivity b = Robolectric.buildActivity(MySetActivity.class).setup().get();
            assertEquals("已绑定", b.mySetBindwxIsbind.getText().toString());
            click(b.findViewById(R.id.my_set_bindwx));
            click(dialogView(R.id.dialog_set_unbind_sure));
            waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", str(account("13800000079"), "wxId"));
            assertEquals("未绑定", b.mySetBindwxIsbind.getText().toString());
        } finally {
            // Removes the handler even when an assertion fails, so later tests don't authorize as
            // this user.
            PlatformAppHandler.uninstallAll();
        }
    }

    // The range picker stores the picked range and returns it to settings.
    @Test
    public void rangePickerReturnsPickedRange() {
        logIn(RuntimeEnvironment.getApplication(), "13800000080", "");
        // The first visit stores the default 15 km, which later visits hand to the picker.
        Robolectric.buildActivity(MySetActivity.class).setup();
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        click(set.findViewById(R.id.my_set_fanwei));
        ShadowActivity.IntentForResult opened = shadowOf(set).getNextStartedActivityForResult();
        // Request code 68 links the range screen to settings; the range screen also returns 68 as
        // its result code.
        assertEquals(68, opened.requestCode);
        assertEquals(15, opened.intent.getIntExtra("km", 0));

        MySetLookFanWeiActivity a = Robolectric.buildActivity(MySetLookFanWeiActivity.class, opened.intent).setup().get();
        assertEquals("15km", a.setLookFanweiKm.getText().toString());
        click(a.findViewById(R.id.set_look_fanwei_select));
        NumberPicker picker = (NumberPicker) dialogView(R.id.dialog_locationg_picker);
        // Calls the picker's listener directly with old value 0 and new value 4; the screen shows
        // this as 5 km and stores 5.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 4);
        click(dialogView(R.id.dialog_location_sure));
        assertEquals("5 km", a.setLookFanweiKm.getText().toString());
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals(5, prefs.getPrefs(a).getInt(prefs.orgSelectScope, 0));

        click(a.header_left_image);
        assertEquals(68, shadowOf(a).getResultCode());
        // Hands the range screen's result intent to settings under the same request, as happens
        // when it finishes.
        shadowOf(set).receiveResult(opened.intent, 68, shadowOf(a).getResultIntent());
        assertEquals("5 km", set.mySetFanweiKm.getText().toString());
    }

    // The password menu opens the old-password screen or the SMS route (tag 3).
    @Test
    public void passwordMenuOpensBothRoutes() {
        logIn(RuntimeEnvironment.getApplication(), "13800000081", "x");
        // Both sessions have a password, so the route follows the pass extra: this screen opens
        // the change-password menu, and noPass below opens the set-password screen.
        Intent withPass = new Intent(RuntimeEnvironment.getApplication(), MySetActivity.class).putExtra("pass", "x");
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class, withPass).setup().get();
        click(set.findViewById(R.id.my_set_pass));
        Intent menu = shadowOf(set).getNextStartedActivity();
        assertEquals(MySetChangPassWordActivity.class.getName(), menu.getComponent().getClassName());

        MySetChangPassWordActivity a = Robolectric.buildActivity(MySetChangPassWordActivity.class, menu).setup().get();
        click(a.findViewById(R.id.set_change_pass_oldpass));
        assertEquals(MySetOldPassChangeActivity.class.getName(), startedClass(a));
        click(a.findViewById(R.id.set_change_pass_phonecode));
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(MySetChangPhoneActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals(3, sms.getIntExtra("tag", 0));

        // Without a password, settings open the set-password screen instead.
        MySetActivity noPass = Robolectric.buildActivity(MySetActivity.class).setup().get();
        click(noPass.findViewById(R.id.my_set_pass));
        assertEquals(MySetPassActivity.class.getName(), startedClass(noPass));
    }

    // A phone number gets an SMS code from the server and opens code entry in phone-change mode.
    @Test
    public void phoneEntrySendsCodeAndOpensCodeEntry() {
        logIn(RuntimeEnvironment.getApplication(), "13800000084", "");
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        click(set.findViewById(R.id.my_set_phone));
        ShadowActivity.IntentForResult opened = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(67, opened.requestCode);
        MySetChangPhoneActivity a = Robolectric.buildActivity(MySetChangPhoneActivity.class, opened.intent).setup().get();
        assertEquals("您正在更换已绑定手机号", a.setChangPhoneTishi.getText().toString());

        click(a.findViewById(R.id.set_chang_phone_send));
        // The empty number is refused at once, while the seven-digit one's refusal is waited for.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        a.setChangPhoneEdit.setText("1390000");
        click(a.findViewById(R.id.set_chang_phone_send));
        waitFor(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));

        a.setChangPhoneEdit.setText("13900000084");
        click(a.findViewById(R.id.set_chang_phone_send));
        // After an 11-digit number, the server issues a code and code entry is started for a
        // result; the test waits for that start.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertNotNull(smsCode("13900000084"));
        ShadowActivity.IntentForResult code = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyAddCadeGetCodeActivity.class.getName(), code.intent.getComponent().getClassName());
        // Tag 2 and the phone extra put code entry in phone-change mode for this number.
        assertEquals(2, code.intent.getIntExtra("tag", 0));
        assertEquals("13900000084", code.intent.getStringExtra("phone"));

        // Backing out of code entry keeps the old number and the phone screen.
        shadowOf(a).receiveResult(code.intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
        assertEquals("13800000084", AppPreferences.getInstance().getString2(a, AppPreferences.getInstance().loginPhone));

        // When code entry closes, the new number goes back to settings, masked, and is the one a bind sends.
        shadowOf(a).receiveResult(code.intent, 58, new Intent());
        // Settings receive the phone screen's result under request 67, show 13900000084 masked as
        // 139****0084, and keep it unmasked in phone.
        shadowOf(set).receiveResult(opened.intent, 67, shadowOf(a).getResultIntent());
        assertEquals("139****0084", set.mySetPhoneNumber.getText().toString());
        assertEquals("13900000084", set.phone);
    }
}
