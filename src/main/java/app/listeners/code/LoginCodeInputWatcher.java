/*
 * Moves login code characters from an edit text into code.codeList and redraws the code display
 * after each one.
 */
package app.listeners.code;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralteto.app.activities.tools.code.LoginCode;

public class LoginCodeInputWatcher implements TextWatcher {
	public final LoginCode code;
	
	public LoginCodeInputWatcher(LoginCode code) {
		this.code = code;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		// move each typed digit into the code list, up to six
		if (editable != null && editable.length() > 0) {
			// Clearing the field fires this watcher again with empty text, which the length check
			// ignores; once six entries exist, new input is cleared and dropped.
			this.code.codeEditText.setText("");
			if (code.codeList.size() < 6) {
				code.codeList.add(editable.toString());
				LoginCode.refreshDisplay(code);
			}
		}
	}
}
