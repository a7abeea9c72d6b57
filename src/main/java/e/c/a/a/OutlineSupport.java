package e.c.a.a;

import android.widget.EditText;
import android.widget.TextView;

import util.log.LogUtils;

/**
 * R8's outline support: the shared string and log helpers under their short names (see LogUtils).
 */
public class OutlineSupport extends LogUtils {
    /** Logs msg followed by value under tag. */
    public static void z(String msg, Object value, String tag) { log(msg, value, tag); }

    /** Logs the message begun in builder, followed by the error's message. */
    public static void w(Throwable e, StringBuilder builder, String tag) { logError(e, builder, tag); }

    public static StringBuilder o(String text) { return newBuilder(text); }

    public static String k(StringBuilder builder, Object first, Object second) { return concat(builder, first, second); }

    public static void y(Object first, Object second, TextView view) { setJoinedText(first, second, view); }

    public static void B(Object first, Object second, Object third, TextView view) {
        view.setText(String.valueOf(first) + second + third);
    }

    public static String T(EditText edit) { return textOf(edit); }

    public static String c(String text, int lengthChange, int begin) { return cut(text, lengthChange, begin); }
}
