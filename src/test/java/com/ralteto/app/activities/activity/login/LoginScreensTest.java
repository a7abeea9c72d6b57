package com.ralteto.app.activities.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import apiserver.StartSupport;

import com.ralteto.app.activities.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J106 SMS log-in against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    @BeforeClass
    public static void startServer() {
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
    }

    @Before
    @After
    public void reset() {
        StartSupport.resetApp();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J106: an empty phone is refused; a phone gets a code from the server, whose answer is shown.
    @Test
    public void smsLogInSendsTheCode() {
        LoginPhoneCodeActivity activity = Robolectric.buildActivity(LoginPhoneCodeActivity.class).setup().get();
        click(activity, R.id.login_phone_code_send);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        activity.loginPhoneCodeInput.setText("13700000001");
        click(activity, R.id.login_phone_code_send);
        StartSupport.waitFor(() -> StartSupport.smsCode("13700000001") != null
                && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StartSupport.smsCode("13700000001"));
    }
}
