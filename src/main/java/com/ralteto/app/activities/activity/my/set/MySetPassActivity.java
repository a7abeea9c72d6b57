/*
 * Shows two password fields, a password and its repetition, with live feedback while typing. Each
 * field's TextWatcher refreshes the save button look from both fields and then enforces a maximum
 * of 16 characters. It also switches a shared warning icon and text to an alert state when the
 * length falls outside 6 to 16, so the warning reflects whichever field changed last. onCreate
 * binds the views, reads a stored value from preferences and then attaches both watchers.
 */
package com.ralteto.app.activities.activity.my.set;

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

import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;
import androidx.core.content.ContextCompat;
import com.kaopiz.kprogresshud.KProgressHUD;

public class MySetPassActivity extends BaseActivity {

    @BindView(R.id.set_chang_pass_word)
    public EditText setChangPassWord;
    @BindView(R.id.set_chang_pass_word_too)
    public EditText setChangPassWordToo;
    @BindView(R.id.set_chang_pass_save)
    public TextView setChangPassSave;
    @BindView(R.id.set_chang_pass_jinggao_image)
    public ImageView setChangPassJinggaoImage;
    @BindView(R.id.set_chang_pass_jinggao_text)
    public TextView setChangPassJinggaoText;

    public com.kaopiz.kprogresshud.KProgressHUD loadingDialog;
    /**
     * Despite its name, it is read in onCreate from the key named by AppPreferences' loginPhone,
     * and is empty when nothing is stored.
     */
    public String savedPassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_chang_pass);
        ButterKnife.bind(this);

        StatusBarUtils.setTransparent(this,true);
        StatusBarUtils.setLayoutFullscreen(this);
        if (!StatusBarUtils.isDarkModeSupported(this,true)){
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("密码设置");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySetPassActivity.this.finish();
            }
        };

        header_left_image.setOnClickListener(listener);
        savedPassword = AppPreferences.getInstance().getPrefs(MySetPassActivity.this).getString(AppPreferences.getInstance().loginPhone,"");
        // The watcher fields are initialised when the activity object is constructed, so they are
        // non-null by the time onCreate attaches them.
        setChangPassWord.addTextChangedListener(passWatcher);
        setChangPassWordToo.addTextChangedListener(passTooWatcher);
    }

    /**
     * Watches the first password field; passTooWatcher repeats the same steps for the repeat
     * field.
     */
    public TextWatcher passWatcher = new TextWatcher() {

        // Set in onTextChanged, which Android calls before afterTextChanged, so it is filled
        // before it is read.
        public CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button look is refreshed from both fields first, on every change including
            // deletions and before any truncation.
            refreshSaveButton(MySetPassActivity.this);
            // Passwords must be 6 to 16 characters; longer input is cut back to 16
            if (lastText.length() > 0) {
                // Examples: 4 characters shows the alert state, 6 to 16 shows the normal state,
                // and 18 is cut to the first 16; an empty field leaves the warning as it was.
                if (lastText.length() > 16 || lastText.length() < 6) {
                    if (lastText.length() > 16){
                        String text = setChangPassWord.getText().toString();
                        // setText re-enters this watcher with the shortened text, and setSelection
                        // puts the cursor back at its end.
                        setChangPassWord.setText(text.substring(0, 16));
                        setChangPassWord.setSelection(setChangPassWord.length());
                    }
                    setChangPassJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    setChangPassJinggaoText.setTextColor(ContextCompat.getColor(MySetPassActivity.this,R.color.gril_end));
                }else {
                    setChangPassJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    setChangPassJinggaoText.setTextColor(ContextCompat.getColor(MySetPassActivity.this,R.color.jigou_normal));
                }
            }
        }
    };

    /**
     * Applies the same button refresh, 16-character cut and 6-to-16 warning rule to the repeat
     * field; it does not compare the two passwords.
     */
    public TextWatcher passTooWatcher = new TextWatcher() {

        public CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSaveButton(MySetPassActivity.this);
            if (lastText.length() > 0) {
                if (lastText.length() > 16 || lastText.length() < 6) {
                    if (lastText.length() > 16){
                        String text = setChangPassWordToo.getText().toString();
                        setChangPassWordToo.setText(text.substring(0, 16));
                        setChangPassWordToo.setSelection(setChangPassWordToo.length());
                    }
                    setChangPassJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    setChangPassJinggaoText.setTextColor(ContextCompat.getColor(MySetPassActivity.this,R.color.gril_end));
                }else {
                    setChangPassJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    setChangPassJinggaoText.setTextColor(ContextCompat.getColor(MySetPassActivity.this,R.color.jigou_normal));
                }
            }
        }
    };

    /**
     * Only swaps the save button's background: button_click when both fields hold at least one
     * character, button_noclick otherwise. It checks neither length nor equality and does not
     * enable or disable the button.
     */
    public static void refreshSaveButton(MySetPassActivity activity) {
        String pass_ = activity.setChangPassWord.getText().toString();
        String pass_too = activity.setChangPassWordToo.getText().toString();

        if (pass_ != null && pass_.length() > 0 &&
                pass_too != null && pass_too.length() > 0) {
            activity.setChangPassSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_click));
        } else {
            activity.setChangPassSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_noclick));
        }
    }

}
