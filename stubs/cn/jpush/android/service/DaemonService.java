// Stand-in for the JPush SDK's daemon service: binding it hands out the app's DaemonBinder.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.push.receiver.DaemonBinder;

public class DaemonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new DaemonBinder(this);
    }
}
