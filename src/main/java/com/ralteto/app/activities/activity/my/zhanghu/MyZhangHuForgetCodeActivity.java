/*
 * Drives the screen where the user enters the verification code while resetting the payment
 * password. onCreate sets up the status bar and header, shows a 60-second resend countdown, and
 * may show the phone number from the "phone" extra on the same label. It then attaches a
 * PhoneCodeListener to the code input and focuses that input after 200 ms. timerHandler carries
 * shared state: message 1 advances the countdown held in countdownSeconds, and message 2 returns a
 * close flag to the calling screen and finishes.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.code.PhoneCode;

import app.ui.account.PhoneCodeListener;
import app.listeners.code.PhoneCodeFocusRunnable;
import app.listeners.statusbar.StatusBarUtils;

public class MyZhangHuForgetCodeActivity extends BaseActivity {

    @BindView(R.id.zhanghu_forget_code_reget)
    public TextView zhanghuForgetCodeReget;

    @BindView(R.id.zhanghu_forget_code_input)
    public PhoneCode zhanghuForgetCodeInput;


    //验证码倒计时60秒
    public int countdownSeconds = 60;
    /**
     * Message 1 is a one-second tick that reschedules itself while time remains. Message 2 ends
     * the screen with a result.
     */
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Starting at 60, each tick lowers the count and schedules the next one, so
                    // the label reads 59, 58 … 0. On the tick after 0 the label shows plain "重新发送"
                    // and the count resets to 60. No new tick is scheduled, so the countdown stays
                    // stopped until message 1 is sent again.
                    if (countdownSeconds > 0) {
                        countdownSeconds = countdownSeconds - 1;
                        zhanghuForgetCodeReget.setText("重新发送(" + countdownSeconds + ")");
                        timerHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        zhanghuForgetCodeReget.setText("重新发送");
                        countdownSeconds = 60;
                    }
                    break;
                case 2:
                    // MyZhangHuForgetPassActivity.onActivityResult reads the "iscolse" flag under
                    // request code 68 and finishes itself, so both screens close together.
                    Intent intent = new Intent(MyZhangHuForgetCodeActivity.this, MyZhangHuForgetPassActivity.class);
                    intent.putExtra("iscolse", true);
                    setResult(68, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_forget_code);
        ButterKnife.bind(this);

        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // If dark status-bar icons cannot be set, the bar is tinted semi-transparent black
        // instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("忘记支付密码");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyZhangHuForgetCodeActivity.this.finish();
            }
        });

        // Seeds the label with the full count and schedules the first tick one second later.
        zhanghuForgetCodeReget.setText("重新发送(" + countdownSeconds + ")");
        timerHandler.sendEmptyMessageDelayed(1, 1000);


        String phone = getIntent().getStringExtra("phone");
        // The first tick, one second later, replaces this text with the countdown.
        if (phone != null && phone.length() > 0) {
            zhanghuForgetCodeReget.setText("已发送验证码至+86" + " " + phone);
        }

        zhanghuForgetCodeInput.setOnInputListener(new PhoneCodeListener(this));
        // Focus the code input after a short delay
        if (zhanghuForgetCodeInput.inputMethodManager != null) {
            EditText editText = zhanghuForgetCodeInput.codeEditText;
            if (editText != null) {
                editText.postDelayed(new PhoneCodeFocusRunnable(zhanghuForgetCodeInput), 200L);
            }
        }
    }

}
