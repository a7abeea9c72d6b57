/*
 * Shows a daily-coupon screen whose three tabs share one frame. onCreate adds three
 * Fragment_Coupon_EverDay instances, created with "0", "1" and "2", to the same container in a
 * single transaction. It then calls switchTab for the first tab. Clicks on the three tab headers
 * map to tab numbers and go through switchTab. switchTab shows one fragment, hides the other two,
 * and restyles the three titles and underline views. switchTab uses fragmentManager and the three
 * fragment fields set in onCreate, so it must run only after they are assigned.
 */
package com.ralteto.app.activities.activity.my.coupon;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listeners.statusbar.StatusBarUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.fragment.coupon.Fragment_Coupon_EverDay;

public class MyCouponGetJuanActivity extends BaseActivity {
    @BindView(R.id.my_coupon_everday_fujin_title)
    public TextView myCouponEverdayFujinTitle;
    @BindView(R.id.my_coupon_everday_fujin_view)
    public View myCouponEverdayFujinView;
    @BindView(R.id.my_coupon_everday_fudao_title)
    public TextView myCouponEverdayFudaoTitle;
    @BindView(R.id.my_coupon_everday_fudao_view)
    public View myCouponEverdayFudaoView;
    @BindView(R.id.my_coupon_everday_jiaoyu_title)
    public TextView myCouponEverdayJiaoyuTitle;
    @BindView(R.id.my_coupon_everday_jiaoyu_view)
    public View myCouponEverdayJiaoyuView;

    /**
     * Each fragment is created once in onCreate and kept for the life of the activity; switchTab
     * shows or hides these instances directly rather than looking them up by tag.
     */
    public Fragment_Coupon_EverDay fujinFragment;
    public Fragment_Coupon_EverDay fudaoFragment;
    public Fragment_Coupon_EverDay jiaoyuFragment;
    /**
     * Kept so that switchTab can open new transactions on the same manager.
     */
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_my_coupon_getjuan);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean isOk = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!isOk) {
            //如果该手机不让修改状态栏样式，则把状态栏设置为半透明
            getWindow().setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("每日领券");

        View.OnClickListener onClickListener_back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(onClickListener_back);

        fragmentManager = this.getSupportFragmentManager();
        // All three add operations go into this one transaction and are committed together before
        // the first switchTab call.
        FragmentTransaction transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fujinFragment = Fragment_Coupon_EverDay.newInstance("0");
        fudaoFragment = Fragment_Coupon_EverDay.newInstance("1");
        jiaoyuFragment = Fragment_Coupon_EverDay.newInstance("2");
        // All three fragments share the same container view, and each gets its own tag.
        transaction.doAddOp(R.id.my_coupon_everday_frame, fujinFragment,"fujin", 1);
        transaction.doAddOp(R.id.my_coupon_everday_frame, fudaoFragment,"fudao", 1);
        transaction.doAddOp(R.id.my_coupon_everday_frame, jiaoyuFragment, "jiaoyu",1);
        transaction.commit();
        // Without this call, all three added fragments would stay visible together, stacked in the
        // same frame.
        switchTab(36);
    }

    /**
     * Maps each clicked header to its tab number; any other id returns without changing anything.
     */
    @OnClick({R.id.my_coupon_everday_fujin, R.id.my_coupon_everday_fudao, R.id.my_coupon_everday_jiaoyu})
    public void onViewClicked(View view) {
        int tab;
        switch (view.getId()) {
            case R.id.my_coupon_everday_fujin:
                tab = 36;
                break;
            case R.id.my_coupon_everday_fudao:
                tab = 37;
                break;
            case R.id.my_coupon_everday_jiaoyu:
                tab = 38;
                break;
            default:
                return;
        }
        switchTab(tab);
    }

    // 页签编号：36 fujin，37 fudao，38 jiaoyu
    public final void switchTab(int tab) {
        // Each call builds a fresh transaction. In every branch exactly one fragment is shown and
        // two are hidden. The matching title gets the select_city_right color, bold style and a
        // visible underline view. The other two titles get foot_normal, normal style and GONE.
        FragmentTransaction transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        // A number other than 36, 37 or 38 matches no case, so an empty transaction is committed
        // and the screen stays as it was.
        switch (tab) {
            case 36:
                transaction.show(fujinFragment);
                transaction.hide(fudaoFragment);
                transaction.hide(jiaoyuFragment);
                myCouponEverdayFujinTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.select_city_right));
                myCouponEverdayFujinTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                myCouponEverdayFujinTitle.postInvalidate();
                myCouponEverdayFujinView.setVisibility(View.VISIBLE);
                myCouponEverdayFudaoTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.foot_normal));
                myCouponEverdayFudaoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myCouponEverdayFudaoTitle.postInvalidate();
                myCouponEverdayFudaoView.setVisibility(View.GONE);
                myCouponEverdayJiaoyuTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.foot_normal));
                myCouponEverdayJiaoyuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myCouponEverdayJiaoyuTitle.postInvalidate();
                myCouponEverdayJiaoyuView.setVisibility(View.GONE);
                break;
            case 37:
                transaction.hide(fujinFragment);
                transaction.show(fudaoFragment);
                transaction.hide(jiaoyuFragment);
                myCouponEverdayFujinTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.foot_normal));
                myCouponEverdayFujinTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myCouponEverdayFujinTitle.postInvalidate();
                myCouponEverdayFujinView.setVisibility(View.GONE);
                myCouponEverdayFudaoTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.select_city_right));
                myCouponEverdayFudaoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                myCouponEverdayFudaoTitle.postInvalidate();
                myCouponEverdayFudaoView.setVisibility(View.VISIBLE);
                myCouponEverdayJiaoyuTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.foot_normal));
                myCouponEverdayJiaoyuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myCouponEverdayJiaoyuTitle.postInvalidate();
                myCouponEverdayJiaoyuView.setVisibility(View.GONE);
                break;
            case 38:
                transaction.hide(fujinFragment);
                transaction.hide(fudaoFragment);
                transaction.show(jiaoyuFragment);
                myCouponEverdayFujinTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.foot_normal));
                myCouponEverdayFujinTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myCouponEverdayFujinTitle.postInvalidate();
                myCouponEverdayFujinView.setVisibility(View.GONE);
                myCouponEverdayFudaoTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.foot_normal));
                myCouponEverdayFudaoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                myCouponEverdayFudaoTitle.postInvalidate();
                myCouponEverdayFudaoView.setVisibility(View.GONE);
                myCouponEverdayJiaoyuTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.select_city_right));
                myCouponEverdayJiaoyuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                myCouponEverdayJiaoyuTitle.postInvalidate();
                myCouponEverdayJiaoyuView.setVisibility(View.VISIBLE);
                break;
        }
        // commit schedules the show and hide changes to run later on the main thread, while the
        // title styling above takes effect at once.
        transaction.commit();
    }
}
