/*
 * Shows the teacher detail screen. It inflates its layout, binds views, sets a translucent status
 * bar, titles the header and closes when the back image is tapped.
 */
package com.ralteto.app.activities.activity.home.teacher;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class TeacherInformetionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_informetion);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);

        // A dark status bar theme is requested first, and a fixed status bar color is set only
        // when that call returns false.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true))
            getWindow().setStatusBarColor(0x55000000);

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("名师详情");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
