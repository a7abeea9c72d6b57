/*
 * Collects a phone number, checks it and asks the server to send a login code to it, and links to
 * the user agreement and privacy pages. onCreate sets up the screen and reads the launch mode from
 * the "tag" extra. onViewClicked then handles every tap, and uses the isSelect agreement flag as a
 * gate before any request. A send posts {"phone": ...} as JSON to sendCodeUrl and hands the answer
 * to CodeCheckCallback along with this activity and the phone.
 */
package com.ralteto.app.activities.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;
import com.ruffian.library.widget.REditText;

import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.statusbar.StatusBarUtils;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.ui.login.CodeCheckCallback;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号验证码登录
 */
public class LoginPhoneCodeActivity extends BaseActivity {
    /**
     * The views below are filled in by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.login_phone_code_input)
    public REditText loginPhoneCodeInput;
    @BindView(R.id.login_phone_code_title)
    public TextView loginPhoneCodeTitle;
    @BindView(R.id.login_phone_code_select_image)
    public ImageView loginPhoneCodeSelectImage;
    @BindView(R.id.login_phone_code_tishi)
    public TextView loginPhoneCodeTishi;
    /**
     * Agreement checkbox state; it starts true, so the box is ticked and sending is allowed until
     * the user unticks it.
     */
    public boolean isSelect = true;
    /**
     * Launch mode from the "tag" extra, 0 when absent; only 73 changes behaviour.
     */
    public int tag;
    /**
     * Replaced by a new spinner on each send request.
     */
    public KProgressHUD loadingDialog;
    /**
     * Filled only in mode 73 from the launching intent; otherwise they stay null.
     */
    public String uid, name, header, sex, openid;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_login_phone_code);
        //此处需要添加，不然无法执行finish all
        AppActivityManager.activityStack.add(this);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);

        //设置状态栏透明色
        StatusBarUtils.setStatusBarTransparent(this);
        if (!StatusBarUtils.isStatusBarSupported(this, true)) {
            //设置状态栏透明色-备用的状态栏颜色
            getWindow().setStatusBarColor(0x55000000);
        }

        // header_left_image and header_moddle_title are not declared here and come from
        // BaseActivity; the back arrow just finishes this screen.
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("");
        //区分登陆类型
        tag = getIntent().getIntExtra("tag", 0);
        View.OnClickListener listener_backs = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(listener_backs);
        // Mode 73 is the phone binding flow: it keeps the profile extras (uid, name, header, sex,
        // openid) and retitles the screen to ask for a phone to bind.
        if (tag == 73) {
            Intent intent = getIntent();
            uid = intent.getStringExtra("uid");
            name = intent.getStringExtra("name");
            header = intent.getStringExtra("header");
            sex = intent.getStringExtra("sex");
            openid = intent.getStringExtra("openid");
            loginPhoneCodeTitle.setText("手机号绑定");
            loginPhoneCodeTishi.setText("未绑定手机号码用户需绑定手机号码");
        }
    }

    @OnClick({R.id.login_phone_code_select_image, R.id.login_phone_code_user_xieyi, R.id.login_phone_code_yinsi_zhengce,
            R.id.login_phone_code_send, R.id.login_phone_code_select_tishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_code_select_tishi:
            case R.id.login_phone_code_select_image:
                // Flips the flag, whether the image or its hint text was tapped, and then redraws
                // the icon to match the new state.
                if (isSelect) {
                    isSelect = false;
                } else {
                    isSelect = true;
                }
                if (isSelect) {
                    loginPhoneCodeSelectImage.setImageResource(R.mipmap.youhui_select);
                } else {
                    loginPhoneCodeSelectImage.setImageResource(R.mipmap.youhui_normal);
                }
                break;
            case R.id.login_phone_code_send:
                // Each failed check below sets text and falls through to the shared toast; the
                // checks run in order: agreement first, then empty input, then length.
                String text = "";
                if (isSelect) {
                    String phone = loginPhoneCodeInput.getText().toString();
                    if (phone != null && phone.length() > 0) {
                        // Only the length is checked: "1380013800" (10 chars) shows the
                        // wrong-number toast, while any 11-character text goes on to the request.
                        if (phone.length() == 11) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("phone", phone);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The spinner is cancelable, so back can hide it; nothing here cancels
                            // the request itself.
                            loadingDialog = new KProgressHUD(this);
                            loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            loadingDialog.setLabel("验证码获取中…");
                            loadingDialog.mProgressDialog.setCancelable(true);
                            loadingDialog.show();
                            MediaType JSON = MediaType.parse("application/json");
                            String url = AppConfig.getConfig().sendCodeUrl;
                            // A JSON string POST; the three nulls leave the optional request
                            // settings unset, and 0 is the id the callback receives.
                            PostStringRequest requestParams = new PostStringRequest(url,
                                    null, null, null,
                                    jsonObject.toString(), JSON,
                                    0
                            );
                            RequestCall executor = new RequestCall(requestParams);
                            executor.execute(new CodeCheckCallback(LoginPhoneCodeActivity.this,
                                    phone));
                            // Returning skips the toast below, which is only for validation
                            // failures.
                            return;
                        } else {
                            text = "请输入正确的手机号码";
                        }
                    } else {
                        text = "手机号码不能为空";
                    }
                } else {
                    text = "请勾选同意示例应用《用户协议》和《隐私政策》";
                }
                Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.login_phone_code_user_xieyi:
                // Both legal pages open in WebVievHtmlActivity with a title and a URL taken from
                // AppConfig.
                Intent intent = new Intent(this, WebVievHtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", AppConfig.getConfig().userAgreementUrl);
                startActivity(intent);
                break;
            case R.id.login_phone_code_yinsi_zhengce:
                Intent intents = new Intent(this, WebVievHtmlActivity.class);
                intents.putExtra("title", "隐私政策");
                intents.putExtra("url", AppConfig.getConfig().privacyUrl);
                startActivity(intents);
                break;
        }
    }
}
