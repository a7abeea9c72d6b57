/*
 * Shows a list of shareable coupons and passes activity results on to the share handling. onCreate
 * sets up the header with a back button that finishes the activity. It then fills the ListView
 * with a MyCouponShareAdapter built on this activity. Results returned to this activity are
 * forwarded to the ShareDispatcher, so screens started from here report back through it.
 */
package com.ralteto.app.activities.activity.my.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.statusbar.StatusBarUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MyCouponShareAdapter;

import app.share.ShareDispatcher;

public class MyCouponShareActivity extends BaseActivity {

    @BindView(R.id.my_coupon_share_mylist)
    public ListView myCouponShareMylist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_couponshare);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean isOk = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!isOk) {
            //如果该手机不让修改状态栏样式，则把状态栏设置为半透明
            getWindow().setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("分享优惠券");

        View.OnClickListener onClickListener_back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(onClickListener_back);

        // This class gives the list no other data source; its rows come entirely from the adapter
        // built on this activity.
        MyCouponShareAdapter adapter = new MyCouponShareAdapter(this);
        myCouponShareMylist.setAdapter(adapter);
    }

    /**
     * After the base class, every result goes to the ShareDispatcher from getInstance(this), whatever its
     * requestCode or resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDispatcher manager = ShareDispatcher.getInstance(this);
        manager.onActivityResult(requestCode, resultCode, data);
    }
}
