/*
 * On click, has CommonUtils show the keyboard for the phone code's edit text after a delay, using
 * the code's context.
 */
package app.listeners.code;

import android.view.View;

import com.ralteto.app.activities.tools.code.PhoneCode;

import app.listeners.CommonUtils;

public class PhoneCodeSendListener implements View.OnClickListener {
	public final PhoneCode code;
	
	public PhoneCodeSendListener(PhoneCode code) {
		this.code = code;
	}
	
	@Override
	public void onClick(View view) {
		CommonUtils.getInstance().showKeyboardDelayed(code.context, code.codeEditText);
	}
}
