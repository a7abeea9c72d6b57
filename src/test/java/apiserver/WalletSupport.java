/*
 * Helpers for the wallet tests, run as the seed owner of institution 558. logIn reuses or creates
 * the account for a phone and saves a fresh session in AppPreferences. paidOrder writes a paid
 * 99-yuan order for 558 straight into the Store, and paidIn adds up such orders for comparison in
 * tests. dialogView and click reach into shown dialogs and drive their views, and waitFor pumps
 * the main looper until HTTP answers have been handled. Store work is done under the Store's lock.
 */
package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.listeners.AppPreferences;

/** Shared by the wallet tests: the server, a signed-in institution owner, paid orders, and waiting for HTTP answers. */
public final class WalletSupport {
    /** The seed's institution 558 is run by this phone. */
    public static final String OWNER = "13800000000";
    public static ApiServer server;

    private WalletSupport() {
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
        synchronized (server.store) {
            JsonObject account = server.store.accountByPhone(phone);
            // An existing account such as OWNER is reused, so its seed data stays attached; only a
            // phone with no account gets a new one.
            if (account == null) {
                account = server.store.newAccount(phone);
            }
            String id = Store.str(account, "id");
            AppPreferences prefs = AppPreferences.getInstance();
            prefs.prefs = null;
            // Each call issues a new token; earlier tokens for the same id are not removed here.
            prefs.putString(context, prefs.token, server.store.newToken(id));
            prefs.putString(context, prefs.userId, id);
            prefs.putString(context, prefs.loginPhone, phone);
            return id;
        }
    }

    /** An order of set meal 5001 (99 yuan, institution 558) by a parent, which the test itself marks paid. */
    public static JsonObject paidOrder() throws Exception {
        synchronized (server.store) {
            Store st = server.store;
            // Builds a phone as "139", then the new id without its first character, then "000".
            // For example, if newId returned "12345" the phone would be 1392345000.
            JsonObject parent = st.newAccount("139" + st.newId().substring(1) + "000");
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "NO" + st.newId());
            order.addProperty("paymentAccountId", Store.str(parent, "id"));
            order.addProperty("setMealId", "5001");
            order.addProperty("businessId", "558");
            order.addProperty("businessName", "启航学科辅导中心");
            order.addProperty("commodityName", "小学数学思维课");
            order.addProperty("commodityAmount", 99);
            order.addProperty("platformDiscountAmount", 0);
            // The paid amount equals the commodity amount because the platform discount is 0, so
            // paidIn counts 99 for this order.
            order.addProperty("paidInAmount", 99);
            // The row is added to orders before markPaid is called on it.
            st.addRow("orders", order);
            OrderApi.markPaid(st, order);
            return order;
        }
    }

    /** What institution 558's paid orders add up to (paid amount and platform discount): all of them, or those not yet withdrawn. */
    public static double paidIn(boolean withdrawableOnly) {
        double sum = 0;
        for (JsonObject o : rows("orders")) {
            // Counts only orders of 558 whose paymentStatus is "2". With withdrawableOnly it also
            // skips orders with a non-empty withdrawNo. For example, with two paid 99 orders, one
            // of them withdrawn, paidIn(false) is 198 and paidIn(true) is 99.
            if ("558".equals(Store.str(o, "businessId")) && "2".equals(Store.str(o, "paymentStatus"))
                    && !(withdrawableOnly && !Store.str(o, "withdrawNo").isEmpty())) {
                // The platform discount is added back, so a discounted order counts as paid amount
                // plus discount.
                sum += Store.num(o, "paidInAmount") + Store.num(o, "platformDiscountAmount");
            }
        }
        return sum;
    }

    public static List<JsonObject> rows(String kind) {
        synchronized (server.store) {
            return server.store.rows(kind);
        }
    }

    public static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    /** The view with this id in the dialog shown last that holds one. */
    public static View dialogView(int id) {
        // Searches from the newest dialog backward and skips dialogs that are no longer showing,
        // so a closed dialog with the same layout is never returned.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        // An AssertionError, so a missing view shows up as a test failure naming the id.
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Clicks the view, then lets the main looper run (the bound click handlers take one click per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive there), for up to 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls up to 250 times, 20 ms apart, idling the main looper after each sleep.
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
