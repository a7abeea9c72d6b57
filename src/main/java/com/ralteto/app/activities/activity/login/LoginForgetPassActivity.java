/*
 * Builds a code-input screen with a back arrow that finishes it, and joins
 * AppActivityManager.activityStack so finishAll can close it. A result arriving through
 * onActivityResult decides whether it also closes itself.
 */
package com.ralteto.app.activities.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ruffian.library.widget.REditText;

import app.listeners.AppActivityManager;
import app.listeners.statusbar.StatusBarUtils;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Password-recovery entry screen. It closes once a result with code 70 says the new password is
 * set.
 */
public class LoginForgetPassActivity extends BaseActivity {


    @BindView(R.id.login_forget_code_input)
    public REditText loginForgetCodeInput;
    public com.kaopiz.kprogresshud.KProgressHUD progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forget_pass);

        AppActivityManager.activityStack.add(this);
        // Binding follows setContentView so loginForgetCodeInput can be found in the inflated
        // layout.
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




    }






    private Handler handler = new Handler()
    {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {

            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 70 with a non-null intent is looked at, so results without data are
        // ignored. resultCode itself is never checked.
        if(requestCode== 70&&data!=null)
        {
            // Only an "iscolse" extra set to true closes this screen: the new password is set. A
            // missing extra defaults to false.
            boolean iscolse=data.getBooleanExtra("iscolse",false);
            if(iscolse)
            {
                finish();
            }

        }

    }
}
