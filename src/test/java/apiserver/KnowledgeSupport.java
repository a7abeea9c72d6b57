package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.listeners.AppPreferences;

/** Shared by the knowledge and course-table tests: the server, a signed-in parent, and what the server holds. */
public final class KnowledgeSupport {
    public static ApiServer server;

    private KnowledgeSupport() {
    }

    public static void start() {
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    /** Stops the server and drops the preferences the singleton holds, so later tests start signed out. */
    public static void stop() {
        server.stop();
        AppPreferences.instance = null;
    }

    /** A new parent account with a live session, saved in the app's preferences the way log-in does; returns its id. */
    public static String signIn(Context context, String phone) {
        synchronized (server.store) {
            String id = Store.str(server.store.newAccount(phone), "id");
            AppPreferences prefs = AppPreferences.getInstance();
            prefs.putString(context, prefs.token, server.store.newToken(id));
            prefs.putString(context, prefs.userId, id);
            return id;
        }
    }

    public static void signOut(Context context) {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.token, "");
        prefs.putString(context, prefs.userId, "");
    }

    /** The rows of a kind the server holds, e.g. "comments". */
    public static List<JsonObject> rows(String kind) {
        synchronized (server.store) {
            return new java.util.ArrayList<>(server.store.rows(kind));
        }
    }

    public static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    /** A child of the parent; returns its id. */
    public static String child(String parentId, String name) {
        synchronized (server.store) {
            JsonObject baby = new JsonObject();
            baby.addProperty("parentId", parentId);
            baby.addProperty("name", name);
            baby.addProperty("sex", "1");
            baby.addProperty("grade", "一年级");
            baby.addProperty("birthday", String.valueOf(System.currentTimeMillis() - 6L * 365 * 24 * 3600 * 1000));
            return Store.str(server.store.addRow("babies", baby), "id");
        }
    }

    /** A child of the parent with a paid "体验套餐" (set meal 5001) and one lesson at midnight today (held, so it may be rated); returns the lesson. */
    public static JsonObject childWithLessonToday(String parentId, String name) {
        synchronized (server.store) {
            Store st = server.store;
            String childId = child(parentId, name);
            JsonObject order = new JsonObject();
            order.addProperty("paymentAccountId", parentId);
            order.addProperty("paymentStatus", "2");
            order.addProperty("childId", childId);
            order.addProperty("childName", name);
            order.addProperty("setMealId", "5001");
            order.addProperty("setMealName", "体验套餐");
            st.addRow("orders", order);
            return lesson(childId, name, LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
    }

    /** A lesson of set meal 5001 for the child, beginning at the given time (ms). */
    public static JsonObject lesson(String childId, String name, long begin) {
        synchronized (server.store) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("setMealId", "5001");
            lesson.addProperty("setMealName", "体验套餐");
            lesson.addProperty("scheduleCourseId", "1269810503286091778");
            lesson.addProperty("studentId", childId);
            lesson.addProperty("studentName", name);
            lesson.addProperty("teachName", "李老师");
            lesson.addProperty("classTime", "每周六 9:00");
            lesson.addProperty("courseBeginTime", begin);
            lesson.addProperty("courseEndTime", begin + 90 * 60 * 1000);
            return server.store.addRow("lessons", lesson);
        }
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
