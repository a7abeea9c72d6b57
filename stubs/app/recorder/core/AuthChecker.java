// Stand-in for the Qiniu SDK licence state. Nothing here grants a licence: only a refusal
// (UnAuthorized) is ever stored, and a refused licence refuses every feature.
package app.recorder.core;

public class AuthChecker {
    public static final AuthChecker INSTANCE = new e.u.a.a.c.f0.v();
    public static final AuthChecker instance = INSTANCE;

    public volatile AuthState state = AuthState.UnCheck;

    /**
     * A feature is refused once the licence check has refused this app. The check itself runs
     * against the vendor's server, which nothing here contacts, so the state stays unchecked.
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
