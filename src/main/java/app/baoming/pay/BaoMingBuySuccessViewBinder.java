/*
 * Binds the views of the purchase-success screen to fields of its activity and sends clicks on
 * four of them to the activity's onViewClicked. The header binding in the superclass runs first.
 * Each view is then looked up by id in source through the Butter Knife Finder and checked against
 * the expected widget class. Where the activity has a field for it, the view is assigned to
 * target. Some views are only checked and not stored. BuySuccessGiftCallback and
 * ShareItemClickListener later read the stored coupon row, exchange-time text and scroll view.
 */
package app.baoming.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuySuccessActivity;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BaoMingBuySuccessViewBinder<T extends BaoMingBuySuccessActivity> extends HeaderBinding<T> {

    public BaoMingBuySuccessViewBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // findRequiredView throws, naming the description string, when the id is missing, and
        // castView throws when the widget is not the requested class, so a layout change shows up
        // here at bind time rather than later in the activity.
        target.baomingBuySuccessMoney = finder.castView(finder.findRequiredView(source, R.id.baoming_buy_success_money, "field 'baomingBuySuccessMoney'"), R.id.baoming_buy_success_money, "field 'baomingBuySuccessMoney'", TextView.class);
        target.bbaomingBuySuccessYouhui = finder.castView(finder.findRequiredView(source, R.id.bbaoming_buy_success_youhui, "field 'bbaomingBuySuccessYouhui'"), R.id.bbaoming_buy_success_youhui, "field 'bbaomingBuySuccessYouhui'", TextView.class);
        View lookDingdanView = finder.findRequiredView(source, R.id.baoming_buy_look_dingdan, "field 'baomingBuyLookDingdan' and method 'onViewClicked'");
        finder.castView(lookDingdanView, R.id.baoming_buy_look_dingdan, "field 'baomingBuyLookDingdan'", TextView.class);
        // Each listener is a Butter Knife debouncing listener, so clicks that arrive before its
        // posted re-enable runs are ignored. Every clickable view here calls the same
        // onViewClicked, and the view passed in is the only thing that tells the clicks apart.
        lookDingdanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View buyOverView = finder.findRequiredView(source, R.id.baoming_buy_over , "field 'baomingBuyOver' and method 'onViewClicked'");
        finder.castView(buyOverView, R.id.baoming_buy_over, "field 'baomingBuyOver'", RTextView.class);
        buyOverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View duihuanTimeView = finder.findRequiredView(source, R.id.baoming_buy_success_duihuan_time, "field 'baomingBuySuccessDuihuanTime' and method 'onViewClicked'");
        // This view is both stored and clickable; BuySuccessGiftCallback writes the coupon
        // validity range into it.
        target.baomingBuySuccessDuihuanTime = finder.castView(duihuanTimeView, R.id.baoming_buy_success_duihuan_time, "field 'baomingBuySuccessDuihuanTime'", TextView.class);
        duihuanTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only checked for presence and class; the container is not stored on the activity.
        finder.castView(finder.findRequiredView(source, R.id.baoming_buy_success_look_youhuijuan, "field 'baomingBuySuccessLookYouhuijuan'"), R.id.baoming_buy_success_look_youhuijuan, "field 'baomingBuySuccessLookYouhuijuan'", LinearLayout.class);
        View shareView = finder.findRequiredView(source, R.id.baoming_buy_success_share, "field 'baomingBuySuccessShare' and method 'onViewClicked'");
        finder.castView(shareView, R.id.baoming_buy_success_share, "field 'baomingBuySuccessShare'", RRelativeLayout.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept so BuySuccessGiftCallback can show or hide the coupon row depending on whether the
        // server returned any records.
        target.baomingBuySuccessGetjuan= finder.castView(finder.findRequiredView(source, R.id.baoming_buy_success_getjuan, "field 'baomingBuySuccessGetjuan'"), R.id.baoming_buy_success_getjuan, "field 'baomingBuySuccessGetjuan'", RRelativeLayout.class);
        // Kept because ShareItemClickListener captures this scroll view as the bitmap that gets
        // shared.
        target.baomingBuyLookScroll = finder.castView(finder.findRequiredView(source, R.id.baoming_buy_look_scroll, "field 'baomingBuyLookScroll'"), R.id.baoming_buy_look_scroll, "field 'baomingBuyLookScroll'", ScrollView.class);

    }
}
