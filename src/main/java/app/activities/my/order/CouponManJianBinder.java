/*
 * Binds one coupon row to a MyCouponManJianAdapter view holder using the same item_coupon_juan ids
 * as the LiPin binder, minus the logo. It checks twelve ids in order and keeps eight of them on
 * the holder. The first missing or mistyped view throws, which leaves the remaining fields unset.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponManJianAdapter;
import com.ruffian.library.widget.RTextView;

public class CouponManJianBinder<T extends MyCouponManJianAdapter.ViewHolder> implements Unbinder {
    
    /**
     * Must finish before the adapter touches the holder's fields. target is filled in, and source
     * is the view tree the finder searches.
     */
    public CouponManJianBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        // One local is reused for every lookup. The string passed with each call appears only in
        // the error raised when a lookup or cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'");
        target.itemCouponJuanTitle = finder.castView(view, R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'");
        target.itemCouponJuanDate = finder.castView(view, R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'");
        // The content text view is required and type-checked but not stored. In the LiPin binder,
        // by contrast, the same id is assigned to the holder.
        finder.castView(view, R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'");
        target.itemCouponJuanShiyongKecheng = finder.castView(view, R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'", LinearLayout.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'");
        finder.castView(view, R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'");
        target.itemCouponJuanRightMoney = finder.castView(view, R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'");
        target.itemCouponJuanRightManjian = finder.castView(view, R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'");
        // The right-side LinearLayout is validated but not assigned, so this holder cannot reach
        // it, unlike the LiPin and WuXiao holders.
        finder.castView(view, R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'", LinearLayout.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'");
        target.itemCouponJuanJigouname = finder.castView(view, R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'");
        target.itemCouponJuanHowlong = finder.castView(view, R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'");
        target.itemCouponJuanUses = finder.castView(view, R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'");
        // The add button must exist as an RTextView, but the holder keeps no reference to it.
        finder.castView(view, R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'", RTextView.class);
    }
}
