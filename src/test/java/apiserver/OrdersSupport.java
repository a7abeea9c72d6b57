/*
 * Helpers for the order, coupon, favourite and message tests. start brings up an ApiServer on port
 * 0 and points the app at it, and logIn puts a fresh account's token, id and phone into
 * AppPreferences. createOrder and call then reach the server over HTTP with that token in the
 * x-access-token header. markPaid and rows work on the server's Store under its lock, and row
 * forces a ListView to lay out so adapter rows can be inspected. waitFor pumps the main looper,
 * since the app's HTTP callbacks are delivered there. start must run before any other method, and
 * stop after the tests.
 */
package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.listeners.AppPreferences;

/** Shared by the order, coupon, favourite and message tests: the server, a signed-in parent, orders made through the server, and waiting for answers. */
public final class OrdersSupport {
    public static ApiServer server;

    private OrdersSupport() {
    }

    public static void start() {
        // Started on port 0; every request here builds its URL from baseUrl() rather than a fixed
        // port.
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    public static void stop() {
        server.stop();
    }

    /** A new account with a live session, saved into the app's preferences the way log-in does; returns its token. */
    public static String logIn(Context context, String phone) {
        String id = Store.str(server.store.newAccount(phone), "id");
        String token = server.store.newToken(id);
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.token, token);
        prefs.putString(context, prefs.userId, id);
        prefs.putString(context, prefs.loginPhone, phone);
        return token;
    }

    /** An order of the set meal, made through the server's createOrder endpoint with the parent's token. */
    public static JsonObject createOrder(String token, String setMealId, String childName) throws Exception {
        // The JSON is built by string concatenation, so setMealId and childName must not contain
        // quotes or backslashes; childId is always "1".
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/api/createOrder")
                .header("x-access-token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"setMealId\":\"" + setMealId + "\",\"childId\":\"1\",\"childName\":\"" + childName + "\"}"))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The reply is an envelope whose data.id names the new order, and the order is read
            // back from the Store by that id. A reply without data throws here.
            JsonObject body = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            return server.store.rowById("orders", body.getAsJsonObject("data").get("id").getAsString());
        }
    }

    /** Calls one endpoint as the parent (e.g. "receiveCoupon?couponId=7001"), the way the detail screens do. */
    public static void call(String token, String pathAndQuery) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/api/" + pathAndQuery)
                .header("x-access-token", token).build();
        // The response is closed unread; callers check the effect in the Store, not in the reply.
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }

    /** The server's own bookkeeping of a confirmed payment. */
    public static void markPaid(JsonObject order) throws Exception {
        synchronized (server.store) {
            // Locked like every other Store access here, because the server handles HTTP requests
            // on its own threads.
            OrderApi.markPaid(server.store, order);
        }
    }

    /** The first set meal of the catalog's first course. */
    public static String firstSetMealId() {
        // Reads the seed catalog; this throws if there is no course or the first course has no set
        // meals.
        JsonObject course = server.store.seed("courses").get(0);
        return Store.str(course.getAsJsonArray("courseSetMeals").get(0).getAsJsonObject(), "id");
    }

    /** A copy of the server's rows, so that reading it races no server thread. */
    public static List<JsonObject> rows(String kind) {
        synchronized (server.store) {
            // The copy is made inside the lock, so later iteration does not see rows the server
            // adds in the meantime.
            return new ArrayList<>(server.store.rows(kind));
        }
    }

    public static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    /** Lays the list out so that its adapter's rows exist as child views. */
    public static View row(ListView list, int index) {
        // ListView creates child views only during layout, so the list is measured and laid out at
        // a fixed 1080 by 4000 pixels first. Rows that do not fit in that height are never
        // created, and getChildAt returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Converts an adapter position into a child index: header views come first, and only rows
        // from the first visible one onward are children. For example, with one header and first
        // visible position 0, index 2 gives child 3.
        return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive there), for up to 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 250 rounds of a 20 ms sleep plus one looper idle make about 5 s. The condition is
        // checked before each round, so a condition that already holds costs no wait.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling rather than ending early.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if time ran out before the condition held.
        assertTrue(condition.getAsBoolean());
    }
}
