/*
 * Lets the user choose how to change the password: by phone verification code or with the old
 * password. onCreate styles the status bar and header, and the click handler starts the matching
 * screen without waiting for a result. The phone-code route reuses MySetChangPhoneActivity and
 * tells it apart with the extra "tag" set to 3.
 */
package com.ralteto.app.activities.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listeners.statusbar.StatusBarUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

/**
 * 账户安全 -修改密码
 */
public class MySetChangPassWordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_chang_password);
        // bind is needed here even with no @BindView fields, because it wires the @OnClick handler
        // below.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTranslucent(this,true);//状态栏透明，并且内容在活动页展示
        StatusBarUtils.setStatusBarFullScreen(this);//状态栏满屏设置
        boolean success = StatusBarUtils.setLightStatusBar(this, true);
        if (!success) {
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("密码设置");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Ids other than the two options return before startActivity, so a null intent is never
     * started.
     */
    @OnClick({R.id.set_change_pass_oldpass, R.id.set_change_pass_phonecode})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.set_change_pass_phonecode://手机验证码
                intent = new Intent(MySetChangPassWordActivity.this, MySetChangPhoneActivity.class);
                // Passes 3 under "tag" to MySetChangPhoneActivity. MySetActivity opens the same
                // screen without this extra.
                intent.putExtra("tag",3);
                break;
            case R.id.set_change_pass_oldpass://原密码
                intent = new Intent(MySetChangPassWordActivity.this, MySetOldPassChangeActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
