/*
 * Binds the add-cade send-code screen. The input EditText and the send button are stored on the
 * activity. Both the send button and the add_cade_send_code container forward taps, with the
 * tapped view, to the activity's onViewClicked. The container is only type-checked and not stored,
 * so its click listener is its only use here.
 */
package app.zhanghu.binding.cade;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeSendCodeActivity;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class AddCadeSendCodeBinder<T extends MyAddCadeSendCodeActivity> extends HeaderBinding<T> {

	public AddCadeSendCodeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

		View				view;
		view = finder.findRequiredView(source, R.id.add_cade_send_code_edit, "field 'addCadeSendCodeEdit'");
        target.addCadeSendCodeEdit = finder.castView(view,R.id.add_cade_send_code_edit, "field 'addCadeSendCodeEdit'", EditText.class);
		view = finder.findRequiredView(source, R.id.add_cade_send_code_send, "field 'addCadeSendCodeSend' and method 'onViewClicked'");
        target.addCadeSendCodeSend = finder.castView(view, R.id.add_cade_send_code_send, "field 'addCadeSendCodeSend'", TextView.class);
		// Both listeners share one handler, so onViewClicked has to branch on the view it
		// receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
		// Unlike the same id in ZhangHuForgetPassBinder, where it is only type-checked, the
		// container is clickable here.
		view = finder.findRequiredView(source, R.id.add_cade_send_code, "field 'addCadeSendCode' and method 'onViewClicked'");
        finder.castView(view,R.id.add_cade_send_code, "field 'addCadeSendCode'", RLinearLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
    }
}
