/*
 * Helpers for the start and log-in tests. start runs an ApiServer and points the app at it, and
 * resetApp clears the app's static state between tests. logIn signs in through the real login
 * endpoint using post, then stores the returned token and user id as the app does. waitFor pumps
 * the main looper until an asynchronous HTTP answer has been handled. MyTabSupport reads this
 * class's server field, so start must run before that class is used as well.
 */
package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.listeners.AppActivityManager;
import app.listeners.AppPreferences;
import push.sdk.core.tagalias.TagAliasOperator;

/** Shared by the start and log-in tests: the server, what it holds, a seed log-in, and waiting for HTTP answers. */
public final class StartSupport {
    /** The seed account of seed.json; its password is "123456". */
    public static final String SEED_PHONE = "13900000000";
    public static final String SEED_PASSWORD_MD5 = "e14fcd72fc01736928c70c08a0328de5";
    public static ApiServer server;

    private StartSupport() {
    }

    public static void start() {
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    public static void stop() {
        server.stop();
    }

    /**
     * Forgets the app's process-wide state that outlives a test's Application: the preferences
     * singleton (it keeps the first SharedPreferences it opened), the open-dialog stack, the log-in
     * state and the push alias receiver.
     */
    public static void resetApp() {
        // Without this, the next test's getInstance would return the old instance, still holding
        // the previous Application's preferences.
        AppPreferences.instance = null;
        app.misc.DialogUtils.dialogs.clear();
        AppActivityManager.pendingLoginCode = 0;
        // Both the flag and the callback list are reset, so a later test starts from an
        // unregistered receiver with no callbacks left over.
        TagAliasOperator.getInstance().registered.set(false);
        TagAliasOperator.getInstance().tagAliasCallbacks.clear();
    }

    /** The SMS code the server printed for the phone. */
    public static String smsCode(String phone) {
        // Read without the Store lock, unlike SettingsSupport.smsCode; it is null if no code was
        // sent to this phone.
        return server.store.smsCodes.get(phone);
    }

    public static String password(String phone) {
        // Reads the password field of the account with this phone, in the form the server stores
        // it.
        return Store.str(server.store.accountByPhone(phone), "password");
    }

    /** POSTs a JSON body to /api/name and returns the envelope. */
    public static JsonObject post(String name, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + name + "?").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so only a successful reply is
        // parsed as the envelope.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs the phone in with its password and saves token and user id the way the log-in screens do. */
    public static void logIn(Context context, String phone, String passwordMd5) throws IOException {
        // Phone and hash go into the JSON unescaped. If the log-in fails, data is null and the
        // next calls throw NullPointerException.
        JsonObject data = post("login", "{\"phone\":\"" + phone + "\",\"password\":\"" + passwordMd5 + "\"}")
                .getAsJsonObject("data");
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.token, data.get("token").getAsString());
        prefs.putString(context, prefs.userId, data.getAsJsonObject("userInfo").get("id").getAsString());
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive there), for up to 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls up to 250 times, 20 ms apart, idling the main looper after each sleep so queued
        // callbacks run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
