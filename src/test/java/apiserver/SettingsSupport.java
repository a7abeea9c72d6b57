/*
 * Helpers for the settings tests against an ApiServer. logIn creates an account with a given
 * password and saves its session in AppPreferences. The other methods read or change the server's
 * Store (accounts, sessions, SMS codes, verified phones, the seed version record), most of them
 * under the Store's lock. start must be called before anything else.
 */
package apiserver;


import android.content.Context;

import com.google.gson.JsonObject;


import java.util.List;

import app.listeners.AppPreferences;

/** Shared by the settings tests: the server, a signed-in parent, what the server holds, and waiting for HTTP answers. */
public final class SettingsSupport {
    public static ApiServer server;

    private SettingsSupport() {
    }

    public static void start() {
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    public static void stop() {
        server.stop();
    }

    /** A new account with a live session, saved into the app's preferences the way log-in does; returns its token. */
    public static String logIn(Context context, String phone, String password) {
        JsonObject account = server.store.newAccount(phone);
        // The password is set directly on the account row, in exactly the form the test passes it.
        account.addProperty("password", password);
        String id = Store.str(account, "id");
        String token = server.store.newToken(id);
        AppPreferences prefs = AppPreferences.getInstance();
        // The singleton keeps the SharedPreferences it opened first (see StartSupport.resetApp);
        // clearing the field keeps this test from writing into an earlier Application's
        // preferences.
        prefs.prefs = null;
        prefs.putString(context, prefs.token, token);
        prefs.putString(context, prefs.userId, id);
        prefs.putString(context, prefs.loginPhone, phone);
        return token;
    }

    public static JsonObject account(String phone) {
        return server.store.accountByPhone(phone);
    }

    public static boolean sessionLive(String token) {
        // A token counts as live as long as the Store still maps it to a user.
        return server.store.userOf(token) != null;
    }

    public static String smsCode(String phone) {
        synchronized (server.store) {
            return server.store.smsCodes.get(phone);
        }
    }

    /** A code the server sends to the phone, as its send-code endpoints do. */
    public static String newCode(String phone) {
        synchronized (server.store) {
            // Locked because the server's threads read and write the same code map.
            return server.store.newSmsCode(phone);
        }
    }

    public static void verified(String phone) {
        synchronized (server.store) {
            // Marks the phone as verified directly, without sending or checking any code.
            server.store.verifiedPhones.add(phone);
        }
    }

    public static JsonObject versionRecord() {
        return server.store.seedById("versions", "1");
    }

    public static List<JsonObject> rows(String kind) {
        synchronized (server.store) {
            return server.store.rows(kind);
        }
    }

    public static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }
}
