/*
 * Shows a fixed recharge-success screen that loads no data of its own. onCreate inflates the
 * layout, binds views, adjusts the status bar, sets the shared header title and makes the back
 * arrow close the screen.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class MyZhangDanChongZhiSuccessActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan_chongzhi_success);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this,true);
        StatusBarUtils.setTranslucentStatus(this);
        // setStatusBarDarkTheme returns false when dark status bar icons could not be applied. In
        // that case a fixed status bar color is set directly on the window instead.
        boolean setSuccess = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!setSuccess) {
            getWindow().setStatusBarColor(0x55000000);}


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("充值成功");

//    返回上一级目录
        View.OnClickListener click=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(click);

    }
}
