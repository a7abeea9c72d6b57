// Stand-in for the Qiniu SDK licence state (R8 name): d(feature) and f() ask the one AuthChecker.
package e.u.a.a.c.f0;

import app.recorder.core.AuthChecker;

public class v extends AuthChecker {
    public boolean d(c_2 feature) {
        return isAuthorized(feature);
    }

    public boolean f() {
        return isAuthorized(null);
    }

    public static class a_2 {
        public static final v a = (v) AuthChecker.INSTANCE;
    }
}
