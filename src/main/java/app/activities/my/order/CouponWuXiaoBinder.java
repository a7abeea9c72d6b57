/*
 * Binds one inactive-coupon row to a MyCouponWuXiaoAdapter view holder using the
 * item_coupon_wuxiao ids. The constructor checks fourteen views in order and stores eleven of
 * them. The add button, the daole text and the lingqu button are checked but not kept. A missing
 * or mistyped view throws at that point and leaves every later field unset.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponWuXiaoAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

public class CouponWuXiaoBinder<T extends MyCouponWuXiaoAdapter.ViewHolder> implements Unbinder {
    
    /**
     * target is the holder to fill, and source is the row being searched. Nothing on the holder
     * can be read safely until this returns.
     */
    public CouponWuXiaoBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        // A single local carries each found view into its cast. The quoted string serves only as
        // the field name in error messages.
        View view;
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_title, "field 'itemCouponWuxiaoTitle'");
        target.itemCouponWuxiaoTitle = finder.castView(view, R.id.item_coupon_wuxiao_title, "field 'itemCouponWuxiaoTitle'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_date, "field 'itemCouponWuxiaoDate'");
        target.itemCouponWuxiaoDate = finder.castView(view, R.id.item_coupon_wuxiao_date, "field 'itemCouponWuxiaoDate'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_content, "field 'itemCouponWuxiaoContent'");
        target.itemCouponWuxiaoContent = finder.castView(view, R.id.item_coupon_wuxiao_content, "field 'itemCouponWuxiaoContent'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_wuxiao_add, "field 'itemCouponWuxiaoWuxiaoAdd'");
        // The wuxiao add button must exist as an RTextView, but no reference to it is stored.
        finder.castView(view, R.id.item_coupon_wuxiao_wuxiao_add, "field 'itemCouponWuxiaoWuxiaoAdd'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_shiyong_kecheng, "field 'itemCouponWuxiaoShiyongKecheng'");
        target.itemCouponWuxiaoShiyongKecheng = finder.castView(view, R.id.item_coupon_wuxiao_shiyong_kecheng, "field 'itemCouponWuxiaoShiyongKecheng'", LinearLayout.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_logo, "field 'itemCouponWuxiaoLogo'");
        // The logo is looked up earlier in this row than in the LiPin binder. Since each lookup is
        // independent, the order only decides which failure surfaces first.
        target.itemCouponWuxiaoLogo = finder.castView(view, R.id.item_coupon_wuxiao_logo, "field 'itemCouponWuxiaoLogo'", ShapeImageView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_right_daole, "field 'itemCouponWuxiaoRightDaole'");
        // daole is checked for presence and TextView type only.
        finder.castView(view, R.id.item_coupon_wuxiao_right_daole, "field 'itemCouponWuxiaoRightDaole'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_right_money, "field 'itemCouponWuxiaoRightMoney'");
        target.itemCouponWuxiaoRightMoney = finder.castView(view, R.id.item_coupon_wuxiao_right_money, "field 'itemCouponWuxiaoRightMoney'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_right_manjian, "field 'itemCouponWuxiaoRightManjian'");
        target.itemCouponWuxiaoRightManjian = finder.castView(view, R.id.item_coupon_wuxiao_right_manjian, "field 'itemCouponWuxiaoRightManjian'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_right, "field 'itemCouponWuxiaoRight'");
        target.itemCouponWuxiaoRight = finder.castView(view, R.id.item_coupon_wuxiao_right, "field 'itemCouponWuxiaoRight'", LinearLayout.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_jigouname, "field 'itemCouponWuxiaoJigouname'");
        target.itemCouponWuxiaoJigouname = finder.castView(view, R.id.item_coupon_wuxiao_jigouname, "field 'itemCouponWuxiaoJigouname'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_howlong, "field 'itemCouponWuxiaoHowlong'");
        target.itemCouponWuxiaoHowlong = finder.castView(view, R.id.item_coupon_wuxiao_howlong, "field 'itemCouponWuxiaoHowlong'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_lingqu, "field 'itemCouponWuxiaoLingqu'");
        // The lingqu button is validated, then discarded, like the other two unstored views.
        finder.castView(view, R.id.item_coupon_wuxiao_lingqu, "field 'itemCouponWuxiaoLingqu'", RTextView.class);
        
        view = finder.findRequiredView(source, R.id.item_coupon_wuxiao_guoqi, "field 'itemCouponWuxiaoGuoqi'");
        // guoqi is the only plain ImageView among these coupon binders. A ShapeImageView or other
        // type under this id would still have to be an ImageView for the cast to pass.
        target.itemCouponWuxiaoGuoqi = finder.castView(view, R.id.item_coupon_wuxiao_guoqi, "field 'itemCouponWuxiaoGuoqi'", ImageView.class);
    }
}
