// Stand-in for the Qiniu SDK licence state. The vendor's licence server can't be had, so the
// check always refuses: it makes no key and never stores Authorized.
package app.recorder.core;

public class AuthChecker {
    public static final AuthChecker INSTANCE = new e.u.a.a.c.f0.v();
    public static final AuthChecker instance = INSTANCE;

    public volatile AuthState state = AuthState.UnCheck;

    /** A feature passes only with a granted licence, which no server here can give. */
    public boolean isAuthorized(Object feature) {
        return state == AuthState.Authorized;
    }

    public enum AuthState { UnCheck, Authorized, UnAuthorized }

    public static class Holder {
        public static final AuthChecker instance = AuthChecker.INSTANCE;
        public static final AuthChecker INSTANCE = AuthChecker.INSTANCE;
    }
}
