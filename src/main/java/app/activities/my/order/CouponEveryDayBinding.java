/*
 * Binds the views of one item layout to a MyCouponEverDayAdapter.ViewHolder in a single pass. The
 * constructor looks up each id in source through the Finder, casts the view to the expected widget
 * class and stores it on the holder. Each holder gets its own binding when it is created, and
 * nothing is shared between instances. Some ids are looked up but kept only in locals, so the
 * layout must contain them even though the adapter cannot reach them. The holder type is declared
 * in another package, so the fields written here must be visible from this one.
 */
package app.activities.my.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponEverDayAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import butterknife.internal.Finder;

/**
 * T is bounded by the adapter's ViewHolder, so the constructor can write that holder's fields
 * directly, and a subclass of the holder is bound the same way.
 */
public class CouponEveryDayBinding<T extends MyCouponEverDayAdapter.ViewHolder> implements Unbinder {
  /**
   * Each lookup calls findRequiredView, which throws if source has no view with that id, and then
   * castView, which throws if the view is not of the given class; the quoted field text is used
   * only in those error messages.
   */
  public CouponEveryDayBinding(T viewHolder, Finder finder, Object source) {
    viewHolder.itemCouponJuanTitle = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'"), R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'", TextView.class);
    viewHolder.itemCouponJuanDate = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'"), R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'", TextView.class);
    // Looked up only to check that the view is present; the holder keeps no field for it.
    TextView itemCouponJuanContent = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'"), R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'", TextView.class);
    viewHolder.itemCouponJuanAdd = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'"), R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'", RTextView.class);
    viewHolder.itemCouponJuanShiyongKecheng = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'"), R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'", LinearLayout.class);
    // The logo, the right-hand daole text and the right container also go only into locals. A
    // missing id or a wrong widget type still aborts binding, but the adapter cannot use these
    // views through the holder.
    ShapeImageView itemCouponJuanLogo = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_logo, "field 'itemCouponJuanLogo'"), R.id.item_coupon_juan_logo, "field 'itemCouponJuanLogo'", ShapeImageView.class);
    TextView itemCouponJuanRightDaole = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'"), R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'", TextView.class);
    viewHolder.itemCouponJuanRightMoney = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'"), R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'", TextView.class);
    viewHolder.itemCouponJuanRightManjian = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'"), R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'", TextView.class);
    LinearLayout itemCouponJuanRight = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'"), R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'", LinearLayout.class);
    viewHolder.itemCouponJuanJigouname = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'"), R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'", TextView.class);
    viewHolder.itemCouponJuanHowlong = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'"), R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'", TextView.class);
    viewHolder.itemCouponJuanUses = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'"), R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'", RTextView.class);
    viewHolder.itemCouponJuanLingqu = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_lingqu, "field 'itemCouponJuanLingqu'"), R.id.item_coupon_juan_lingqu, "field 'itemCouponJuanLingqu'", TextView.class);
    // Lookups run in statement order and the first failure stops binding. If
    // item_coupon_juan_howlong_km were absent, every field above would already be set, and this
    // last field would stay unset when the exception propagates.
    viewHolder.itemCouponJuanHowlongKm = finder.castView(finder.findRequiredView(source, R.id.item_coupon_juan_howlong_km, "field 'itemCouponJuanHowlongKm'"), R.id.item_coupon_juan_howlong_km, "field 'itemCouponJuanHowlongKm'", TextView.class);
  }
}
