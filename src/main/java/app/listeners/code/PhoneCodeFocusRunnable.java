/*
 * Shows the soft keyboard for the phone code's edit text with flags 0, unlike the SHOW_FORCED used
 * for the login code.
 */
package app.listeners.code;

import com.ralteto.app.activities.tools.code.PhoneCode;

public class PhoneCodeFocusRunnable implements Runnable {
	public final PhoneCode code;
	
	public PhoneCodeFocusRunnable(PhoneCode code) {
		this.code = code;
	}
	
	@Override
	public void run() {
		this.code.inputMethodManager.showSoftInput(this.code.codeEditText, 0);
	}
}
