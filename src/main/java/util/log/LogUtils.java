/*
 * Static helpers that the screens call for logging and text building. Each alias delegates to one
 * base method, so changing log, logError, newBuilder, concat, setJoinedText or cut changes every
 * name that calls it. The logging helpers write through android.util.Log at info or error level.
 * The builder helpers append to the caller's own StringBuilder and return that same builder rather
 * than a copy.
 */
package util.log;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import app.data.model.CourseRecord;

/**
 * The small string and log helpers that the screens share: a message logged under a tag, an
 * error logged after the message that begins in a builder, builders, joined texts and the text
 * of an input field. The several names of one helper do the same thing.
 */
public class LogUtils {

    /** Logs msg followed by value under tag. */
    public static void log(String msg, Object value, String tag) {
        // String concatenation renders a null value as "null", so log("count=", null, t) logs
        // "count=null".
        Log.i(tag, msg + value);
    }

    public static void info(String msg, Object value, String tag) { log(msg, value, tag); }
    public static void logInfo(String msg, Object value, String tag) { log(msg, value, tag); }
    public static void logValue(String msg, Object value, String tag) { log(msg, value, tag); }
    public static void logResponse(String msg, Object value, String tag) { log(msg, value, tag); }
    public static void logMessage(String msg, Object value, String tag) { log(msg, value, tag); }
    public static void logConcat(String msg, Object value, String tag) { log(msg, value, tag); }
    public static void logResult(String msg, Object value, String tag) { log(msg, value, tag); }

    /** Logs the builder's text followed by value under tag. */
    public static void logAppended(StringBuilder builder, Object value, String tag) {
        // append changes the caller's builder, so any later use of that builder already holds
        // value.
        Log.i(tag, builder.append(value).toString());
    }

    /** Logs the message begun in builder, followed by the error's message, as an error. */
    public static void logError(Throwable error, StringBuilder builder, String tag) {
        // A null error and an error without a message both append "null"; as in logAppended, the
        // builder stays extended afterwards.
        Log.e(tag, builder.append(error == null ? null : error.getMessage()).toString());
    }

    public static void error(Throwable e, StringBuilder builder, String tag) { logError(e, builder, tag); }
    public static void logException(Throwable e, StringBuilder builder, String tag) { logError(e, builder, tag); }
    public static void logThrowable(Throwable e, StringBuilder builder, String tag) { logError(e, builder, tag); }
    public static void logFailure(Throwable e, StringBuilder builder, String tag) { logError(e, builder, tag); }

    /** A builder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * newBuilder("a", "b") starts with "ab".
     */
    public static StringBuilder newBuilder(String text, String next) { return new StringBuilder(text).append(next); }
    public static StringBuilder builder(String text) { return newBuilder(text); }
    public static StringBuilder builderOf(String text) { return newBuilder(text); }
    public static StringBuilder buildMessage(String text) { return newBuilder(text); }
    public static StringBuilder buildText(String text) { return newBuilder(text); }
    public static StringBuilder format(String text) { return newBuilder(text); }
    public static StringBuilder formatMessage(String text) { return newBuilder(text); }
    public static StringBuilder message(String text) { return newBuilder(text); }
    public static StringBuilder newMessage(String text) { return newBuilder(text); }
    public static StringBuilder prefix(String text) { return newBuilder(text); }
    public static StringBuilder startMessage(String text) { return newBuilder(text); }
    public static StringBuilder withPrefix(String text) { return newBuilder(text); }

    /** Appends every part to builder and returns it. */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        // Each part goes through append(Object), so a null part adds "null", and no separator is
        // put between parts.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends every part to builder and returns the whole text. */
    public static String concat(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) { return concat(builder, parts); }

    public static String joinBuilder(Object... parts) {
        // Starts from an empty builder, so joinBuilder() with no parts returns "" and
        // joinBuilder(1, "x") returns "1x".
        return concat(new StringBuilder(), parts);
    }

    /** Shows first followed by second in view. */
    public static void setJoinedText(Object first, Object second, TextView view) {
        // String.valueOf turns the first + into string concatenation: with first 1 and second 2
        // the view shows "12", not 3, and a null first shows as "null".
        view.setText(String.valueOf(first) + second);
    }

    public static void setPrefixedText(Object prefix, Object text, TextView view) { setJoinedText(prefix, text, view); }

    /** Shows first, second and third joined in view. */
    public static void setJoinedText(Object first, Object second, Object third, TextView view) {
        // Same conversion as the two-part form: ("a", 1, null) shows "a1null".
        view.setText(String.valueOf(first) + second + third);
    }

    /** The text of an input field. */
    public static String textOf(EditText edit) {
        return edit.getText().toString();
    }

    /**
     * text.substring(begin, text.length() + lengthChange): with (-3, 0) a time such as
     * "2020-05-01 10:30:00" loses its seconds.
     */
    public static String cut(String text, int lengthChange, int begin) {
        // The end index counts back from the text's end: "2020-05-01 10:30:00" has length 19, so
        // (-3, 0) takes substring(0, 16). A begin past that end, or a change below minus the
        // length, throws StringIndexOutOfBoundsException.
        return text.substring(begin, text.length() + lengthChange);
    }

    public static String substring(String text, int lengthChange, int begin) { return cut(text, lengthChange, begin); }

    /** Adds record to list and returns a new record for the next entry. */
    public static CourseRecord addAndCreate(List<CourseRecord> list, CourseRecord record) {
        // The list keeps the caller's record object itself; the caller goes on filling the fresh
        // record that is returned.
        list.add(record);
        return new CourseRecord();
    }

    /** A float view, in native byte order, of a direct buffer. */
    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        // order sets the byte order on the given buffer itself, and the float view covers its
        // remaining bytes four at a time, so 10 remaining bytes give 2 floats.
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
