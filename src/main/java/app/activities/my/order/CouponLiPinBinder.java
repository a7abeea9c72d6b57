/*
 * Looks up each child view of one coupon row by resource id and stores most of them on a
 * MyCouponLiPinAdapter view holder, so the adapter can fill the row without searching again. The
 * constructor checks thirteen ids in a fixed order. Eleven results are kept on the holder. The
 * first id that is missing or has the wrong widget type ends the binding with an exception, and
 * later fields stay unset.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponLiPinAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

public class CouponLiPinBinder<T extends MyCouponLiPinAdapter.ViewHolder> implements Unbinder {
    
    /**
     * target receives the views and source is what the finder searches, normally the inflated row.
     * The holder's fields are unset until this constructor returns, so it must run before the
     * adapter reads any of them.
     */
    public CouponLiPinBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        // view is reused for every lookup. Each pair of calls finds a view, then casts it to the
        // declared type. The quoted string only names the field in a failure message.
        View view;
        view = finder.findRequiredView(source, R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'");
        target.itemCouponJuanTitle = finder.castView(view, R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'");
        target.itemCouponJuanDate = finder.castView(view, R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'");
        target.itemCouponJuanContent = finder.castView(view, R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'");
        target.itemCouponJuanShiyongKecheng = finder.castView(view, R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'", LinearLayout.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'");
        // The daole view is checked for presence and TextView type, but the result is not stored,
        // so the holder has no reference to it.
        finder.castView(view, R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'");
        target.itemCouponJuanRightMoney = finder.castView(view, R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'");
        target.itemCouponJuanRightManjian = finder.castView(view, R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'");
        target.itemCouponJuanRight = finder.castView(view, R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'", LinearLayout.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'");
        target.itemCouponJuanJigouname = finder.castView(view, R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'");
        target.itemCouponJuanHowlong = finder.castView(view, R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'");
        target.itemCouponJuanUses = finder.castView(view, R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'");
        // Like daole, the add button is only checked here and not kept on the holder.
        finder.castView(view, R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_juan_logo, "field 'itemCouponJuanLogo'");
        // ShapeImageView is a project class. If the layout puts any other image type under this
        // id, the cast throws and binding stops.
        target.itemCouponJuanLogo = finder.castView(view, R.id.item_coupon_juan_logo, "field 'itemCouponJuanLogo'", ShapeImageView.class);
    }
}
