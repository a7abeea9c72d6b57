/*
 * Collects the cardholder name and card number as the first step of adding a bank card. Both
 * fields' watchers call updateNextButtonState, which styles the next button as enabled only while
 * both fields hold text, and onCreate calls it once to set the starting look. The next button
 * opens MyAddCadeSendCodeActivity for request 57, and a result carrying "iscolse" true finishes
 * this screen, closing the last of the three screens. The typed name and number are not passed to
 * the next screen as extras.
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

public class MyZhangDanTiIXianAddActivity extends BaseActivity {

    @BindView(R.id.my_zhangdan_add_cade_next)
    public TextView myZhangdanAddCadeNext;
    @BindView(R.id.my_zhangdan_add_cade_person)
    public EditText myZhangdanAddCadePersonEdit;
    @BindView(R.id.my_zhangdan_add_cade_number)
    public EditText myZhangdanAddCadeNumberText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan_tiixian_add);
        ButterKnife.bind(this);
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

        //监听
        myZhangdanAddCadePersonEdit.addTextChangedListener(personTextWatcher);
        myZhangdanAddCadeNumberText.addTextChangedListener(numberTextWatcher);
        // Called once here because the watchers fire only on changes; this sets the button's
        // starting state before any typing.
        updateNextButtonState();
    }


    @OnClick({R.id.my_zhangdan_add_cade_next, R.id.my_zhangdan_add_cade_person, R.id.my_zhangdan_add_cade_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_zhangdan_add_cade_next://下一步
                // This case opens the next step only when both fields hold text. 57 must match the
                // check in onActivityResult.
                if (myZhangdanAddCadePersonEdit.getText().length() > 0 && myZhangdanAddCadeNumberText.getText().length() > 0) {
                    startActivityForResult(new Intent(MyZhangDanTiIXianAddActivity.this, MyAddCadeSendCodeActivity.class), 57);
                }
                break;
            case R.id.my_zhangdan_add_cade_person://打开键盘 持卡人姓名
                // Taps on either field reopen the keyboard for that field through
                // CommonUtils.showKeyboardDelayed.
                CommonUtils.getInstance().showKeyboardDelayed(MyZhangDanTiIXianAddActivity.this, myZhangdanAddCadePersonEdit);
                break;

            case R.id.my_zhangdan_add_cade_number://打开键盘  银行卡号
                CommonUtils.getInstance().showKeyboardDelayed(MyZhangDanTiIXianAddActivity.this, myZhangdanAddCadeNumberText);
                break;
        }
    }

    /**
     * ===============================================================================================================================================================
     * 监听EditText的内容，
     */

    //监听EditText的内容，
    public TextWatcher personTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //输入改变
            updateNextButtonState();
        }
    };

    //监听EditText的内容，
    public TextWatcher numberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //输入改变
            updateNextButtonState();
        }
    };

 /**
     * ===============================================================================================================================================================
     * 更新'下一步'按钮的状态
     */
    public void updateNextButtonState() {
        //当输入的持卡人和卡号都不为空的时候，则下一步按钮可以点击
        String p_name = myZhangdanAddCadePersonEdit.getText().toString();
        String card_num = myZhangdanAddCadeNumberText.getText().toString();

        if ((p_name != null && p_name.length() > 0) && (card_num != null && card_num.length() > 0)) {
            //可以点击
            myZhangdanAddCadeNext.setFocusable(true);
            myZhangdanAddCadeNext.setFocusableInTouchMode(true);
            myZhangdanAddCadeNext.setBackground(ContextCompat.getDrawable(MyZhangDanTiIXianAddActivity.this, R.drawable.button_click));
        } else {
            //不可点击状态
            myZhangdanAddCadeNext.setFocusable(false);
            myZhangdanAddCadeNext.setFocusableInTouchMode(false);
            myZhangdanAddCadeNext.setBackground(ContextCompat.getDrawable(MyZhangDanTiIXianAddActivity.this, R.drawable.button_noclick));

        }
    }



    /**
     * ===============================================================================================================================================================
     * 接收返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored. This screen closes only for request 57 with a true "iscolse"
        // extra, which MyAddCadeSendCodeActivity sets after its own child has returned the flag.
        if (requestCode == 57 && data != null ) {
            if (data.getBooleanExtra("iscolse", false)) {
                finish();
            }
        }
    }
}
