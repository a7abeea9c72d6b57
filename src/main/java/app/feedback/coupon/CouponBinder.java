/*
 * Binds the coupon screen's tab strip and pager onto the activity once the superclass binding has
 * run. Each lookup fails at bind time, with an error naming the field, if the id is missing or the
 * view has another type.
 */
package app.feedback.coupon;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.Finder;

public class CouponBinder<T extends MyCouponActivity> extends HeaderBinding<T> {
    public CouponBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.myCouponXtab = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_xtab, "field 'myCouponXtab'")
        , R.id.my_coupon_xtab, "field 'myCouponXtab'", XTabLayout.class);

        // The tab listener switches pages through this field, so it must be set before any tab
        // selection arrives.
        target.myCouponViewpager = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_viewpager, "field 'myCouponViewpager'")
        , R.id.my_coupon_viewpager, "field 'myCouponViewpager'", ViewPager.class);
    }
}
