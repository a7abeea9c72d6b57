/*
 * Holds the code entry activity as a LoginCode.LoginInputListener; it declares no overrides, so it
 * uses only what the interface itself supplies.
 */
package app.ui.login;

import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.ralteto.app.activities.tools.code.LoginCode;

public class GetCodeListener implements LoginCode.LoginInputListener {

    public final LoginPhoneGetCodeActivity activity;

    public GetCodeListener(LoginPhoneGetCodeActivity activity) {
        this.activity = activity;
    }
}
