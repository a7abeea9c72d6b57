/*
 * Test helpers for the my-tab screens that work on StartSupport's running server. logIn creates an
 * account and a token in the server's Store and writes both into AppPreferences, so the app's next
 * requests carry that session. The other methods read or change the Store directly. Calls on
 * shared Store collections lock the Store object itself, the same lock OrdersSupport and the other
 * helpers take.
 */
package apiserver;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.List;

import app.listeners.AppPreferences;

/** Shared by the my-tab tests (with StartSupport's server and waiting): a signed-in parent and the rows the server holds. */
public final class MyTabSupport {
    private MyTabSupport() {
    }

    /**
     * Every method goes through this, so StartSupport.start must have run first; before that,
     * server is null and each call throws NullPointerException.
     */
    static Store store() {
        return StartSupport.server.store;
    }

    /** A new account with a live session, saved into the app's preferences the way log-in does; returns its id. */
    public static String logIn(Context context, String phone) {
        JsonObject account = store().newAccount(phone);
        String id = Store.str(account, "id");
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.token, store().newToken(id));
        prefs.putString(context, prefs.userId, id);
        return id;
    }

    /** The server forgets every session, as when a log-in expires. */
    public static void endSessions() {
        // Clears under the Store's lock; afterwards the token logIn saved no longer matches any
        // session.
        synchronized (store()) {
            store().tokens.clear();
        }
    }

    public static JsonObject account(String id) {
        return store().accounts.get(id);
    }

    /** A baby of the parent as the save endpoint keeps it. */
    public static JsonObject addBaby(String parentId, String name, String sex, String grade, String birthdayMillis) {
        JsonObject baby = new JsonObject();
        baby.addProperty("parentId", parentId);
        baby.addProperty("name", name);
        baby.addProperty("sex", sex);
        baby.addProperty("grade", grade);
        baby.addProperty("birthday", birthdayMillis);
        // The avatar is stored as an empty string rather than left out of the row.
        baby.addProperty("avatar", "");
        return store().addRow("babies", baby);
    }

    public static List<JsonObject> rows(String kind) {
        synchronized (store()) {
            // Only the lookup is locked; reading the returned list afterwards happens outside the
            // lock.
            return store().rows(kind);
        }
    }

    public static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }
}
