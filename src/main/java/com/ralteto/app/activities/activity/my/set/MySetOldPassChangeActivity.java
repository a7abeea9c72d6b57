/*
 * Shows three password fields, for the old, new and repeated password, and gives live feedback
 * while they are typed. Each field has its own TextWatcher that first refreshes the save button's
 * look from all three fields, then keeps that field at most 16 characters. The watcher also
 * switches one warning icon and text, shared by all three fields, between an alert state when the
 * length is outside 6 to 16 and a normal state when it is inside. Because the warning is shared,
 * it reflects whichever field changed last. onCreate binds the views, reads the stored phone and
 * userId values from preferences, and only then attaches the watchers.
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

public class MySetOldPassChangeActivity extends BaseActivity {

    @BindView(R.id.set_oldpass_change_old)
    public EditText setOldpassChangeOld;
    @BindView(R.id.set_oldpass_change_new)
    public EditText setOldpassChangeNew;
    @BindView(R.id.set_oldpass_change_agin)
    public EditText setOldpassChangeAgin;
    @BindView(R.id.set_oldpass_change_save)
    public TextView setOldpassChangeSave;
    @BindView(R.id.set_oldpass_change_jinggao_image)
    public ImageView setOldpassChangeJinggaoImage;
    @BindView(R.id.set_oldpass_change_jinggao_text)
    public TextView setOldpassChangeJinggaoText;

    public com.kaopiz.kprogresshud.KProgressHUD loadingDialog;
    /**
     * Filled in onCreate from preferences, empty when nothing is stored.
     */
    public String savedPhone;
    /**
     * Despite its name, it is read from the key named by AppPreferences' userId, empty when
     * absent.
     */
    public String savedPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_oldpass_change);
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
                MySetOldPassChangeActivity.this.finish();
            }
        };

        header_left_image.setOnClickListener(listener);

        savedPhone = AppPreferences.getInstance().getPrefs(MySetOldPassChangeActivity.this).getString(AppPreferences.getInstance().loginPhone,"");
        savedPassword = AppPreferences.getInstance().getPrefs(MySetOldPassChangeActivity.this).getString(AppPreferences.getInstance().userId,"");
        // The watcher fields are initialised when the activity object is constructed, before
        // onCreate runs, so they are already non-null when attached here.
        setOldpassChangeOld.addTextChangedListener(oldPassWatcher);
        setOldpassChangeNew.addTextChangedListener(newPassWatcher);
        setOldpassChangeAgin.addTextChangedListener(againPassWatcher);

    }
    /**
     * Watches the old-password field; newPassWatcher and againPassWatcher repeat the same steps
     * for their own fields.
     */
    public TextWatcher oldPassWatcher = new TextWatcher() {

        // Set in onTextChanged, which Android calls before afterTextChanged, so it is filled by
        // the time afterTextChanged reads it.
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
            // The button look is refreshed from all three fields before any truncation below, on
            // every change including deletions.
            refreshSaveButton(MySetOldPassChangeActivity.this);
            // Passwords must be 6 to 16 characters; longer input is cut back to 16
            if (lastText.length() > 0) {
                // Examples: 5 characters shows the alert state, 6 to 16 shows the normal state,
                // and 20 is cut to the first 16; an empty field leaves the warning as it was.
                if (lastText.length() > 16 || lastText.length() < 6) {
                    if (lastText.length() > 16){
                        String text = setOldpassChangeOld.getText().toString();
                        // setText re-enters this watcher with the 16-character text, and
                        // setSelection moves the cursor back to the end of the shortened text.
                        setOldpassChangeOld.setText(text.substring(0, 16));
                        setOldpassChangeOld.setSelection(setOldpassChangeOld.length());
                    }
                    setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(MySetOldPassChangeActivity.this,R.color.gril_end));
                }else {
                    setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(MySetOldPassChangeActivity.this,R.color.jigou_normal));
                }
            }
        }
    };

    /**
     * Applies the same button refresh, 16-character cut and 6-to-16 warning rule as oldPassWatcher
     * to the new-password field.
     */
    public TextWatcher newPassWatcher = new TextWatcher() {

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
            refreshSaveButton(MySetOldPassChangeActivity.this);
            if (lastText.length() > 0) {
                if (lastText.length() > 16 || lastText.length() < 6) {
                    if (lastText.length() > 16){
                        String text = setOldpassChangeNew.getText().toString();
                        setOldpassChangeNew.setText(text.substring(0, 16));
                        setOldpassChangeNew.setSelection(setOldpassChangeNew.length());
                    }
                    setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(MySetOldPassChangeActivity.this,R.color.gril_end));
                }else {
                    setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(MySetOldPassChangeActivity.this,R.color.jigou_normal));
                }
            }
        }
    };

    /**
     * Applies the same rules to the repeated-password field; it does not compare the text with the
     * new password.
     */
    public TextWatcher againPassWatcher = new TextWatcher() {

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
            refreshSaveButton(MySetOldPassChangeActivity.this);
            if (lastText.length() > 0) {
                if (lastText.length() > 16 || lastText.length() < 6) {
                    if (lastText.length() > 16){
                        String text = setOldpassChangeAgin.getText().toString();
                        setOldpassChangeAgin.setText(text.substring(0, 16));
                        setOldpassChangeAgin.setSelection(setOldpassChangeAgin.length());
                    }
                    setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(MySetOldPassChangeActivity.this,R.color.gril_end));
                }else {
                    setOldpassChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    setOldpassChangeJinggaoText.setTextColor(ContextCompat.getColor(MySetOldPassChangeActivity.this,R.color.jigou_normal));
                }
            }
        }
    };


    /**
     * Only swaps the save button's background: button_click when all three fields hold at least
     * one character, button_noclick otherwise. It checks neither the 6-to-16 length nor whether
     * the new and repeated passwords match, and it does not enable or disable the button. It is
     * static and takes the activity explicitly, so the three watchers can share it.
     */
    public static void refreshSaveButton(MySetOldPassChangeActivity activity) {
        String oldPass = activity.setOldpassChangeOld.getText().toString();
        String newPass = activity.setOldpassChangeNew.getText().toString();
        String againPass = activity.setOldpassChangeAgin.getText().toString();

        if (oldPass != null && oldPass.length() > 0 &&
                newPass != null && newPass.length() > 0 &&
                againPass != null && againPass.length() > 0   ) {
            activity.setOldpassChangeSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_click));
        } else {
            activity.setOldpassChangeSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_noclick));
        }
    }
}
