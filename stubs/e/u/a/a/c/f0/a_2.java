// Stand-in for the Qiniu SDK error reporter (R8 name): keeps the last code and logs it.
package e.u.a.a.c.f0;

import android.util.Log;

public class a_2 {
    public volatile int lastError;

    public void b(int code) {
        lastError = code;
        Log.e("ErrorReporter", "error code: " + code);
    }

    public static class d_2 {
        public static final a_2 a = new a_2();
    }
}
