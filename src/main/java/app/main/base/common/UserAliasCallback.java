/*
 * Only logs. A result code of 0 is logged as success, and any other code is logged as an error
 * together with the alias.
 */
package app.main.base.common;

import android.app.Activity;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Logs the result of registering the logged-in user's name as the push alias.
 */
public class UserAliasCallback implements TagAliasCallback {
    private final String tag;

    public UserAliasCallback(Activity activity) {
        // The tag is taken from the activity's class once, so the callback keeps no reference to
        // the activity itself.
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        if (code == 0) {
            Log.i(tag, "push alias set: " + alias);
        } else {
            Log.e(tag, "push alias " + alias + " failed, code " + code);
        }
    }
}
