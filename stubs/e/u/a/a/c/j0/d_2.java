// Stand-in for the Qiniu SDK loggers (R8 name): a, b, d log at info, warning and error level.
package e.u.a.a.c.j0;

import android.util.Log;

public class d_2 {
    public static final d_2 c = new d_2("Auth");
    public static final d_2 d = new d_2("Recorder");
    public static final d_2 e_4 = new d_2("Editor");
    public static final d_2 f = new d_2("Camera");
    public static final d_2 g = new d_2("Filter");
    public static final d_2 k = new d_2("Player");
    public static final d_2 l = new d_2("Section");
    public static final d_2 p = new d_2("Transcoder");

    public final String name;

    public d_2(String name) {
        this.name = name;
    }

    public void a(String tag, String msg) {
        Log.i(tag == null ? name : tag, msg);
    }

    public void b(String tag, String msg) {
        Log.w(tag == null ? name : tag, msg);
    }

    public void d(String tag, String msg) {
        Log.e(tag == null ? name : tag, msg);
    }
}
