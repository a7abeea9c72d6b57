/*
 * Binds the signup-success layout to its activity through ButterKnife's Finder. All lookups happen
 * in the constructor, after the HeaderBinding superclass constructor runs. findRequiredView fails
 * when an id is missing from source, and castView fails when a view has the wrong type. These
 * checks run even for views whose result is discarded.
 */
package app.baoming.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.pay.BaoMingSuccessActivity;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import app.activity.helper.HeaderBinding;

/**
 * Binds the signup-success layout. Four views send clicks to target.onViewClicked, which must tell
 * them apart by the view passed in: look order, over, share and look youhuijuan. Only
 * baomingSuccessDuihuanTime, baomingSuccessGetjuan and baomingSuccessScroll are assigned to
 * target. SignupGiftCouponCallback and SignupSuccessShareItemClickListener use those three, so this binding
 * must run before either of them.
 */
public class SignupSuccessViewBinder<T extends BaoMingSuccessActivity> extends HeaderBinding<T> {
    /**
     * The target must be created before this runs. No field is assigned until the lookups below
     * succeed, so a failure leaves the three fields unset.
     */
    public SignupSuccessViewBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // The same local is reused for every lookup. Each listener therefore receives its view
        // through doClick's parameter instead of capturing this variable.
        View view;
        view = finder.findRequiredView(source, R.id.baoming_success_look_order, "field 'baomingSuccessLookOrder' and method 'onViewClicked'");
        finder.castView(view, R.id.baoming_success_look_order, "field 'baomingSuccessLookOrder'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps across all bound views, so a double
        // tap cannot call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.baoming_success_over, "field 'baomingSuccessOver' and method 'onViewClicked'");
        finder.castView(view, R.id.baoming_success_over, "field 'baomingSuccessOver'", RTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.baoming_success_share, "field 'baomingSuccessShare' and method 'onViewClicked'");
        finder.castView(view, R.id.baoming_success_share, "field 'baomingSuccessShare'", RRelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is looked up and type-checked only, so the layout must still contain a
        // TextView with this id.
        view = finder.findRequiredView(source, R.id.baoming_success_title, "field 'baomingSuccessTitle'");
        finder.castView(view, R.id.baoming_success_title, "field 'baomingSuccessTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.baoming_success_duihuan_time, "field 'baomingSuccessDuihuanTime'");
        // The cast result is stored because SignupGiftCouponCallback writes the redemption date
        // range into this view.
        target.baomingSuccessDuihuanTime = finder.castView(view, R.id.baoming_success_duihuan_time, "field 'baomingSuccessDuihuanTime'", TextView.class);
        view = finder.findRequiredView(source, R.id.baoming_success_look_youhuijuan, "field 'baomingSuccessLookYouhuijuan' and method 'onViewClicked'");
        finder.castView(view, R.id.baoming_success_look_youhuijuan, "field 'baomingSuccessLookYouhuijuan'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.baoming_success_getjuan, "field 'baomingSuccessGetjuan'");
        // The coupon row is stored so the coupon callback can show or hide it.
        target.baomingSuccessGetjuan = finder.castView(view, R.id.baoming_success_getjuan, "field 'baomingSuccessGetjuan'", RRelativeLayout.class);
        view = finder.findRequiredView(source, R.id.baoming_success_scroll, "field 'baomingSuccessScroll'");
        // The scroll view is the last required lookup. If any earlier view is missing, this field
        // stays unset.
        target.baomingSuccessScroll = finder.castView(view, R.id.baoming_success_scroll, "field 'baomingSuccessScroll'", ScrollView.class);
    }
}
