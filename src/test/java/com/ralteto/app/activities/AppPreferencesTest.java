/*
 * Checks that AppPreferences reads an unset token as an empty string and returns a stored token
 * after putString.
 */
package com.ralteto.app.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void storedTokenIsReadBackAndAbsentKeyIsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance();
        // A key that was never written reads back as "", not null.
        assertEquals("", prefs.getString2(context, prefs.token));
        prefs.putString(context, prefs.token, "t-1");
        assertEquals("t-1", prefs.getString2(context, prefs.token));
    }
}
