/*
 * On click, has CommonUtils show the keyboard for the login code's edit text after a delay, using
 * the code's context.
 */
package app.listeners.code;

import android.view.View;

import com.ralteto.app.activities.tools.code.LoginCode;

import app.listeners.CommonUtils;

public class LoginSendCodeListener implements View.OnClickListener {
	public final LoginCode code;
	
	public LoginSendCodeListener(LoginCode code) {
		this.code = code;
	}
	
	@Override
	public void onClick(View view) {
		CommonUtils.getInstance().showKeyboardDelayed(code.context, code.codeEditText);
	}
}
