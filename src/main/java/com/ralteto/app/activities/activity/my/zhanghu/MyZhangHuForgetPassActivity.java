/*
 * First screen of the forgot-payment-password flow, where the user types a phone number. onCreate
 * sets up the status bar and header and attaches phoneTextWatcher. The watcher enables and
 * restyles the send button while the phone field holds text, and disables it when the field is
 * empty. onActivityResult closes this screen when a child started with request code 68 returns
 * "iscolse" true, so finishing the code screen unwinds the whole flow.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import androidx.core.content.ContextCompat;
import app.listeners.statusbar.StatusBarUtils;

public class MyZhangHuForgetPassActivity extends BaseActivity {

    @BindView(R.id.zhanghu_forget_pass_send)
    public TextView zhanghuForgetPassSend;
    @BindView(R.id.zhanghu_forget_pass_phone)
    public EditText zhanghuForgetPassPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_forget_pass);
        ButterKnife.bind(this);

        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("忘记支付密码");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyZhangHuForgetPassActivity.this.finish();
            }
        });

        // Until the first edit, the send button keeps whatever state the layout gives it.
        zhanghuForgetPassPhone.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * onTextChanged stores the current text, and afterTextChanged decides the button state from
     * its length.
     */
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        // Stays null until the first change, so afterTextChanged does nothing before then.
        public CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            lastText = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (lastText != null) {
                // Typing "1" turns on focusability, enabled state and the clickable background.
                // Deleting back to "" reverts all of them together.
                if (lastText.length() > 0) {
                    zhanghuForgetPassSend.setFocusable(true);
                    zhanghuForgetPassSend.setFocusableInTouchMode(true);
                    zhanghuForgetPassSend.setEnabled(true);
                    zhanghuForgetPassSend.setBackground(ContextCompat.getDrawable(MyZhangHuForgetPassActivity.this, R.drawable.button_click));
                } else {
                    zhanghuForgetPassSend.setFocusable(false);
                    zhanghuForgetPassSend.setFocusableInTouchMode(false);
                    zhanghuForgetPassSend.setEnabled(false);
                    zhanghuForgetPassSend.setBackground(ContextCompat.getDrawable(MyZhangHuForgetPassActivity.this, R.drawable.button_noclick));
                }
            }
        }
    };



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 68 pairs with the result MyZhangHuForgetCodeActivity sends through its
            // message 2.
            case 68:
                if (data != null) {
                    // The default of false keeps this screen open when the extra is absent.
                    boolean iscolse = data.getBooleanExtra("iscolse",false);
                    if(iscolse){
                        finish();
                    }
                }

                break;
        }
    }
}
