// Stand-in for the Qiniu SDK licence state. It makes no key and never stores Authorized; the
// vendor's licence server can't be had, so no check runs and the state stays UnCheck.
package app.recorder.core;

public class AuthChecker {
    public static final AuthChecker INSTANCE = new e.u.a.a.c.f0.v();
    public static final AuthChecker instance = INSTANCE;

    public volatile AuthState state = AuthState.UnCheck;

    /**
     * Every feature is refused once the licence check has refused this app (UnAuthorized). The
     * SDK's check maps a failed server call to UnCheck rather than to a refusal, and with no
     * server to ask the state stays UnCheck, which does not refuse.
     */
    public boolean isAuthorized(Object feature) {
        return state != AuthState.UnAuthorized;
    }

    public enum AuthState { UnCheck, Authorized, UnAuthorized }

    public static class Holder {
        public static final AuthChecker instance = AuthChecker.INSTANCE;
        public static final AuthChecker INSTANCE = AuthChecker.INSTANCE;
    }
}
