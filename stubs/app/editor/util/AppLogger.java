// Stand-in for the Qiniu SDK logger; the other spellings of it extend this class.
package app.editor.util;

import android.util.Log;

public class AppLogger {
    public static final AppLogger MEDIA_FILE = new AppLogger("MediaFile");
    public static final AppLogger EDITOR_CORE = new AppLogger("EditorCore");
    public static final AppLogger EDITOR_VIEW = new AppLogger("EditorView");
    public static final AppLogger AUDIO_PLAYER = new AppLogger("AudioPlayer");
    public static final AppLogger INSTANCE = new AppLogger("Sdk");
    public static final AppLogger editor = EDITOR_CORE;
    public static final AppLogger editorLogger = EDITOR_CORE;
    public static final AppLogger filterLogger = new AppLogger("Filter");
    public static final AppLogger mvLog = new AppLogger("Mv");
    public static final AppLogger trimmer = new AppLogger("Trimmer");
    public static final AppLogger recorder = new AppLogger("Recorder");
    public static final AppLogger camera = new AppLogger("Camera");

    public final String name;

    public AppLogger(String name) {
        this.name = name;
    }

    public void i(String tag, String msg) {
        Log.i(tag, "[" + name + "] " + msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, "[" + name + "] " + msg);
    }

    public void info(String tag, String msg) {
        i(tag, msg);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, "[" + name + "] " + msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, "[" + name + "] " + msg);
    }

    public void error(String tag, String msg) {
        e(tag, msg);
    }
}
