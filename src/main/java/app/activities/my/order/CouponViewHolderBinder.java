/*
 * Fills the view fields of one MyCouponDaiJinAdapter row holder from its layout, using
 * Butterknife's Finder. Each findRequiredView call looks a view up by resource id and throws, with
 * the quoted field text, if the id is not in the layout. castView then checks that the view has
 * the expected class. Four of the lookups only check that the view is present. The holder keeps
 * eight views: six TextViews, one LinearLayout and one RTextView.
 */
package app.activities.my.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponDaiJinAdapter;
import com.ruffian.library.widget.RTextView;

public class CouponViewHolderBinder<T extends MyCouponDaiJinAdapter.ViewHolder>
        implements Unbinder {

    /**
     * The steps run in order, and the first lookup that fails throws out of the constructor.
     * Fields set before that point stay set, and later ones stay unassigned. A holder whose binder
     * threw should therefore not be used. The generic T accepts any subclass of
     * MyCouponDaiJinAdapter.ViewHolder, so the field assignments only need those fields to exist
     * on the base holder type.
     */
    public CouponViewHolderBinder(T holder, Finder finder, Object source) {
        holder.itemCouponJuanTitle = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_title,
                        "field 'itemCouponJuanTitle'"),
                        R.id.item_coupon_juan_title, "field 'itemCouponJuanTitle'",
                        TextView.class);
        holder.itemCouponJuanDate = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_date,
                        "field 'itemCouponJuanDate'"),
                        R.id.item_coupon_juan_date, "field 'itemCouponJuanDate'",
                        TextView.class);
        // Looked up only so that a missing view fails here; the holder does not keep it.
        TextView contentView = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_content,
                        "field 'itemCouponJuanContent'"),
                        R.id.item_coupon_juan_content, "field 'itemCouponJuanContent'",
                        TextView.class);
        // This id must resolve to a LinearLayout, not a TextView. If the layout changes the tag to
        // another container class, the castView check here fails.
        holder.itemCouponJuanShiyongKecheng = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_shiyong_kecheng,
                        "field 'itemCouponJuanShiyongKecheng'"),
                        R.id.item_coupon_juan_shiyong_kecheng, "field 'itemCouponJuanShiyongKecheng'",
                        LinearLayout.class);
        // Looked up only so that a missing view fails here; the holder does not keep it.
        TextView daoleView = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_daole,
                        "field 'itemCouponJuanRightDaole'"),
                        R.id.item_coupon_juan_right_daole, "field 'itemCouponJuanRightDaole'",
                        TextView.class);
        holder.itemCouponJuanRightMoney = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_money,
                        "field 'itemCouponJuanRightMoney'"),
                        R.id.item_coupon_juan_right_money, "field 'itemCouponJuanRightMoney'",
                        TextView.class);
        holder.itemCouponJuanRightManjian = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_right_manjian,
                        "field 'itemCouponJuanRightManjian'"),
                        R.id.item_coupon_juan_right_manjian, "field 'itemCouponJuanRightManjian'",
                        TextView.class);
        // Looked up only so that a missing view fails here; the holder does not keep it.
        LinearLayout rightLayout = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_right,
                        "field 'itemCouponJuanRight'"),
                        R.id.item_coupon_juan_right, "field 'itemCouponJuanRight'",
                        LinearLayout.class);
        holder.itemCouponJuanJigouname = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_jigouname,
                        "field 'itemCouponJuanJigouname'"),
                        R.id.item_coupon_juan_jigouname, "field 'itemCouponJuanJigouname'",
                        TextView.class);
        holder.itemCouponJuanHowlong = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_howlong,
                        "field 'itemCouponJuanHowlong'"),
                        R.id.item_coupon_juan_howlong, "field 'itemCouponJuanHowlong'",
                        TextView.class);
        // The expected class is RTextView. A plain TextView at item_coupon_juan_uses would fail
        // the cast, even though the field is used like the other text fields.
        holder.itemCouponJuanUses = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_uses,
                        "field 'itemCouponJuanUses'"),
                        R.id.item_coupon_juan_uses, "field 'itemCouponJuanUses'",
                        RTextView.class);
        // Looked up only so that a missing view fails here; the holder does not keep it.
        RTextView addView = finder
                .castView(finder.findRequiredView(source, R.id.item_coupon_juan_add,
                        "field 'itemCouponJuanAdd'"),
                        R.id.item_coupon_juan_add, "field 'itemCouponJuanAdd'",
                        RTextView.class);
    }

    @Override
    public void unbind() {
    }
}
