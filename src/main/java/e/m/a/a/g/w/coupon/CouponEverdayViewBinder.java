/*
 * Fills the fields of a Fragment_Coupon_EverDay from its layout. The constructor finds each
 * required view by resource id in source, casts it to its widget type and assigns the list, the
 * pull-to-refresh scroll and the LinearLayout directly to the target's fields. No listeners are
 * attached, so building the binder is all the work. It has to run once the layout that holds these
 * ids exists.
 */
package e.m.a.a.g.w.coupon;

import com.ralteto.app.activities.activity.fragment.coupon.Fragment_Coupon_EverDay;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;

/**
 * Binds the views of {@link Fragment_Coupon_EverDay}.
 */
public class CouponEverdayViewBinder<T extends Fragment_Coupon_EverDay> implements Unbinder {
    /**
     * Finder hides what kind of object source is. findRequiredView throws with the quoted field
     * description when an id is missing, and castView throws when the widget has another type, so
     * a layout mismatch fails here at construction rather than later as a null field.
     */
    public CouponEverdayViewBinder(final T target, butterknife.internal.Finder finder, Object source) {

        target.couponEverdayList = finder.castView(finder.findRequiredView(source, R.id.coupon_everday_list, "field 'couponEverdayList'"), R.id.coupon_everday_list, "field 'couponEverdayList'", ListView.class);
        ImageView kongEveydayImage = finder.castView(finder.findRequiredView(source, R.id.kong_eveyday_image, "field 'kongEveydayImage'"), R.id.kong_eveyday_image, "field 'kongEveydayImage'", ImageView.class);
        TextView kongEveydayText = finder.castView(finder.findRequiredView(source, R.id.kong_eveyday_text, "field 'kongEveydayText'"), R.id.kong_eveyday_text, "field 'kongEveydayText'", TextView.class);
        // The scroll is cast to PullToRefreshScrollView, so the layout must declare that exact
        // widget under this id or castView fails.
        target.couponEverdayFujinScroll = finder.castView(finder.findRequiredView(source, R.id.coupon_everday_fujin_scroll, "field 'couponEverdayFujinScroll'"), R.id.coupon_everday_fujin_scroll, "field 'couponEverdayFujinScroll'", PullToRefreshScrollView.class);
        target.couponEverdayFujinKong = finder.castView(finder.findRequiredView(source, R.id.coupon_everday_fujin_kong, "field 'couponEverdayFujinKong'"), R.id.coupon_everday_fujin_kong, "field 'couponEverdayFujinKong'", LinearLayout.class);
    }   
}
