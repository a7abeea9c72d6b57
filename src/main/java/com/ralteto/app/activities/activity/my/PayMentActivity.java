/*
 * Payment screen that sets its layout, binds views, makes the status bar translucent with dark
 * text, and shows a back arrow that closes the activity when tapped.
 */
package com.ralteto.app.activities.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

/**
 * 付款页面
 */
public class PayMentActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ment);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // If dark status-bar text can't be applied, a fixed status-bar colour is set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            getWindow().setStatusBarColor(1426063360);
        }

        //头部图片
        header_left_image.setImageResource(R.mipmap.back);
        //头部返回
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayMentActivity.this.finish();
            }
        });

    }

    @OnClick()
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
