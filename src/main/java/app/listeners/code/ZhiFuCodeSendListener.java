/*
 * On click, has CommonUtils show the keyboard for the ZhiFuCode edit text after a delay, using
 * that code's context.
 */
package app.listeners.code;

import android.view.View;

import com.ralteto.app.activities.tools.code.ZhiFuCode;

import app.listeners.CommonUtils;

public class ZhiFuCodeSendListener implements View.OnClickListener {
	public final ZhiFuCode code;
	
	public ZhiFuCodeSendListener(ZhiFuCode code) {
		this.code = code;
	}
	
	@Override
	public void onClick(View view) {
		CommonUtils.getInstance().showKeyboardDelayed(this.code.context, this.code.codeEditText);
	}
}
