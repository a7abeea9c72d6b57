/*
 * Maps the checker's current auth state to an integer for the listener, run on the main thread
 * after AuthCheckTask has set the state.
 */
package app.recorder.core;

import app.editor.IntListener;

public class AuthResultNotifier implements Runnable {
    public final AuthChecker checker;
    public final IntListener callback;

    public AuthResultNotifier(AuthChecker checker, IntListener callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void run() {
        AuthChecker.AuthState state = this.checker.state;
        if (state == AuthChecker.AuthState.Authorized) {
            this.callback.onProgress(1);
        } else if (state == AuthChecker.AuthState.UnAuthorized) {
            this.callback.onProgress(0);
        } else {
            this.callback.onProgress(-1);
        }
    }
}
