/*
 * Binds the login screen's views to an activity of type T in the constructor. Each view is fetched
 * by id from obj with the ButterKnife Finder and checked by castView. A few are stored on fields
 * of t, and each clickable one gets its own DebouncingOnClickListener that forwards to
 * t.onViewClicked, which must branch on the view id. Lookups run in source order after the
 * HeaderBinding constructor, so the first missing or wrongly typed view throws and stops binding,
 * leaving later fields unset.
 */
package app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.helper.HeaderBinding;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * T is bounded by LoginActivity so the fields and onViewClicked used below are available without
 * casts.
 */
public class LoginActivityBinder<T extends LoginActivity> extends HeaderBinding<T> {
    /**
     * t must be final because every anonymous listener below captures it. obj is the root the
     * Finder searches, and the quoted descriptions appear only in the exception text.
     */
    public LoginActivityBinder(final T t, Finder viewFinder, Object obj) {
        super(t, viewFinder, obj);
        // The header container is only type-checked, neither stored nor clickable, so its sole
        // effect is to fail fast when the layout lacks it or holds another class.
        viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_header, "field 'loginHeader'"), R.id.login_header, "field 'loginHeader'", LinearLayout.class);
        View findRequiredView = viewFinder.findRequiredView(obj, R.id.login_tiyan, "field 'loginTiyan' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView, R.id.login_tiyan, "field 'loginTiyan'", TextView.class);
        // Every listener wraps the same target, so any tap here reaches onViewClicked with the
        // tapped view; debouncing drops a second tap that lands before the first has been
        // re-enabled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView2 = viewFinder.findRequiredView(obj, R.id.login_defult_zhanghu, "field 'loginDefultZhanghu' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView2, R.id.login_defult_zhanghu, "field 'loginDefultZhanghu'", TextView.class);
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView3 = viewFinder.findRequiredView(obj, R.id.login_defult_phonecode, "field 'loginDefultPhonecode' and method 'onViewClicked'");
        // The phone-code entry is checked as an RTextView, so a plain TextView at this id makes
        // castView throw.
        viewFinder.castView(findRequiredView3, R.id.login_defult_phonecode, "field 'loginDefultPhonecode'", RTextView.class);
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // loginDefult is one of four views stored on t, with login4g, loginSelectImage and
        // loginYidogFuwu; the rest are reached only through their listeners or not at all.
        t.loginDefult = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_defult, "field 'loginDefult'"), R.id.login_defult, "field 'loginDefult'", LinearLayout.class);
        // The phone-number view is checked as an RTextView and then dropped; no field or listener
        // here refers to it.
        viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_4g_phone, "field 'login4gPhone'"), R.id.login_4g_phone, "field 'login4gPhone'", RTextView.class);
        View findRequiredView4 = viewFinder.findRequiredView(obj, R.id.login_4g_onelogin, "field 'login4gOnelogin' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView4, R.id.login_4g_onelogin, "field 'login4gOnelogin'", TextView.class);
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView5 = viewFinder.findRequiredView(obj, R.id.login_4g_changephone, "field 'login4gChangephone' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView5, R.id.login_4g_changephone, "field 'login4gChangephone'", TextView.class);
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView6 = viewFinder.findRequiredView(obj, R.id.login_4g_passlogin, "field 'login4gPasslogin' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView6, R.id.login_4g_passlogin, "field 'login4gPasslogin'", TextView.class);
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // Stored, like loginDefult, but given no listener of its own.
        t.login4g = viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_4g, "field 'login4g'"), R.id.login_4g, "field 'login4g'", LinearLayout.class);
        View findRequiredView7 = viewFinder.findRequiredView(obj, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView7, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView8 = viewFinder.findRequiredView(obj, R.id.login_select_image, "field 'loginSelectImage' and method 'onViewClicked'");
        // The selection image is both stored and clickable, so onViewClicked receives the same
        // view instance that the field holds.
        t.loginSelectImage = viewFinder.castView(findRequiredView8, R.id.login_select_image, "field 'loginSelectImage'", ImageView.class);
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // The two agreement links are separate views with separate listeners but the same handler.
        View findRequiredView9 = viewFinder.findRequiredView(obj, R.id.login_user_xieyi, "field 'loginUserXieyi' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView9, R.id.login_user_xieyi, "field 'loginUserXieyi'", TextView.class);
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView10 = viewFinder.findRequiredView(obj, R.id.login_yinsi_xieyi, "field 'loginYinsiXieyi' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView10, R.id.login_yinsi_xieyi, "field 'loginYinsiXieyi'", TextView.class);
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // The footer and the two payment labels are type checks only; changing their class in the
        // layout breaks binding here.
        viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_foot, "field 'loginFoot'"), R.id.login_foot, "field 'loginFoot'", LinearLayout.class);
        viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_weixin_pay, "field 'loginWeixinPay'"), R.id.login_weixin_pay, "field 'loginWeixinPay'", RTextView.class);
        viewFinder.castView(viewFinder.findRequiredView(obj, R.id.login_zhifubao_pay, "field 'loginZhifubaoPay'"), R.id.login_zhifubao_pay, "field 'loginZhifubaoPay'", RTextView.class);
        // The hint text is clickable without being stored.
        View findRequiredView11 = viewFinder.findRequiredView(obj, R.id.login_select_tishi, "field 'loginSelectTishi' and method 'onViewClicked'");
        viewFinder.castView(findRequiredView11, R.id.login_select_tishi, "field 'loginSelectTishi'", TextView.class);
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View findRequiredView12 = viewFinder.findRequiredView(obj, R.id.login_yidog_fuwu, "field 'loginYidogFuwu' and method 'onViewClicked'");
        // The last binding, both stored and clickable; this field is set only if every lookup
        // above succeeded.
        t.loginYidogFuwu = viewFinder.castView(findRequiredView12, R.id.login_yidog_fuwu, "field 'loginYidogFuwu'", TextView.class);
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
    }
}
