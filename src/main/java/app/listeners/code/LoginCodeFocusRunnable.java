/*
 * Shows the soft keyboard for the login code's edit text using SHOW_FORCED, where
 * PhoneCodeFocusRunnable and ZhiFuCodeFocusRunnable pass 0.
 */
package app.listeners.code;

import android.view.inputmethod.InputMethodManager;

import com.ralteto.app.activities.tools.code.LoginCode;

public class LoginCodeFocusRunnable implements Runnable {
	public final LoginCode code;
	
	public LoginCodeFocusRunnable(LoginCode code) {
		this.code = code;
	}
	
	@Override
	public void run() {
		this.code.inputMethodManager.showSoftInput(this.code.codeEditText, InputMethodManager.SHOW_FORCED);
	}
}
