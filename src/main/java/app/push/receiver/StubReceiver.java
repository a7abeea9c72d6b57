/*
 * Receiver that does nothing: onReceive is final and empty, and onStart and onStatus are no-op
 * hooks.
 */
package app.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StubReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onStart() {
    }

    public void onStatus(Context context, int i) {
    }
}
