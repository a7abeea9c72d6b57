/*
 * Binds the forget-code screen's views onto its activity after the shared header binding, and
 * wires the re-get button to the activity's timer handler. The phone view is only looked up and
 * type-checked, while the re-get text and the PhoneCode input are stored on the activity. On a
 * tap, the click path reads the activity's countdownSeconds to decide whether to start a new
 * countdown.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuForgetCodeActivity;
import com.ralteto.app.activities.tools.code.PhoneCode;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ZhangHuForgetCodeBinder<T extends MyZhangHuForgetCodeActivity> extends HeaderBinding<T> {

    public ZhangHuForgetCodeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.zhanghu_forget_code_phone, "field 'zhanghuForgetCodePhone'");
        finder.castView(view, R.id.zhanghu_forget_code_phone, "field 'zhanghuForgetCodePhone'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks this id; the string only names
        // the binding in that error.
        view = finder.findRequiredView(source, R.id.zhanghu_forget_code_reget, "field 'zhanghuForgetCodeReget' and method 'onViewClicked'");
        target.zhanghuForgetCodeReget = finder.castView(view, R.id.zhanghu_forget_code_reget, "field 'zhanghuForgetCodeReget'", TextView.class);
        // Debounced so that a quick double tap does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only a countdown value of exactly 60 starts the handler with message 1 after one
                // second; any other value shows a wait toast instead.
                if (target.countdownSeconds == 60) {
                    target.timerHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    Toast.makeText(target, "请稍后获取验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.zhanghu_forget_code_input, "field 'zhanghuForgetCodeInput'");
        target.zhanghuForgetCodeInput = finder.castView(view, R.id.zhanghu_forget_code_input, "field 'zhanghuForgetCodeInput'", PhoneCode.class);
    }
}
