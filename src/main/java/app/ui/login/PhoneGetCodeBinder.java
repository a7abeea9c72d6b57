/*
 * Binds the code entry screen: a phone label, the jishi text, the LoginCode input and the login
 * button. The jishi text and the login button both forward taps to the activity's onViewClicked.
 */
package app.ui.login;

import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.ralteto.app.activities.tools.code.LoginCode;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PhoneGetCodeBinder<T extends LoginPhoneGetCodeActivity> extends HeaderBinding<T> {


    public PhoneGetCodeBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.loginPhoneGetcodePhone = finder.castView(finder.findRequiredView(source, R.id.login_phone_getcode_phone, "field 'loginPhoneGetcodePhone'"), R.id.login_phone_getcode_phone, "field 'loginPhoneGetcodePhone'", TextView.class);
        // Stored on the activity and also made clickable; debouncing keeps repeat taps from
        // reaching onViewClicked twice in a row.
        View view = finder.findRequiredView(source, R.id.login_phone_getcode_jishi, "field 'loginPhoneGetcodeJishi' and method 'onViewClicked'");
        target.loginPhoneGetcodeJishi = finder.castView(view, R.id.login_phone_getcode_jishi, "field 'loginPhoneGetcodeJishi'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to the custom LoginCode view, so the layout must use that class at this id or
        // castView throws.
        target.loginPhoneGetcodeInput = finder.castView(finder.findRequiredView(source, R.id.login_phone_getcode_input, "field 'loginPhoneGetcodeInput'"), R.id.login_phone_getcode_input, "field 'loginPhoneGetcodeInput'", LoginCode.class);
        View view1 = finder.findRequiredView(source, R.id.login_phone_getcode_login, "field 'loginPhoneGetcodeLogin' and method 'onViewClicked'");
        // Taps on the login button take the same onViewClicked path as the jishi text, so the
        // activity must branch on the view.
        target.loginPhoneGetcodeLogin = finder.castView(view1, R.id.login_phone_getcode_login, "field 'loginPhoneGetcodeLogin'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

}
