/*
 * On click, opens ShortVideoActivity, stores the first-login flag as true in the app's shared
 * preferences, and finishes the welcome screen.
 */
package app.activity.helper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.listeners.AppPreferences;

import com.ralteto.app.activities.activity.ShortVideoActivity;
import com.ralteto.app.activities.activity.WelComeActivity;

public class WelcomeStartClickListener implements View.OnClickListener {
    private final WelComeActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShortVideoActivity.class);
        activity.startActivity(intent);

        AppPreferences preferences = AppPreferences.getInstance();
        // The preference key comes from the AppPreferences instance's firstLogin field, not a
        // literal.
        String firstLoginKey = AppPreferences.getInstance().firstLogin;
        SharedPreferences.Editor editor = preferences.getPrefs(activity).edit();
        editor.putBoolean(firstLoginKey, true);
        // commit writes synchronously before finish runs; its boolean result is ignored.
        editor.commit();
        activity.finish();
    }

    public WelcomeStartClickListener(WelComeActivity activity) {
        this.activity = activity;
    }
}
