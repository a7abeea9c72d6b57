/*
 * Fills a MyCouponLiJianAdadpter.ViewHolder from one inflated item by looking up each id in source
 * through the Finder, casting it, and storing it in a holder field. It checks the same
 * item_coupon_juan ids as the every-day coupon binding except logo, lingqu and howlong_km, and it
 * stores fewer of them. The holder is declared in another package, so the fields assigned here
 * must be visible from this one.
 */
package app.activities.my.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponLiJianAdadpter;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

public class CouponLiJianBinding<T extends MyCouponLiJianAdadpter.ViewHolder> implements Unbinder {
  /**
   * No lookup depends on another. Their order only decides which missing or mistyped view is
   * reported first, because findRequiredView and castView throw and stop binding at that point.
   */
  public CouponLiJianBinding(T viewHolder, Finder finder, Object source) {
    viewHolder.itemCouponJuanTitle = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'"), R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'", TextView.class);
    viewHolder.itemCouponJuanDate = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'"), R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'", TextView.class);
    // Looked up only to check that the view is present; the holder keeps no field for it.
    TextView itemCouponJuanContent = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'"), R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'", TextView.class);
    viewHolder.itemCouponJuanShiyongKecheng = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'"), R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'", LinearLayout.class);
    // The daole text and the right container are kept only in locals, so a layout that lacks them
    // fails here even though the adapter never reads them through the holder.
    TextView itemCouponJuanRightDaole = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'"), R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'", TextView.class);
    viewHolder.itemCouponJuanRightMoney = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'"), R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'", TextView.class);
    viewHolder.itemCouponJuanRightManjian = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'"), R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'", TextView.class);
    LinearLayout itemCouponJuanRight = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'"), R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'", LinearLayout.class);
    viewHolder.itemCouponJuanJigouname = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'"), R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'", TextView.class);
    viewHolder.itemCouponJuanHowlong = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'"), R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'", TextView.class);
    // itemCouponJuanUses is cast to RTextView, so the layout must declare that library widget or a
    // subclass of it for this id, not a plain TextView.
    viewHolder.itemCouponJuanUses = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'"), R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'", RTextView.class);
    // The every-day binding stores the add view in its holder, but here it goes into a local and
    // is checked last. If it is absent, every holder field above has already been set when the
    // exception is thrown.
    RTextView itemCouponJuanAdd = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'"), R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'", RTextView.class);
  }
}
