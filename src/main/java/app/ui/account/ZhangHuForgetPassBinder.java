/*
 * Binds the forget-password screen. The phone EditText and the send button are stored on the
 * activity, while the add_cade_send_code layout is only looked up and type-checked. Tapping send
 * hands the typed phone number to MyZhangHuForgetCodeActivity, which is opened for a result.
 */
package app.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuForgetCodeActivity;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuForgetPassActivity;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ZhangHuForgetPassBinder<T extends MyZhangHuForgetPassActivity> extends HeaderBinding<T> {

	public ZhangHuForgetPassBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

		View				view;
		view = finder.findRequiredView(source, R.id.zhanghu_forget_pass_phone, "field 'zhanghuForgetPassPhone'");
        target.zhanghuForgetPassPhone =	finder.castView(view,R.id.zhanghu_forget_pass_phone, "field 'zhanghuForgetPassPhone'", EditText.class);
		view = finder.findRequiredView(source, R.id.add_cade_send_code, "field 'addCadeSendCode'");
        finder.castView(view, R.id.add_cade_send_code, "field 'addCadeSendCode'", RLinearLayout.class);
		view = finder.findRequiredView(source, R.id.zhanghu_forget_pass_send, "field 'zhanghuForgetPassSend' and method 'onViewClicked'");
        target.zhanghuForgetPassSend = finder.castView(view,R.id.zhanghu_forget_pass_send, "field 'zhanghuForgetPassSend'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
						// The text is read at tap time, not at bind time, so it holds whatever the
						// user typed last; it is passed on without any check.
						String phone = target.zhanghuForgetPassPhone.getText().toString();

						Intent intent = new Intent(target,  MyZhangHuForgetCodeActivity.class);
						intent.putExtra("phone", phone);
						// Request code 68 is the value the activity's result handler sees when the
						// code screen returns.
						target.startActivityForResult(intent, 68);
					}
			});
    }
}
