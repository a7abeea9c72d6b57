/*
 * Binds the share screen's list view onto the activity after the superclass binding. A missing id,
 * or a view that is not a ListView, stops binding with an error naming the field.
 */
package app.feedback.coupon;

import android.widget.ListView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.coupon.MyCouponShareActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.Finder;

public class CouponShareBinder<T extends MyCouponShareActivity> extends HeaderBinding<T> {
    public CouponShareBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.myCouponShareMylist = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_share_mylist, "field 'myCouponShareMylist'")
        , R.id.my_coupon_share_mylist, "field 'myCouponShareMylist'", ListView.class);
    }
}
