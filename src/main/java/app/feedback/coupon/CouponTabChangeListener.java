package app.feedback.coupon;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;

public class CouponTabChangeListener implements XTabLayout.OnTabSelectedListener {
    public final MyCouponActivity activity;
    public CouponTabChangeListener(MyCouponActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // tab.mPosition is passed as the page index, so tab order must match page order and the pager must
        // already be bound.
        activity.myCouponViewpager.setCurrentItem(tab.mPosition);
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
