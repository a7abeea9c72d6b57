/*
 * Moves ZhiFuCode characters from an edit text into code.codeList and redraws the display after
 * each one.
 */
package app.listeners.code;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralteto.app.activities.tools.code.ZhiFuCode;

public class ZhiFuCodeInputWatcher implements TextWatcher {
	public final ZhiFuCode code;
	
	public ZhiFuCodeInputWatcher(ZhiFuCode code) {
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
		if (editable != null && editable.length() > 0) {
			// Clearing the field fires this watcher again with empty text, which the length check
			// ignores; once six entries exist, new input is cleared and dropped.
			this.code.codeEditText.setText("");
			if (this.code.codeList.size() < 6) {
				this.code.codeList.add(editable.toString());
				ZhiFuCode.refreshDisplay(this.code);
			}
		}
	}
}
