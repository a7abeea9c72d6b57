package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.listeners.AppPreferences;

/** Shared by the my-tab tests: the server, a signed-in parent, the rows the server holds, and waiting for HTTP answers. */
public final class MyTabSupport {
    public static ApiServer server;

    private MyTabSupport() {
    }

    public static void start() {
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    public static void stop() {
        server.stop();
    }

    /** A new account with a live session, saved into the app's preferences the way log-in does; returns its id. */
    public static String logIn(Context context, String phone) {
        JsonObject account = server.store.newAccount(phone);
        String id = Store.str(account, "id");
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.token, server.store.newToken(id));
        prefs.putString(context, prefs.userId, id);
        return id;
    }

    /** The server forgets every session, as when a log-in expires. */
    public static void endSessions() {
        synchronized (server.store) {
            server.store.tokens.clear();
        }
    }

    public static JsonObject account(String id) {
        return server.store.accounts.get(id);
    }

    /** A baby of the parent as the save endpoint keeps it. */
    public static JsonObject addBaby(String parentId, String name, String sex, String grade, String birthdayMillis) {
        JsonObject baby = new JsonObject();
        baby.addProperty("parentId", parentId);
        baby.addProperty("name", name);
        baby.addProperty("sex", sex);
        baby.addProperty("grade", grade);
        baby.addProperty("birthday", birthdayMillis);
        baby.addProperty("avatar", "");
        return server.store.addRow("babies", baby);
    }

    public static List<JsonObject> rows(String kind) {
        synchronized (server.store) {
            return server.store.rows(kind);
        }
    }

    public static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive there), for up to 5 s. */
    public static void waitFor(BooleanSupplier condition) {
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
