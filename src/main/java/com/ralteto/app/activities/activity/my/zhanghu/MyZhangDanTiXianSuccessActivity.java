/*
 * Shows a fixed withdrawal-success screen, opened by the withdraw screen when its handler receives
 * message 1. onCreate inflates the layout, binds views, adjusts the status bar, sets the header
 * title and makes the back arrow close this screen.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class MyZhangDanTiXianSuccessActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan_tixian_success);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this,true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean setSuccess = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!setSuccess) {
            getWindow().setStatusBarColor(0x55000000);}


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("提现");



//    返回上一级目录
        View.OnClickListener click=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdraw screen finishes itself before opening this one, so closing here
                // goes back past it.
                finish();
            }
        };
        header_left_image.setOnClickListener(click);


    }
}
