/*
 * Static helpers for Robolectric tests of the detail and sign-up screens. start runs an ApiServer
 * and points the app at it. Tests then seed it with logIn and addRow, read it back with rows, and
 * drive the UI with waitFor, dialogView, row and tapRow. server is one static field, so start must
 * run before any other helper and stop after the last.
 */
package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import app.listeners.AppPreferences;

/** Shared by the detail and sign-up tests: the server, a logged-in parent, its rows, waiting for answers, dialog rows. */
public final class DetailsSupport {
    public static ApiServer server;

    private DetailsSupport() {
    }

    public static void start() {
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    public static void stop() {
        server.stop();
    }

    /** Each test starts without the preferences an earlier test's application wrote. */
    public static void freshPreferences() {
        AppPreferences.instance = null;
    }

    /** Registers a parent and saves token, user id and phone the way the log-in screens do; returns the id. */
    public static String logIn(Context context, String phone) {
        JsonObject account = server.store.newAccount(phone);
        String id = Store.str(account, "id");
        AppPreferences prefs = AppPreferences.getInstance();
        // The token comes from the store's own newToken(id), so the server accepts it for this
        // account.
        prefs.putString(context, prefs.token, server.store.newToken(id));
        prefs.putString(context, prefs.userId, id);
        prefs.putString(context, prefs.loginPhone, phone);
        return id;
    }

    /** A row written straight into the server's state (e.g. a baby or a received coupon). */
    public static JsonObject addRow(String kind, String... keyValues) {
        JsonObject row = new JsonObject();
        // The arguments come as key, value pairs: ("childId", "7", "kind", "x") gives two
        // properties, and an odd count throws at the unpaired key.
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        // Holds the store's monitor, the same lock the other support classes take around store
        // access.
        synchronized (server.store) {
            return server.store.addRow(kind, row);
        }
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
        // Up to 250 rounds of 20 ms, about 5 s, and the loop ends as soon as the condition holds.
        // The sleep gives server threads time to answer, and idle runs whatever has reached the
        // main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still doesn't hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** The view of the dialog shown last, or null without a dialog. */
    public static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.findViewById(id);
    }

    /** The row view of a list at position, as its adapter builds it (its own click listeners included). */
    public static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a new row rather than reuse one.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row of a list the way a touch does. */
    public static void tapRow(AdapterView<?> list, int position) {
        // The position also serves as the row id.
        list.performItemClick(row(list, position), position, position);
    }
}
