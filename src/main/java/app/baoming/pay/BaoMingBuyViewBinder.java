/*
 * Binds the order-confirmation screen: course detail texts, the discount, payment and message
 * rows, the totals and the pay button. After the superclass header binding, each view is fetched
 * from source by id and checked against its expected class. Where the activity has a field for the
 * view, the view is assigned to target. Five views (selectBaby, selectYouhui, selectZhifu, buyer
 * and buyZhifu) get debouncing listeners that forward to the activity's single onViewClicked. The
 * view passed to that method is the only thing that tells those clicks apart. A missing id or
 * wrong widget class throws during construction, before the activity can use any field.
 */
package app.baoming.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BaoMingBuyViewBinder<T extends BaoMingBuyActivity> extends HeaderBinding<T> {

    public BaoMingBuyViewBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // views that are looked up and checked but not kept
        finder.castView(finder.findRequiredView(source, R.id.header_left_text, "field 'headerLeftText'"), R.id.header_left_text, "field 'headerLeftText'", TextView.class);
        finder.castView(finder.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage'"), R.id.header_left_image, "field 'headerLeftImage'", ImageView.class);
        finder.castView(finder.findRequiredView(source, R.id.header_leftwo_text, "field 'headerLeftwoText'"), R.id.header_leftwo_text, "field 'headerLeftwoText'", TextView.class);
        finder.castView(finder.findRequiredView(source, R.id.header_moddle_title, "field 'headerModdleTitle'"), R.id.header_moddle_title, "field 'headerModdleTitle'", TextView.class);
        finder.castView(finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'"), R.id.header_right_text, "field 'headerRightText'", TextView.class);
        finder.castView(finder.findRequiredView(source, R.id.header_right_image, "field 'headerRightImage'"), R.id.header_right_image, "field 'headerRightImage'", ImageView.class);
        finder.castView(finder.findRequiredView(source, R.id.header_back, "field 'headerBack'"), R.id.header_back, "field 'headerBack'", RelativeLayout.class);
        // These lookups only verify that each id exists with the expected class, so removing any
        // of these views from the layout still fails binding even though nothing keeps them.
        finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_header, "field 'baomingZhifuHeader'"), R.id.baoming_zhifu_header, "field 'baomingZhifuHeader'", LinearLayout.class);
        // From here the lookup results are stored on target. The class given to castView must
        // match the widget in the layout, or binding throws. It must also fit the field's declared
        // type, or the assignment does not compile.
        target.baomingZhifuScoll = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_scoll, "field 'baomingZhifuScoll'"), R.id.baoming_zhifu_scoll, "field 'baomingZhifuScoll'", TextView.class);
        target.baomingZhifuJuli = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_juli, "field 'baomingZhifuJuli'"), R.id.baoming_zhifu_juli, "field 'baomingZhifuJuli'", TextView.class);
        target.baomingZhifuTitle = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_title, "field 'baomingZhifuTitle'"), R.id.baoming_zhifu_title, "field 'baomingZhifuTitle'", TextView.class);
        target.baomingZhifuStart = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_start, "field 'baomingZhifuStart'"), R.id.baoming_zhifu_start, "field 'baomingZhifuStart'", TextView.class);
        target.baomingZhifuPerson = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_person, "field 'baomingZhifuPerson'"), R.id.baoming_zhifu_person, "field 'baomingZhifuPerson'", TextView.class);
        target.baomingZhifuMoney = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_money, "field 'baomingZhifuMoney'"), R.id.baoming_zhifu_money, "field 'baomingZhifuMoney'", TextView.class);
        target.baomingZhifuJie = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_jie, "field 'baomingZhifuJie'"), R.id.baoming_zhifu_jie, "field 'baomingZhifuJie'", TextView.class);
        target.baomingZhifuKe = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_ke, "field 'baomingZhifuKe'"), R.id.baoming_zhifu_ke, "field 'baomingZhifuKe'", TextView.class);
        target.baomingZhifuKetime = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_ketime, "field 'baomingZhifuKetime'"), R.id.baoming_zhifu_ketime, "field 'baomingZhifuKetime'", TextView.class);
        target.baomingZhifuKelong = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_kelong, "field 'baomingZhifuKelong'"), R.id.baoming_zhifu_kelong, "field 'baomingZhifuKelong'", TextView.class);
        target.baomingZhifuJies = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_jies, "field 'baomingZhifuJies'"), R.id.baoming_zhifu_jies, "field 'baomingZhifuJies'", TextView.class);
        target.baomingZhifuKetype = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_ketype, "field 'baomingZhifuKetype'"), R.id.baoming_zhifu_ketype, "field 'baomingZhifuKetype'", TextView.class);
        target.baomingZhifuTeacher = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_teacher, "field 'baomingZhifuTeacher'"), R.id.baoming_zhifu_teacher, "field 'baomingZhifuTeacher'", TextView.class);
        // This row keeps no field; only its click is wired. The description names both the field
        // and onViewClicked, so a lookup failure message points at the listener as well.
        View selectBabyView = finder.findRequiredView(source, R.id.baoming_zhifu_select_baby, "field 'baomingZhifuSelectBaby' and method 'onViewClicked'");
        finder.castView(selectBabyView, R.id.baoming_zhifu_select_baby, "field 'baomingZhifuSelectBaby'", RelativeLayout.class);
        // Debouncing means a rapid double tap on this row reaches onViewClicked once, not twice.
        selectBabyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The discount amount and its description are stored so the activity can write to them
        // directly; this binder sets no text.
        target.baomingZhifuYouhuiMoney = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_youhui_money, "field 'baomingZhifuYouhuiMoney'"), R.id.baoming_zhifu_youhui_money, "field 'baomingZhifuYouhuiMoney'", TextView.class);
        target.baomingZhifuYouhuiContent = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_youhui_content, "field 'baomingZhifuYouhuiContent'"), R.id.baoming_zhifu_youhui_content, "field 'baomingZhifuYouhuiContent'", TextView.class);
        // The discount and payment-method rows follow the same pattern as the baby row: looked up,
        // checked, not stored, click forwarded.
        View selectYouhuiView = finder.findRequiredView(source, R.id.baoming_zhifu_select_youhui, "field 'baomingZhifuSelectYouhui' and method 'onViewClicked'");
        finder.castView(selectYouhuiView, R.id.baoming_zhifu_select_youhui, "field 'baomingZhifuSelectYouhui'", RelativeLayout.class);
        selectYouhuiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View selectZhifuView = finder.findRequiredView(source, R.id.baoming_zhifu_select_zhifu, "field 'baomingZhifuSelectZhifu' and method 'onViewClicked'");
        finder.castView(selectZhifuView, R.id.baoming_zhifu_select_zhifu, "field 'baomingZhifuSelectZhifu'", RelativeLayout.class);
        selectZhifuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Holds the buyer message text. BaoMingLiuYanViewBinder's save action returns the entered
        // text under the extra key liuyan with result code 76.
        target.baomingZhifuBuyerLiuyan = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_buyer_liuyan, "field 'baomingZhifuBuyerLiuyan'"), R.id.baoming_zhifu_buyer_liuyan, "field 'baomingZhifuBuyerLiuyan'", TextView.class);
        View buyerView = finder.findRequiredView(source, R.id.baoming_zhifu_buyer, "field 'baomingZhifuBuyer' and method 'onViewClicked'");
        finder.castView(buyerView, R.id.baoming_zhifu_buyer, "field 'baomingZhifuBuyer'", RelativeLayout.class);
        buyerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The purchase amount and discount count are stored as plain TextViews.
        target.baomingZhifuBuyMoney = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_buy_money, "field 'baomingZhifuBuyMoney'"), R.id.baoming_zhifu_buy_money, "field 'baomingZhifuBuyMoney'", TextView.class);
        target.baomingZhifuYouhuiNum = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_youhui_num, "field 'baomingZhifuYouhuiNum'"), R.id.baoming_zhifu_youhui_num, "field 'baomingZhifuYouhuiNum'", TextView.class);
        // The pay button is the only clickable view in this binder that is also stored, so the
        // activity can reach it directly as well as receive its clicks.
        View buyZhifuView = finder.findRequiredView(source, R.id.baoming_zhifu_buy_zhifu, "field 'baomingZhifuBuyZhifu' and method 'onViewClicked'");
        target.baomingZhifuBuyZhifu = finder.castView(buyZhifuView, R.id.baoming_zhifu_buy_zhifu, "field 'baomingZhifuBuyZhifu'", TextView.class);
        buyZhifuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The footer container is checked only and not kept.
        finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_foot, "field 'baomingZhifuFoot'"), R.id.baoming_zhifu_foot, "field 'baomingZhifuFoot'", RelativeLayout.class);
        // RTextView and ShapeImageView are custom widget classes, so castView checks against them
        // rather than against plain TextView or ImageView.
        target.baomingZhifuType = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_type, "field 'baomingZhifuType'"), R.id.baoming_zhifu_type, "field 'baomingZhifuType'", RTextView.class);
        target.baomingZhifuImage = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_image, "field 'baomingZhifuImage'"), R.id.baoming_zhifu_image, "field 'baomingZhifuImage'", ShapeImageView.class);
        target.baomingZhifuBeizhuText = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_beizhu_text, "field 'baomingZhifuBeizhuText'"), R.id.baoming_zhifu_beizhu_text, "field 'baomingZhifuBeizhuText'", TextView.class);
        target.baomingZhifuSelectBabyTitle = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_select_baby_title, "field 'baomingZhifuSelectBabyTitle'"), R.id.baoming_zhifu_select_baby_title, "field 'baomingZhifuSelectBabyTitle'", TextView.class);
        // Unlike the baby and payment titles around it, the discount-row title is checked but not
        // stored.
        finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_select_youhui_title, "field 'baomingZhifuSelectYouhuiTitle'"), R.id.baoming_zhifu_select_youhui_title, "field 'baomingZhifuSelectYouhuiTitle'", TextView.class);
        target.baomingZhifuSelectZhifuTitle = finder.castView(finder.findRequiredView(source, R.id.baoming_zhifu_select_zhifu_title, "field 'baomingZhifuSelectZhifuTitle'"), R.id.baoming_zhifu_select_zhifu_title, "field 'baomingZhifuSelectZhifuTitle'", TextView.class);

    }
}
