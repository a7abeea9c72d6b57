/*
 * Binds the about screen of MyAboutActivity after the superclass has bound the header with the
 * same arguments. Six views are stored on the target for later updates: the version number, phone
 * number and weixin name texts, the update newversion text, the yuandian RTextView, and a
 * NumberProgressBar. Five RelativeLayout rows (phone, weixin, update, yinsi and service) all
 * forward clicks to one target.onViewClicked, which receives the clicked view as its argument. The
 * header, logo and version container are only checked, not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyAboutActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * View binding for {@link MyAboutActivity}
 */
public class MyAboutBinding<T extends MyAboutActivity> extends HeaderBinding<T> {
    public MyAboutBinding(T target, Finder finder, Object object) {
        super(target, finder, object);
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // of the given class. So these unstored lookups still make binding fail fast if the layout
        // lacks these views or changes their types.
        finder.castView(finder.findRequiredView(object, R.id.my_about_header, "field 'myAboutHeader'"), R.id.my_about_header, "field 'myAboutHeader'", LinearLayout.class);
        finder.castView(finder.findRequiredView(object, R.id.my_about_logo, "field 'myAboutLogo'"), R.id.my_about_logo, "field 'myAboutLogo'", ShapeImageView.class);
        target.myAboutVersionNum = finder.castView(finder.findRequiredView(object, R.id.my_about_version_num, "field 'myAboutVersionNum'"), R.id.my_about_version_num, "field 'myAboutVersionNum'", TextView.class);
        finder.castView(finder.findRequiredView(object, R.id.my_about_version, "field 'myAboutVersion'"), R.id.my_about_version, "field 'myAboutVersion'", LinearLayout.class);
        target.myAboutPhoneNumber = finder.castView(finder.findRequiredView(object, R.id.my_about_phone_number, "field 'myAboutPhoneNumber'"), R.id.my_about_phone_number, "field 'myAboutPhoneNumber'", TextView.class);
        // The description names both the field and the method because this one view serves as a
        // field and as a click source; the text is used in the error raised when the view is
        // missing.
        View view2 = finder.findRequiredView(object, R.id.my_about_phone, "field 'myAboutPhone' and method 'onViewClicked'");
        finder.castView(view2, R.id.my_about_phone, "field 'myAboutPhone'", RelativeLayout.class);
        // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myAboutWeixinName = finder.castView(finder.findRequiredView(object, R.id.my_about_weixin_name, "field 'myAboutWeixinName'"), R.id.my_about_weixin_name, "field 'myAboutWeixinName'", TextView.class);
        View view3 = finder.findRequiredView(object, R.id.my_about_weixin, "field 'myAboutWeixin' and method 'onViewClicked'");
        finder.castView(view3, R.id.my_about_weixin, "field 'myAboutWeixin'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Only this text and the RTextView below are kept for the update row. The row view itself
        // is cast but not stored, and it is only given a click listener.
        target.myAboutUpdateNewversion = finder.castView(finder.findRequiredView(object, R.id.my_about_update_newversion, "field 'myAboutUpdateNewversion'"), R.id.my_about_update_newversion, "field 'myAboutUpdateNewversion'", TextView.class);
        target.myAboutUpdateYuandian = finder.castView(finder.findRequiredView(object, R.id.my_about_update_yuandian, "field 'myAboutUpdateYuandian'"), R.id.my_about_update_yuandian, "field 'myAboutUpdateYuandian'", RTextView.class);
        View view4 = finder.findRequiredView(object, R.id.my_about_update, "field 'myAboutUpdate' and method 'onViewClicked'");
        finder.castView(view4, R.id.my_about_update, "field 'myAboutUpdate'", RelativeLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The yinsi and service rows store nothing on the target; they are looked up here only to
        // route their clicks.
        View view5 = finder.findRequiredView(object, R.id.my_about_yinsi, "field 'myAboutYinsi' and method 'onViewClicked'");
        finder.castView(view5, R.id.my_about_yinsi, "field 'myAboutYinsi'", RelativeLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view6 = finder.findRequiredView(object, R.id.my_about_service, "field 'myAboutService' and method 'onViewClicked'");
        finder.castView(view6, R.id.my_about_service, "field 'myAboutService'", RelativeLayout.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This is bound last, so if any earlier lookup throws, this field stays unset.
        target.numberProgressBar = finder.castView(finder.findRequiredView(object, R.id.number_progress_bar, "field 'numberProgressBar'"), R.id.number_progress_bar, "field 'numberProgressBar'", NumberProgressBar.class);
    }

}
