/*
 * Subclass of StubReceiver whose onStatus callback ignores the status it receives.
 */
package com.ralteto.app.activities.push;

import android.content.Context;

import app.push.receiver.StubReceiver;

public class MyWakedResultReceiver extends StubReceiver {
    @Override
    public void onStatus(Context context, int status) {
    }
}
