/*
 * Lets the user type a six-digit purchase password twice and keeps the form's look in step with
 * what is typed. Each password field has its own TextWatcher. After every edit the watcher calls
 * updateSaveButton, which reads both fields, and then sets the one shared warning icon and text,
 * so the field edited last decides how the warning looks. Input longer than six characters is cut
 * back to six inside the watcher. ButterKnife must bind the views in onCreate before the watchers
 * are attached, because both watchers use bound fields.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import util.log.LogUtils;

import app.listeners.statusbar.StatusBarUtils;

/****
 *  设置立即购买的密码页面
 */
public class MyZhangHuBuySetActivity extends BaseActivity {

    /**
     * First password entry, held to six characters by passwordWatcher.
     */
    @BindView(R.id.zhanghu_buy_set_newpass)
    public EditText zhanghuBuySetNewpass;
    /**
     * The warning icon and its text are shared by both fields and switch between a normal look and
     * an over-length look.
     */
    @BindView(R.id.zhanghu_buy_set_jinggao_image)
    public ImageView zhanghuBuySetJinggaoImage;
    @BindView(R.id.zhanghu_buy_set_jinggao_text)
    public TextView zhanghuBuySetJinggaoText;
    /**
     * Repeat entry, held to six characters in the same way by repeatPasswordWatcher.
     */
    @BindView(R.id.zhanghu_buy_set_aginpass)
    public EditText zhanghuBuySetAginpass;
    /**
     * Save button whose background drawable is swapped by updateSaveButton.
     */
    @BindView(R.id.zhanghu_buy_set_save)
    public TextView zhanghuBuySetSave;

    /**
     * 监听第一次输入支付密码框
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        // Set in onTextChanged on every edit, before afterTextChanged runs, so afterTextChanged
        // can measure the current text.
        public CharSequence temp;//当前输入的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Runs before the length check, so the button reflects both fields even when this edit
            // emptied one of them.
            updateSaveButton(MyZhangHuBuySetActivity.this);
            // An empty field leaves the warning in whatever state the previous edit gave it.
            if (temp.length() > 0) {
                if (temp.length() <= 6) {
                    zhanghuBuySetJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    zhanghuBuySetJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuySetActivity.this, R.color.jigou_normal));
                } else if (temp.length() > 6) {
                    //密码超过6位时只保留前6位
                    String names = LogUtils.textOf(zhanghuBuySetNewpass);
                    // setText fires this watcher again with six characters, and that pass takes
                    // the normal branch; control then returns here and the lines below apply the
                    // over-length look. So after a seventh digit is typed, the field holds the
                    // first six and the warning shows the over-length state.
                    zhanghuBuySetNewpass.setText(names.substring(0, 6));
                    //光标置后
                    zhanghuBuySetNewpass.setSelection(zhanghuBuySetNewpass.length());
                    zhanghuBuySetJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    zhanghuBuySetJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuySetActivity.this, R.color.gril_end));
                }

            }
        }
    };


    /**
     * 监听重复输入支付密码框
     */
    public TextWatcher repeatPasswordWatcher = new TextWatcher() {
        public CharSequence temp;//当前输入的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Same flow as passwordWatcher, applied to the repeat field, and it writes to the same
            // warning icon and text.
            updateSaveButton(MyZhangHuBuySetActivity.this);
            if (temp.length() > 0) {
                if (temp.length() <= 6) {
                    zhanghuBuySetJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    zhanghuBuySetJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuySetActivity.this, R.color.jigou_normal));
                } else if (temp.length() > 6) {
                    //密码超过6位时只保留前6位
                    String names = LogUtils.textOf(zhanghuBuySetAginpass);
                    zhanghuBuySetAginpass.setText(names.substring(0, 6));
                    //光标置后
                    zhanghuBuySetAginpass.setSelection(zhanghuBuySetAginpass.length());
                    zhanghuBuySetJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    zhanghuBuySetJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuySetActivity.this, R.color.gril_end));
                }

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_buy_set);
        ButterKnife.bind(MyZhangHuBuySetActivity.this);
        //沉浸式
        StatusBarUtils.enableImmersive(MyZhangHuBuySetActivity.this, true);
        StatusBarUtils.setTranslucentStatus(MyZhangHuBuySetActivity.this);
        //对部分手机设置状态栏颜色
        if (!StatusBarUtils.trySetDarkStatusBar(MyZhangHuBuySetActivity.this, true)) {
            // Fallback colour when a dark status bar cannot be set: ARGB black at alpha 0x55,
            // which is 85 of 255, about one third opaque.
            getWindow().setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("支付密码");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //监听文本输入框
        zhanghuBuySetNewpass.addTextChangedListener(passwordWatcher);
        //重复输入框内容改变
        zhanghuBuySetAginpass.addTextChangedListener(repeatPasswordWatcher);

    }

    /***
     * 两个密码框都有内容时更新保存按钮背景
     * @param context
     */
    public static void updateSaveButton(MyZhangHuBuySetActivity context) {
        //获取两次输入的密码
        String names = LogUtils.textOf(context.zhanghuBuySetNewpass);
        String phone = LogUtils.textOf(context.zhanghuBuySetAginpass);
        // Each field needs at least one character. They need not match or be six long, so "1" and
        // "2" already give the clickable background.
        if (names != null && names.length() > 0 && phone != null && phone.length() > 0) {
            context.zhanghuBuySetSave.setBackground(ContextCompat.getDrawable(context, R.drawable.button_click));
        } else {
            context.zhanghuBuySetSave.setBackground(ContextCompat.getDrawable(context, R.drawable.button_noclick));
        }
    }
}
