/*
 * Shows the soft keyboard for the ZhiFuCode edit text with flags 0, unlike the SHOW_FORCED used
 * for the login code.
 */
package app.listeners.code;

import com.ralteto.app.activities.tools.code.ZhiFuCode;

public class ZhiFuCodeFocusRunnable implements Runnable {
	public final ZhiFuCode code;
	
	public ZhiFuCodeFocusRunnable(ZhiFuCode code) {
		this.code = code;
	}
	
	@Override
	public void run() {
		this.code.inputMethodManager.showSoftInput(this.code.codeEditText, 0);
	}
}
