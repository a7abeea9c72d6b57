// Stand-in for AndroidX core ViewPropertyAnimatorListenerAdapter under its obfuscated spelling b.h.l.u (a/b/c = start/end/cancel).
package b.h.l;

import android.view.View;

public class u {
    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }
}
