package apiserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.listeners.AppPreferences;

/** Shared by the home and discovery tests: the server, a logged-in parent, waiting for answers, and the texts a view shows. */
public final class HomeSupport {
    public static ApiServer server;

    private HomeSupport() {
    }

    public static void start() {
        server = ApiServer.start(0);
        ApiServer.useForApp(server);
    }

    public static void stop() {
        server.stop();
    }

    /** Each test starts without the preferences file that an earlier test's application used. */
    public static void freshPreferences() {
        AppPreferences.instance = null;
    }

    /** Registers a parent on the server and saves token and user id the way the log-in screens do. */
    public static String logIn(Context context, String phone) {
        JsonObject account = server.store.newAccount(phone);
        String id = Store.str(account, "id");
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString(context, prefs.token, server.store.newToken(id));
        prefs.putString(context, prefs.userId, id);
        return id;
    }

    /** The keywords the server holds for the account. */
    public static List<String> searches(String accountId) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : server.store.rows("searches")) {
            if (Store.str(r, "accountId").equals(accountId)) {
                out.add(Store.str(r, "keyword"));
            }
        }
        return out;
    }

    /**
     * Lets the main looper run, its clock moving with the real one, until the condition holds (HTTP
     * answers and the screens' delayed messages arrive there), for up to 5 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the view, then lets the main looper run the frame, as a user's next tap would wait for it. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every non-empty text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of every row the list's adapter makes, row by row joined with "|". */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.join("|", texts(adapter.getView(i, null, list))));
        }
        return out;
    }
}
