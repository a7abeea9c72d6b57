/*
 * Binds a share-coupon row to a MyCouponShareAdapter view holder. All five ids must be present
 * with the stated types, but only the title and the share-now button are stored.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponShareAdapter;
import com.ruffian.library.widget.RTextView;

public class CouponShareBinder<T extends MyCouponShareAdapter.ViewHolder> implements Unbinder {
    
    public CouponShareBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        View view;
        // Lookups run in this order, and a failure stops binding before later fields are set.
        view = finder.findRequiredView(source, R.id.my_coupon_share_title, "field 'myCouponShareTitle'");
        target.myCouponShareTitle = finder.castView(view, R.id.my_coupon_share_title, "field 'myCouponShareTitle'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.my_coupon_share_date, "field 'myCouponShareDate'");
        // The date, money and friend views are checked and then dropped. The holder cannot update
        // them.
        finder.castView(view, R.id.my_coupon_share_date, "field 'myCouponShareDate'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.my_coupon_share_money, "field 'myCouponShareMoney'");
        finder.castView(view, R.id.my_coupon_share_money, "field 'myCouponShareMoney'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.my_coupon_share_manch_friend, "field 'myCouponShareManchFriend'");
        finder.castView(view, R.id.my_coupon_share_manch_friend, "field 'myCouponShareManchFriend'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.my_coupon_share_now, "field 'myCouponShareNow'");
        // This is the second and last field the holder receives.
        target.myCouponShareNow = finder.castView(view, R.id.my_coupon_share_now, "field 'myCouponShareNow'", RTextView.class);
    }
}
