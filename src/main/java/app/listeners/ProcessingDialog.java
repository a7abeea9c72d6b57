/*
 * A spinner dialog with a fixed message that the back key can cancel but an outside touch cannot.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;

public class ProcessingDialog extends ProgressDialog {
	
	
	public ProcessingDialog(Context context) {
		super(context);
		setMessage("处理中...");
		setMax(100);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
	}
	
	@Override
	public void cancel() {
		super.cancel();
		// Progress resets to 0 after closing, so the next show starts from zero.
		this.setProgress(0);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		this.setProgress(0);
	}
}
