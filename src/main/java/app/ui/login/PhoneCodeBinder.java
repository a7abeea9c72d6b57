/*
 * Binds the phone login screen's views onto the activity. Five tappable views all forward to the
 * activity's single onViewClicked, which has to tell them apart by the view it is given: the send
 * button, the select image, the select tishi text and the two policy texts. Views the activity
 * keeps are assigned to its fields; the rest are only looked up and cast.
 */
package app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginPhoneCodeActivity;
import com.ruffian.library.widget.REditText;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PhoneCodeBinder<T extends LoginPhoneCodeActivity> extends HeaderBinding<T> {


    public PhoneCodeBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView throws for an id missing from the layout, so every view here must exist
        // in the layout the activity inflates.
        target.loginPhoneCodeInput = finder.castView(finder.findRequiredView(source, R.id.login_phone_code_input, "field 'loginPhoneCodeInput'"), R.id.login_phone_code_input, "field 'loginPhoneCodeInput'", REditText.class);
        View view = finder.findRequiredView(source, R.id.login_phone_code_send, "field 'loginPhoneCodeSend' and method 'onViewClicked'");
        // castView also throws if the view is not a TextView. The result is not stored, so the
        // activity reaches this button only through the view passed to onViewClicked.
        TextView codeSend = finder.castView(view, R.id.login_phone_code_send, "field 'loginPhoneCodeSend'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = finder.findRequiredView(source, R.id.login_phone_code_select_image, "field 'loginPhoneCodeSelectImage' and method 'onViewClicked'");
        // The select image is kept on the activity, unlike the select tishi text bound next.
        target.loginPhoneCodeSelectImage = finder.castView(view1, R.id.login_phone_code_select_image, "field 'loginPhoneCodeSelectImage'", ImageView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.login_phone_code_select_tishi, "field 'loginPhoneCodeSelectTishi' and method 'onViewClicked'");
        // Each listener here is a DebouncingOnClickListener, so rapid repeat taps on any of these
        // views reach onViewClicked only once.
        TextView selectTishi = finder.castView(view2, R.id.login_phone_code_select_tishi, "field 'loginPhoneCodeSelectTishi'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.login_phone_code_user_xieyi, "field 'loginPhoneCodeUserXieyi' and method 'onViewClicked'");
        TextView userXieyi = finder.castView(view3, R.id.login_phone_code_user_xieyi, "field 'loginPhoneCodeUserXieyi'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.login_phone_code_yinsi_zhengce, "field 'loginPhoneCodeYinsiZhengce' and method 'onViewClicked'");
        TextView yinsiZhengce = finder.castView(view4, R.id.login_phone_code_yinsi_zhengce, "field 'loginPhoneCodeYinsiZhengce'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title and tishi text are display views with no listener.
        target.loginPhoneCodeTitle = finder.castView(finder.findRequiredView(source, R.id.login_phone_code_title, "field 'loginPhoneCodeTitle'"), R.id.login_phone_code_title, "field 'loginPhoneCodeTitle'", TextView.class);
        target.loginPhoneCodeTishi = finder.castView(finder.findRequiredView(source, R.id.login_phone_code_tishi, "field 'loginPhoneCodeTishi'"), R.id.login_phone_code_tishi, "field 'loginPhoneCodeTishi'", TextView.class);
        // The foot layout is checked for presence and type only.
        LinearLayout codeFoot = finder.castView(finder.findRequiredView(source, R.id.login_phone_code_foot, "field 'loginPhoneCodeFoot'"), R.id.login_phone_code_foot, "field 'loginPhoneCodeFoot'", LinearLayout.class);
    }

}
