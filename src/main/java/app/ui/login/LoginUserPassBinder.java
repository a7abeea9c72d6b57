/*
 * Binds the username-and-password login screen's views to LoginUserPassActivity, after the
 * superclass binds the header. The phone and password inputs become fields. Seven clickable views
 * each get a debounced listener that forwards to the activity's single onViewClicked(View), which
 * tells them apart by the view passed in. Four of these views are type-checked but kept only in
 * locals, since the activity needs only their clicks.
 */
package app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.helper.HeaderBinding;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginUserPassActivity;
import com.ruffian.library.widget.REditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class LoginUserPassBinder<T extends LoginUserPassActivity> extends HeaderBinding<T> {
    public LoginUserPassBinder(final T activity, Finder finder, Object source) {
        super(activity, finder, source);
        // findRequiredView throws when the id is absent from the layout, so a missing view is
        // reported at bind time rather than later as a null field.
        activity.loginUserpassPhone = finder.castView(finder.findRequiredView(source, R.id.login_userpass_phone, "field \'loginUserpassPhone\'"), R.id.login_userpass_phone, "field \'loginUserpassPhone\'", REditText.class);
        activity.loginUserpassPass = finder.castView(finder.findRequiredView(source, R.id.login_userpass_pass, "field \'loginUserpassPass\'"), R.id.login_userpass_pass, "field \'loginUserpassPass\'", EditText.class);
        // The description names both the field and the method, so a failed lookup says which
        // binding needed the view.
        View view = finder.findRequiredView(source, R.id.login_userpass_open, "field \'loginUserpassOpen\' and method \'onViewClicked\'");
        activity.loginUserpassOpen = finder.castView(view, R.id.login_userpass_open, "field \'loginUserpassOpen\'", ImageView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap on login or on a policy
        // link runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // view is reused for each lookup, and each listener is attached right after its lookup.
        // Every handler therefore belongs to the view found just before it.
        view = finder.findRequiredView(source, R.id.login_userpass_forget, "field \'loginUserpassForget\' and method \'onViewClicked\'");
        // castView still checks that the view is a RelativeLayout, even though the result is kept
        // only in this local.
        RelativeLayout forget = finder.castView(view, R.id.login_userpass_forget, "field \'loginUserpassForget\'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.login_userpass_login, "field \'loginUserpassLogin\' and method \'onViewClicked\'");
        activity.loginUserpassLogin = finder.castView(view, R.id.login_userpass_login, "field \'loginUserpassLogin\'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.login_userpass_select_image, "field \'loginUserpassSelectImage\' and method \'onViewClicked\'");
        activity.loginUserpassSelectImage = finder.castView(view, R.id.login_userpass_select_image, "field \'loginUserpassSelectImage\'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.login_userpass_select_tishi, "field \'loginUserpassSelectTishi\' and method \'onViewClicked\'");
        TextView tishi = finder.castView(view, R.id.login_userpass_select_tishi, "field \'loginUserpassSelectTishi\'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.login_userpass_user_xieyi, "field \'loginUserpassUserXieyi\' and method \'onViewClicked\'");
        TextView xieyi = finder.castView(view, R.id.login_userpass_user_xieyi, "field \'loginUserpassUserXieyi\'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.login_userpass_yinsi_zhengce, "field \'loginUserpassYinsiZhengce\' and method \'onViewClicked\'");
        TextView yinsi = finder.castView(view, R.id.login_userpass_yinsi_zhengce, "field \'loginUserpassYinsiZhengce\'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }
}
