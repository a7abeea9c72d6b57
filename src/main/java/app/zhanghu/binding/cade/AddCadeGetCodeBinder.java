/*
 * Binds the add-cade get-code screen, storing the phone TextView, the re-get button and the
 * PhoneCode input on the activity. The re-get tap is gated on the activity's countdownSeconds.
 * When allowed, it posts message 1 to countdownHandler, the same handler to which the code
 * callbacks later post message 2.
 */
package app.zhanghu.binding.cade;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyAddCadeGetCodeActivity;
import com.ralteto.app.activities.tools.code.PhoneCode;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class AddCadeGetCodeBinder<T extends MyAddCadeGetCodeActivity> extends HeaderBinding<T> {

    public AddCadeGetCodeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.add_cade_getcode_phone, "field 'addCadeGetcodePhone'");
        target.addCadeGetcodePhone = finder.castView(view, R.id.add_cade_getcode_phone, "field 'addCadeGetcodePhone'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks this id, so the layout and this
        // binder must change together.
        view = finder.findRequiredView(source, R.id.add_cade_getcode_reget, "field 'addCadeGetcodeReget' and method 'onViewClicked'");
        target.addCadeGetcodeReget = finder.castView(view, R.id.add_cade_getcode_reget, "field 'addCadeGetcodeReget'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // At exactly 60 a new countdown starts one second later; any other value leaves
                // the running one alone and only shows a wait toast.
                if (target.countdownSeconds == 60) {
                    target.countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    Toast.makeText(target, "请稍后获取验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.add_cade_getcode_edit_one, "field 'addCadeGetcodeEditOne'");
        target.addCadeGetcodeEditOne = finder.castView(view, R.id.add_cade_getcode_edit_one, "field 'addCadeGetcodeEditOne'", PhoneCode.class);
    }

}
