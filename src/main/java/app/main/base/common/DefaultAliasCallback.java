/*
 * Adds nothing to UserAliasCallback, so results are logged with the activity's simple class name
 * as the tag.
 */
package app.main.base.common;

import android.app.Activity;

/**
 * Logs the result of registering the default alias used while nobody is logged in.
 */
public class DefaultAliasCallback extends UserAliasCallback {
    public DefaultAliasCallback(Activity activity) {
        super(activity);
    }
}
