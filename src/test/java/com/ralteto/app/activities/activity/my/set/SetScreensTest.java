/*
 * Drives the account-settings screens in Robolectric against the support server: changing the
 * password from the old one, setting a first password, and the six-digit code screen in its card,
 * phone-change and set-password modes. One server is started before the class and stopped after
 * it, and it serves every test; each test works on its own phone number so their accounts stay
 * apart. A test logs in through the support helpers, builds a screen with its full lifecycle and
 * types into its views. It then polls the latest toast or the server's account rows with waitFor,
 * because the screens' requests answer asynchronously.
 */
package com.ralteto.app.activities.activity.my.set;

import static apiserver.SettingsSupport.account;
import static apiserver.WalletSupport.click;
import static apiserver.SettingsSupport.logIn;
import static apiserver.SettingsSupport.newCode;
import static apiserver.SettingsSupport.str;
import static apiserver.SettingsSupport.verified;
import static apiserver.WalletSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import apiserver.SettingsSupport;
import app.listeners.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SetScreensTest {
    @BeforeClass
    public static void startServer() {
        SettingsSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        SettingsSupport.stop();
    }

    /**
     * Hex MD5 of the string's default-charset bytes, the form the tests expect passwords to be
     * stored in. BigInteger(1, …) reads the digest as a positive number, which loses leading zero
     * bytes, so %032x pads the result back to 32 digits: a digest starting with byte 0x0f would
     * otherwise print only 31 characters.
     */
    static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
    }

    /**
     * Builds the code screen with its mode in the tag extra and the target number in phone, and
     * runs it through its lifecycle with setup() so its header and views are ready.
     */
    static MyAddCadeGetCodeActivity openCodeEntry(int tag, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddCadeGetCodeActivity.class)
                .putExtra("tag", tag).putExtra("phone", phone);
        return Robolectric.buildActivity(MyAddCadeGetCodeActivity.class, intent).setup().get();
    }

    /** Types the digits into the six-box code view, one box at a time. */
    static void typeCode(MyAddCadeGetCodeActivity a, String code) {
        // Each setText replaces the box's text with one digit, and the code view is relied on to
        // take it as the next box, so after the last digit the screen acts on the full code.
        for (char c : code.toCharArray()) {
            a.addCadeGetcodeEditOne.codeEditText.setText(String.valueOf(c));
        }
    }

    // The old password and the new one twice change the password on the server.
    @Test
    public void oldPasswordChangesPassword() throws Exception {
        // The account is logged in with the MD5 of the old password. The first save has differing
        // new entries and is refused on the screen itself, which is why this toast is read at once
        // and not polled.
        logIn(RuntimeEnvironment.getApplication(), "13800000082", md5("oldpass1"));
        MySetOldPassChangeActivity a = Robolectric.buildActivity(MySetOldPassChangeActivity.class).setup().get();
        a.setOldpassChangeOld.setText("oldpass1");
        a.setOldpassChangeNew.setText("newpass1");
        a.setOldpassChangeAgin.setText("newpass2");
        click(a.setOldpassChangeSave);
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());

        // Matching new entries with a wrong old password do reach the server, so this refusal is
        // awaited.
        a.setOldpassChangeOld.setText("wrongpass");
        a.setOldpassChangeAgin.setText("newpass1");
        click(a.setOldpassChangeSave);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        a.setOldpassChangeOld.setText("oldpass1");
        click(a.setOldpassChangeSave);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server row holds the MD5 of the new password, not the typed text, and the screen
        // closes after success.
        assertEquals(md5("newpass1"), str(account("13800000082"), "password"));
        assertTrue(a.isFinishing());
    }

    // A verified phone sets its password, typed twice.
    @Test
    public void setPasswordStoresIt() throws Exception {
        // Logged in with an empty password hash. A three-letter password is refused on the screen
        // by colouring the warning text gril_end, and nothing is sent.
        logIn(RuntimeEnvironment.getApplication(), "13800000083", "");
        MySetPassActivity a = Robolectric.buildActivity(MySetPassActivity.class).setup().get();
        a.setChangPassWord.setText("abc");
        a.setChangPassWordToo.setText("abc");
        click(a.setChangPassSave);
        assertEquals(a.getColor(R.color.gril_end), a.setChangPassJinggaoText.getCurrentTextColor());

        // The phone is marked verified on the server before the valid save. The stored hash is
        // then checked both in the server row and in the local loginPass preference.
        verified("13800000083");
        a.setChangPassWord.setText("secret88");
        a.setChangPassWordToo.setText("secret88");
        click(a.setChangPassSave);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(md5("secret88"), str(account("13800000083"), "password"));
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals(md5("secret88"), prefs.getString2(a, prefs.loginPass));
    }

    // Code entry, mode 0: any six digits add the card; the screen reports to the card flow and closes.
    @Test
    public void codeEntryAddsBankCard() {
        // Mode 0 sends nothing to the server, so the toast shows at once. Idling the main looper
        // for one second lets the delayed close run. Result 58 with iscolse true is what
        // WalletTest's add-card test feeds to the send-code screen to close it.
        MyAddCadeGetCodeActivity a = openCodeEntry(0, "13800000850");
        assertEquals("添加银行卡", a.header_moddle_title.getText().toString());
        typeCode(a, "123456");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(58, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("iscolse", false));
        assertTrue(a.isFinishing());
    }

    // Code entry, mode 2: the code sent to the new phone moves the account to it; a wrong code is refused.
    @Test
    public void codeEntryChangesPhone() {
        logIn(RuntimeEnvironment.getApplication(), "13800000851", "");
        // newCode issues the code the server holds for the new number.
        String code = newCode("13900000851");
        MyAddCadeGetCodeActivity a = openCodeEntry(2, "13900000851");
        assertEquals("已发送验证码至+86 13900000851", a.addCadeGetcodePhone.getText().toString());
        // The code is sure to be wrong: 000000, or 111111 when the real code happens to be 000000.
        typeCode(a, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog shown while the code was checked must be dismissed once the server refuses
        // it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Six delete key presses clear the six wrong digits, so the real code fills the boxes from
        // the first one.
        for (int i = 0; i < 6; i++) {
            a.addCadeGetcodeEditOne.codeEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        typeCode(a, code);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // After binding, the account row is found under the new number.
        assertEquals("13900000851", str(account("13900000851"), "phone"));
    }

    // Code entry, mode 3: the code sent to the phone opens the set-password screen.
    @Test
    public void codeEntryLeadsToSetPassword() {
        // Mode 3 needs no login. A correct code starts MySetPassActivity, so the started queue is
        // polled with peek, which leaves the intent in place for the check that follows.
        String code = newCode("13800000853");
        MyAddCadeGetCodeActivity a = openCodeEntry(3, "13800000853");
        assertEquals("密码设置", a.header_moddle_title.getText().toString());
        typeCode(a, code);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MySetPassActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }
}
