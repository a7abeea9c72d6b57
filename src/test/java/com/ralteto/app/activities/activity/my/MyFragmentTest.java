/*
 * Checks the my tab on its own: a bare FragmentActivity hosts MyFragment against the start test
 * server. The profile loads from the server, and the babies entry opens the babies screen only
 * while the session is still valid. A static click helper taps a view and idles the main looper.
 * The app state is reset before and after each test so no session carries over.
 */
package com.ralteto.app.activities.activity.my;

import static apiserver.MyTabSupport.account;
import static apiserver.MyTabSupport.addBaby;
import static apiserver.MyTabSupport.logIn;
import static apiserver.MyTabSupport.rows;
import static apiserver.MyTabSupport.str;
import static apiserver.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.google.gson.JsonObject;
import androidx.fragment.app.FragmentActivity;
import com.ralteto.app.activities.activity.fragment.MyFragment;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.ralteto.app.activities.R;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import apiserver.MyTabSupport;
import apiserver.StartSupport;
import app.listeners.AppPreferences;

/**
 * The server runs once for the class, while every test starts and ends with a reset app.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @BeforeClass
    public static void startServer() {
        StartSupport.start();
    }

    @AfterClass
    public static void stopServer() {
        StartSupport.stop();
    }

    /**
     * Running the reset both before and after each test keeps a log-in from one test out of the
     * next, even when a test fails midway.
     */
    @Before
    @After
    public void forgetPreferences() {
        StartSupport.resetApp();
    }

    static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks for
        // started activities.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // The my tab shows the profile and opens the babies behind the log-in gate.
    @Test
    public void myTabShowsProfileAndOpensBabiesBehindGate() {
        String id = logIn(RuntimeEnvironment.getApplication(), "13800000042");
        // The signature is set on the server row before the fragment loads, so the first profile
        // request already returns it.
        account(id).addProperty("signature", "爱学习");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        // android.R.id.content is the host's root container; executePendingTransactions attaches
        // the fragment at once, so getView() is ready for the clicks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> "爱学习".equals(fragment.myUserContent.getText().toString()));
        // The expected nickname ends with the last four digits of the number used to log in.
        assertEquals("用户0042", fragment.myUserNike.getText().toString());

        click(fragment.getView().findViewById(R.id.my_baby));
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then
        // removes it, so the second gate check sees only the new start.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(MyBabyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A session the server no longer knows fails the gate: the log-in screen opens.
        MyTabSupport.endSessions();
        click(fragment.getView().findViewById(R.id.my_baby));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

}
