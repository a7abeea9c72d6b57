/*
 * Binds three tappable rows of the daily coupon screen onto the activity, each with a title text
 * and a companion view, and also looks up a frame. Every row forwards its click to one shared
 * activity handler. That handler receives the clicked row view and must branch on its id. Lookups
 * run after the superclass binding. Any missing id or wrong view type stops binding with an error
 * naming the field.
 */
package app.feedback.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.coupon.MyCouponGetJuanActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CouponGetJuanBinder<T extends MyCouponGetJuanActivity> extends HeaderBinding<T> {
    public CouponGetJuanBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.myCouponEverdayFujinTitle = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_everday_fujin_title, "field 'myCouponEverdayFujinTitle'")
        , R.id.my_coupon_everday_fujin_title, "field 'myCouponEverdayFujinTitle'", TextView.class);

        // Stored as a plain View with no cast, so any view type at this id is accepted.
        target.myCouponEverdayFujinView = finder.findRequiredView(source, R.id.my_coupon_everday_fujin_view, "field 'myCouponEverdayFujinView'");

        View view = finder.findRequiredView(source, R.id.my_coupon_everday_fujin, "field 'myCouponEverdayFujin' and method 'onViewClicked'");
        // only checks the view's type
        RelativeLayout layout = finder.castView(view, R.id.my_coupon_everday_fujin, "field 'myCouponEverdayFujin'", RelativeLayout.class);
        // The debouncing listener ignores further taps until the current one has been handled on
        // the main thread. A fast double tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.myCouponEverdayFudaoTitle = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_everday_fudao_title, "field 'myCouponEverdayFudaoTitle'")
        , R.id.my_coupon_everday_fudao_title, "field 'myCouponEverdayFudaoTitle'", TextView.class);

        target.myCouponEverdayFudaoView = finder.findRequiredView(source, R.id.my_coupon_everday_fudao_view, "field 'myCouponEverdayFudaoView'");

        // The second row repeats the first row's pattern. The handler gets this row view itself,
        // not its title or companion view.
        View view1 = finder.findRequiredView(source, R.id.my_coupon_everday_fudao, "field 'myCouponEverdayFudao' and method 'onViewClicked'");
        RelativeLayout layout1 = finder.castView(view1, R.id.my_coupon_everday_fudao, "field 'myCouponEverdayFudao'", RelativeLayout.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.myCouponEverdayJiaoyuTitle = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_everday_jiaoyu_title, "field 'myCouponEverdayJiaoyuTitle'")
        , R.id.my_coupon_everday_jiaoyu_title, "field 'myCouponEverdayJiaoyuTitle'", TextView.class);

        target.myCouponEverdayJiaoyuView = finder.findRequiredView(source, R.id.my_coupon_everday_jiaoyu_view, "field 'myCouponEverdayJiaoyuView'");

        View view2 = finder.findRequiredView(source, R.id.my_coupon_everday_jiaoyu, "field 'myCouponEverdayJiaoyu' and method 'onViewClicked'");
        RelativeLayout layout2 = finder.castView(view2, R.id.my_coupon_everday_jiaoyu, "field 'myCouponEverdayJiaoyu'", RelativeLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The frame is looked up and type-checked but not stored. Binding still fails if it is
        // absent, even though nothing keeps a reference to it.
        FrameLayout layout3 = finder.castView(
                finder.findRequiredView(source, R.id.my_coupon_everday_frame, "field 'myCouponEverdayFrame'")
        , R.id.my_coupon_everday_frame, "field 'myCouponEverdayFrame'", FrameLayout.class);
    }
}
