/*
 * Runs an authorization check, reading an app id from the checker's context and querying a remote
 * HTTPS endpoint with it. The result is stored in the checker's shared state field. An
 * AuthResultNotifier is then posted to the main looper so the callback runs on the main thread. A
 * 200 response also hands the response body to the checker for parsing.
 */
package app.recorder.core;

import android.os.Handler;
import android.os.Looper;

import app.listeners.statusbar.StatusBarUtils;
import app.editor.IntListener;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class AuthCheckTask implements Runnable {
    public final AuthChecker checker;
    public final IntListener callback;

    public AuthCheckTask(AuthChecker checker, IntListener callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void run() {
        String appId = "";
        if (this.checker.context != null) {
            appId = StatusBarUtils.getAppId(this.checker.context);
        }
        // When the context is null or no id comes back, no request is made and the callback is
        // never invoked.
        if (!"".equals(appId)) {
            String url = "https://shortvideo.qiniuapi.com/v1/zeus?appid=" + appId;
            try {
                HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == 200) {
                    checker.state = AuthChecker.AuthState.Authorized;
                    this.checker.parseResponse(connection.getInputStream());
                } else {
                    // 401 maps to UnAuthorized; any other non-200 code, such as 500, sets UnCheck,
                    // which the notifier reports as -1.
                    checker.state = code == 401 ? AuthChecker.AuthState.UnAuthorized : AuthChecker.AuthState.UnCheck;
                }
                if (this.callback != null) {
                    new Handler(Looper.getMainLooper()).post(new AuthResultNotifier(this.checker, this.callback));
                }
            } catch (IOException e) {
                // The state is not reset here, so the notifier reports whatever the checker held
                // before; if parsing failed after a 200, that is still Authorized.
                if (this.callback != null) {
                    new Handler(Looper.getMainLooper()).post(new AuthResultNotifier(this.checker, this.callback));
                }
                e.printStackTrace();
            }
        }
    }
}
