/*
 * Makes the delete key remove the last phone code entry and redraw the display.
 */
package app.listeners.code;

import android.view.KeyEvent;
import android.view.View;

import com.ralteto.app.activities.tools.code.PhoneCode;

public class PhoneCodeKeyListener implements View.OnKeyListener {
	public final PhoneCode code;
	
	public PhoneCodeKeyListener(PhoneCode code) {
		this.code = code;
	}
	
	@Override
	public boolean onKey(View view, int code, KeyEvent keyEvent) {
		// Only a delete key-down with a non-empty list is consumed; anything else returns false,
		// so the view handles it normally.
		if (code == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && this.code.codeList.size() > 0) {
			this.code.codeList.remove(this.code.codeList.size() - 1);
			PhoneCode.refreshDisplay(this.code);
			return true;
		} else {
			return false;
		}
	}
}
