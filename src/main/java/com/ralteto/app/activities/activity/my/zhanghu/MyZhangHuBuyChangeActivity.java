/*
 * Lets the user type an old, a new and a repeated payment password, each capped at six characters.
 * One TextWatcher per field calls updateSaveButton after every edit, so the save button shows the
 * active drawable only while all three fields hold text. The three watchers share one warning icon
 * and text. These turn highlighted when a field is cut back from more than six characters, and
 * return to normal for one to six.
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

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import androidx.core.content.ContextCompat;

import app.listeners.statusbar.StatusBarUtils;

import util.log.LogUtils;

/**
 * 修改支付密码
 */
public class MyZhangHuBuyChangeActivity extends BaseActivity {

    @BindView(R.id.zhanghu_buy_change_old)
    public EditText zhanghuBuyChangeOld;
    @BindView(R.id.zhanghu_buy_change_new)
    public EditText zhanghuBuyChangeNew;
    @BindView(R.id.zhanghu_buy_change_agin)
    public EditText zhanghuBuyChangeAgin;
    @BindView(R.id.zhanghu_buy_change_jinggao_image)
    public ImageView zhanghuBuyChangeJinggaoImage;
    @BindView(R.id.zhanghu_buy_change_jinggao_text)
    public TextView zhanghuBuyChangeJinggaoText;
    @BindView(R.id.zhanghu_buy_change_save)
    public TextView zhanghuBuyChangeSave;

    /**
     * Binding must come before the watchers are added, because the EditText fields are null until
     * ButterKnife.bind runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_buy_change);
        ButterKnife.bind(this);
        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean isSuceess = StatusBarUtils.setDarkStatusText(this, true);
        if (!isSuceess) {// 设置失败时使用半透明的状态栏颜色
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("修改支付密码");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each field gets its own watcher, since each watcher truncates only the field it names.
        zhanghuBuyChangeOld.addTextChangedListener(oldWatcher);
        zhanghuBuyChangeNew.addTextChangedListener(newWatcher);
        zhanghuBuyChangeAgin.addTextChangedListener(aginWatcher);

    }

    /**
     * Static and given the activity, so all three watchers can share it. An EditText's getText
     * does not return null, so the length checks decide the result. For example, old "123", new ""
     * and repeat "1" keeps button_noclick.
     */
    public static void updateSaveButton(MyZhangHuBuyChangeActivity activity) {
        String oldPwd = activity.zhanghuBuyChangeOld.getText().toString();
        String newPwd = activity.zhanghuBuyChangeNew.getText().toString();
        String ainPwd = activity.zhanghuBuyChangeAgin.getText().toString();
        if (oldPwd != null && oldPwd.length() > 0 && newPwd != null && newPwd.length() > 0 && ainPwd != null && ainPwd.length() > 0) {
            activity.zhanghuBuyChangeSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_click));
        } else {
            activity.zhanghuBuyChangeSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_noclick));
        }
    }

    /**
     * 旧密码
     */
    public TextWatcher oldWatcher = new TextWatcher() {
        // Holds the sequence passed to onTextChanged. afterTextChanged reads its length, which is
        // the field's length after the edit.
        public CharSequence tempName;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            tempName = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton(MyZhangHuBuyChangeActivity.this);
            // An emptied field changes neither the icon nor the text colour; only the save button
            // is updated.
            if (tempName.length() > 0) {
                if (tempName.length() <= 6) {
                    zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuyChangeActivity.this, R.color.jigou_normal));
                } else {
                    if (tempName.length() > 6) {
                        // A seventh character cuts the text back to its first six, so "1234567"
                        // becomes "123456". setText fires this watcher again, and that nested pass
                        // sees length 6 and sets the normal look. This outer pass then continues
                        // and sets the highlighted look, so the warning ends highlighted.
                        String temp = LogUtils.textOf(zhanghuBuyChangeOld);
                        zhanghuBuyChangeOld.setText(temp.substring(0, 6));
                        /** 设置光标停留在最后*/
                        zhanghuBuyChangeOld.setSelection(zhanghuBuyChangeOld.length());
                    }
                    zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuyChangeActivity.this, R.color.gril_end));
                }
            }
        }
    };
    /**
     * 新密码
     */
    public TextWatcher newWatcher = new TextWatcher() {
        // Same rules as oldWatcher, applied to the new-password field. It writes to the same
        // shared warning views, so the most recently edited field decides their look.
        public CharSequence tempName;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            tempName = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton(MyZhangHuBuyChangeActivity.this);
            if (tempName.length() > 0) {
                if (tempName.length() <= 6) {
                    zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuyChangeActivity.this, R.color.jigou_normal));
                } else {
                    if (tempName.length() > 6) {
                        String temp = LogUtils.textOf(zhanghuBuyChangeNew);
                        zhanghuBuyChangeNew.setText(temp.substring(0, 6));
                        /** 设置光标停留在最后*/
                        zhanghuBuyChangeNew.setSelection(zhanghuBuyChangeNew.length());
                    }
                    zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuyChangeActivity.this, R.color.gril_end));
                }
            }
        }
    };
    /**
     * 再次输入密码
     */
    public TextWatcher aginWatcher = new TextWatcher() {
        // Same rules again, for the repeated-password field, sharing the same warning views.
        public CharSequence tempName;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            tempName = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton(MyZhangHuBuyChangeActivity.this);
            if (tempName.length() > 0) {
                if (tempName.length() <= 6) {
                    zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuyChangeActivity.this, R.color.jigou_normal));
                } else {
                    if (tempName.length() > 6) {
                        String temp = LogUtils.textOf(zhanghuBuyChangeAgin);
                        zhanghuBuyChangeAgin.setText(temp.substring(0, 6));
                        /** 设置光标停留在最后*/
                        zhanghuBuyChangeAgin.setSelection(zhanghuBuyChangeAgin.length());
                    }
                    zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(MyZhangHuBuyChangeActivity.this, R.color.gril_end));
                }
            }
        }
    };

    public final void changePassword() {
    }
}
