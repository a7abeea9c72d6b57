/*
 * Takes the phone number for adding a bank card and opens MyAddCadeGetCodeActivity with it.
 * codeTextWatcher restyles the send button as the text changes, and a tap on the input area
 * reopens the keyboard. The code screen is started for request 58; when it returns "iscolse" true,
 * this activity returns result 57 with the same flag and finishes, so MyZhangDanTiIXianAddActivity
 * closes next.
 */
package com.ralteto.app.activities.activity.my.zhanghu.cade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import androidx.core.content.ContextCompat;

import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

public class MyAddCadeSendCodeActivity extends BaseActivity {

    @BindView(R.id.add_cade_send_code_edit)
    public EditText addCadeSendCodeEdit;
    @BindView(R.id.add_cade_send_code_send)
    public TextView addCadeSendCodeSend;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_cade_send_code);
        ButterKnife.bind(this);//控件绑定
        //设置全透明
        StatusBarUtils.setTranslucent(this, true);
        StatusBarUtils.fitStatusBar(this);
        if (!StatusBarUtils.isLightStatusBar(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("添加银行卡");


        //点击监听
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //电话号码监听
        addCadeSendCodeEdit.addTextChangedListener(codeTextWatcher);
    }



    @OnClick({R.id.add_cade_send_code_send, R.id.add_cade_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_cade_send_code_send://发送验证码
                // The typed text goes to the code screen as the "phone" extra. Request code 58
                // must match the check in onActivityResult.
                String phone = addCadeSendCodeEdit.getText().toString();
                Intent intent = new Intent(MyAddCadeSendCodeActivity.this, MyAddCadeGetCodeActivity.class);
                //电话号码参数
                intent.putExtra("phone", phone);
                startActivityForResult(intent, 58);
                break;
            case R.id.add_cade_send_code://打开键盘
                //点击输入编辑框打开键盘
                CommonUtils.getInstance().showKeyboardDelayed(MyAddCadeSendCodeActivity.this, addCadeSendCodeEdit);
                break;
        }
    }

    /**
     * ===============================================================================================================================================================
     * 监听EditText的内容，
     */

    public TextWatcher codeTextWatcher = new TextWatcher() {
        // Holds the latest text from onTextChanged. It stays null until the first edit, so
        // afterTextChanged does nothing before then.
        public CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (temp != null) {
                // Non-empty text makes the button focusable with the button_click background, and
                // empty text reverts it to button_noclick. Focusability alone does not stop taps
                // from reaching onViewClicked.
                if (temp.length() > 0) {
                    addCadeSendCodeSend.setFocusable(true);
                    addCadeSendCodeSend.setFocusableInTouchMode(true);
                    //设置背景
                    addCadeSendCodeSend.setBackground(ContextCompat.getDrawable(MyAddCadeSendCodeActivity.this, R.drawable.button_click));
                } else {
                    addCadeSendCodeSend.setFocusable(false);
                    addCadeSendCodeSend.setFocusableInTouchMode(false);
                    //设置背景
                    addCadeSendCodeSend.setBackground(ContextCompat.getDrawable(MyAddCadeSendCodeActivity.this, R.drawable.button_noclick));
                }
            }
        }
    };

    /**
     * ===============================================================================================================================================================
     * 接收返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 58 is handled, and the result code itself is ignored. A plain back press
        // from the code screen returns no data, so this screen stays open.
        if (requestCode == 58 && data != null ) {
            if (data.getBooleanExtra("iscolse", false)) {
                Intent i = new Intent(MyAddCadeSendCodeActivity.this, MyZhangDanTiIXianAddActivity.class);
                i.putExtra("iscolse", true);
                // Result 57 with "iscolse" passes the close request one level up, to
                // MyZhangDanTiIXianAddActivity, which started this screen for request 57.
                setResult(57, i);
                finish();
            }
        }
    }
}
