package app.feedback.coupon;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;

public class CouponTabChangeListener implements XTabLayout.c_2 {
    public final MyCouponActivity activity;
    public CouponTabChangeListener(MyCouponActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(XTabLayout.f_2 tab) {
        // tab.d is passed as the page index, so tab order must match page order and the pager must
        // already be bound.
        activity.myCouponViewpager.setCurrentItem(tab.d);
    }

    @Override
    public void b(XTabLayout.f_2 tab) {

    }

    @Override
    public void c(XTabLayout.f_2 tab) {

    }
}
