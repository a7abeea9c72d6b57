/*
 * Drives the account settings screen, which routes to the payment-password and
 * identity-verification screens. The boolean "update" extra tells whether a payment password
 * already exists. It sets the payment row's label and whether the forgot-password row is shown.
 * Clicks open the set-password screen for a result, or the change-password, forgot-password or
 * verification screen. A successful result from the set-password screen switches the UI and
 * passwordSet to the password-exists state.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class MyZhangHuSetActivity extends BaseActivity {

    @BindView(R.id.my_zhanghu_set_zhifu_set)
    public TextView myZhanghuSetZhifuSet;
    @BindView(R.id.my_zhanghu_set_forget)
    public RelativeLayout myZhanghuSetForget;

    /**
     * Set from the intent and flipped to true after a successful setup. It is never set back to
     * false here.
     */
    public boolean passwordSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhang_hu_set);
        ButterKnife.bind(this);

        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("账号设置");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyZhangHuSetActivity.this.finish();
            }
        });

        // Without the extra the screen assumes no password: the label reads "未设置" and the forgot
        // row is hidden.
        passwordSet = getIntent().getBooleanExtra("update", false);
        if (!passwordSet) {
            myZhanghuSetZhifuSet.setText("未设置");
            myZhanghuSetForget.setVisibility(View.GONE);
        } else {
            myZhanghuSetZhifuSet.setText("修改密码");
            myZhanghuSetForget.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.my_zhanghu_set_zhifu, R.id.my_zhanghu_set_forget, R.id.my_zhanghu_set_renzheng})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_zhanghu_set_zhifu:
                // With no password the tap starts setup and waits for request 67. Once a password
                // exists it opens the change screen without expecting a result.
                if (!passwordSet) {
                    intent = new Intent(MyZhangHuSetActivity.this, MyZhangHuBuySetActivity.class);
                    startActivityForResult(intent, 67);
                } else {
                    intent = new Intent(MyZhangHuSetActivity.this, MyZhangHuBuyChangeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_zhanghu_set_forget:
                intent = new Intent(MyZhangHuSetActivity.this, MyZhangHuForgetPassActivity.class);
                startActivity(intent);
                break;
            case R.id.my_zhanghu_set_renzheng:
                intent = new Intent(MyZhangHuSetActivity.this, MyZhangHuRenZhengActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 67:
                // Missing data or a "success" value of false leaves the screen in its no-password
                // state.
                if (data != null) {
                    boolean success = data.getBooleanExtra("success", false);
                    if (success) {
                        myZhanghuSetZhifuSet.setText("修改密码");
                        myZhanghuSetForget.setVisibility(View.VISIBLE);
                        // Keeps later taps on the payment row opening the change screen, matching
                        // the label just updated.
                        passwordSet = true;
                    }
                }

                break;
        }
    }
}
