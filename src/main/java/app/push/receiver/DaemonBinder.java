/*
 * Binder whose constructor accepts a DaemonService but never uses it.
 */
package app.push.receiver;

import android.os.Binder;

import cn.jpush.android.service.DaemonService;

public class DaemonBinder extends Binder {
    public DaemonBinder(DaemonService daemonService) {
    }
}
