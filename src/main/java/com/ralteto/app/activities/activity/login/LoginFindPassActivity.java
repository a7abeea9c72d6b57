/*
 * Set-new-password screen with a new-password field, a confirm field and an update button. Both
 * fields share one warning icon and text. Each field's TextWatcher cuts input above 16 characters
 * and colours the warning when the length is outside 6 to 16. The watchers also call
 * updateUpdateButton, which enables the button only when both fields hold text. The phone number
 * comes from the launching intent.
 */
package com.ralteto.app.activities.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ruffian.library.widget.REditText;

import app.listeners.AppActivityManager;
import app.listeners.statusbar.StatusBarUtils;

import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoginFindPassActivity extends BaseActivity {


    @BindView(R.id.login_find_newpass)
    public REditText loginFindNewpass;
    @BindView(R.id.login_find_jinggao_image)
    public ImageView loginFindJinggaoImage;
    @BindView(R.id.login_find_jinggao_text)
    public TextView loginFindJinggaoText;
    @BindView(R.id.login_find_aginpass)
    public REditText loginFindAginpass;
    @BindView(R.id.login_find_update)
    public TextView loginFindUpdate;

    //加载对话框
    public com.kaopiz.kprogresshud.KProgressHUD progressDialog;

    /**
     * Read from the "phone" intent extra in onCreate, and null when the extra is absent.
     */
    public String phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_find_pass);

        AppActivityManager.activityStack.add(this);
        ButterKnife.bind(this);

        StatusBarUtils.setTransparent(this,true);
        StatusBarUtils.setFullScreen(this);

        if (!StatusBarUtils.isDarkStatusBarSupported(this,true) ) {
            getWindow().setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("找回密码");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        phone = getIntent().getStringExtra("phone");

        // The button starts disabled because only the watchers enable it, and they fire only on
        // edits.
        loginFindUpdate.setEnabled(false);
        loginFindUpdate.setFocusableInTouchMode(false);
        loginFindUpdate.setFocusable(false);
        loginFindNewpass.addTextChangedListener(newPassWatcher);
        loginFindAginpass.addTextChangedListener(confirmPassWatcher);
    }







    //新密码是否输入发生变化
    public TextWatcher newPassWatcher = new TextWatcher() {

        // Holds the text seen in onTextChanged, which afterTextChanged then measures.
        CharSequence text;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.text = s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Button state is refreshed first, on every edit, before any trimming below.
            updateUpdateButton(LoginFindPassActivity.this);

            if (text.length() > 0) {

                // Over 16 characters the text is trimmed and cut to 16, and the cursor moves to
                // the end. setText re-enters this watcher, which paints the normal state for 16
                // characters. Then the two lines below repaint the warning. For example, typing a
                // 17th character leaves 16 characters and the warning colour.
                if (text.length() > 16 ) {
                    String stringEt = loginFindNewpass.getText().toString().trim();
                    String subEt = stringEt.substring(0, Math.min(16, stringEt.length()));
                    loginFindNewpass.setText(subEt);
                    loginFindNewpass.setSelection(loginFindNewpass.length());

                    loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    loginFindJinggaoText.setTextColor(ContextCompat.getColor(LoginFindPassActivity.this, R.color.gril_end));
                } else if (text.length() > 16 || text.length() < 6) {
                    loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    loginFindJinggaoText.setTextColor(ContextCompat.getColor(LoginFindPassActivity.this, R.color.gril_end));
                } else {
                    loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    loginFindJinggaoText.setTextColor(ContextCompat.getColor(LoginFindPassActivity.this, R.color.jigou_normal));
                }
            }

        }
    };

    //确认密码是否输入发生变化
    public TextWatcher confirmPassWatcher = new TextWatcher() {

        // Same rule as the new-password watcher. Because both share the warning views, the field
        // edited last decides what the warning shows.
        CharSequence text;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.text = s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateUpdateButton(LoginFindPassActivity.this);

            if (text.length() > 0) {

                // Over 16 characters this field is trimmed and cut to 16, the cursor moves to the
                // end and the warning is set, as in the first watcher.
                if (text.length() > 16) {
                    String stringEt = loginFindAginpass.getText().toString().trim();
                    String subEt = stringEt.substring(0, Math.min(16, stringEt.length()));
                    loginFindAginpass.setText(subEt);
                    loginFindAginpass.setSelection(loginFindAginpass.length());

                    loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    loginFindJinggaoText.setTextColor(ContextCompat.getColor(LoginFindPassActivity.this, R.color.gril_end));
                } else if (text.length() > 16 || text.length() < 6) {
                    loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    loginFindJinggaoText.setTextColor(ContextCompat.getColor(LoginFindPassActivity.this, R.color.gril_end));
                } else {
                    loginFindJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                    loginFindJinggaoText.setTextColor(ContextCompat.getColor(LoginFindPassActivity.this, R.color.jigou_normal));
                }
            }

        }
    };



    //两个密码都已输入时确定按钮才可以点击
    public static void updateUpdateButton(LoginFindPassActivity context) {
        String newPassstring = context.loginFindNewpass.getText().toString();
        String confirmPassstring = context.loginFindAginpass.getText().toString();

        if (newPassstring != null && newPassstring.length() > 0
                && confirmPassstring != null && confirmPassstring.length() > 0) {

            context.loginFindUpdate.setEnabled(true);
            context.loginFindUpdate.setFocusableInTouchMode(true);
            context.loginFindUpdate.setFocusable(true);
            // Besides enabled and focusable, the background drawable is swapped between
            // button_click and button_noclick.
            context.loginFindUpdate.setBackground(ContextCompat.getDrawable(context, R.drawable.button_click));
        } else {
            context.loginFindUpdate.setEnabled(false);
            context.loginFindUpdate.setFocusableInTouchMode(false);
            context.loginFindUpdate.setFocusable(false);
            context.loginFindUpdate.setBackground(ContextCompat.getDrawable(context, R.drawable.button_noclick));
        }
    }





}
