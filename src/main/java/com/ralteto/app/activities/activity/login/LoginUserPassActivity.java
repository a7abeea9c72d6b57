/*
 * Lets a user sign in with a phone number and password, then hands the request to
 * UserPassLoginCallback. Two TextWatchers call the static updateLoginButton on every edit, which
 * swaps the login button's background. onViewClicked handles every tap: it opens the agreement and
 * privacy pages in WebVievHtmlActivity, flips the agreement and password-visibility flags, and
 * opens the forgot-password screen. For login it checks the input, hashes the password and posts
 * JSON. onCreate adds the activity to AppActivityManager.activityStack, so when a message with
 * what 1 reaches the handler, its call to finishAll closes this page along with every other
 * registered page.
 */
package com.ralteto.app.activities.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;
import com.ruffian.library.widget.REditText;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.ui.login.UserPassLoginCallback;
import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

import androidx.core.content.ContextCompat;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header fields header_left_image and header_moddle_title are not declared here, so they come
 * from BaseActivity; they are used only after ButterKnife.bind in onCreate.
 */
public class LoginUserPassActivity extends BaseActivity {
    //--------------------------------控件变量------------------------------
    //用户的手机号码
    @BindView(R.id.login_userpass_phone)
    public REditText loginUserpassPhone;

    //打开和关闭密码的小眼睛
    @BindView(R.id.login_userpass_open)
    public ImageView loginUserpassOpen;
    //用户密码
    @BindView(R.id.login_userpass_pass)
    public EditText loginUserpassPass;

    //勾选是否同意 图标
    @BindView(R.id.login_userpass_select_image)
    public ImageView loginUserpassSelectImage;

    //登录按钮
    @BindView(R.id.login_userpass_login)
    public TextView loginUserpassLogin;

    //--------------------------------普通变量------------------------------
    public KProgressHUD loadingDialog;

    //默认密码是可见的
    public boolean passwordVisible = true;

    //默认是勾选同意(就是打开就同意)
    public boolean agreementChecked = true;

    //--------------------------------事件处理------------------------------
    //收到消息后按状态打开首页,并关闭已记录的页面
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is acted on; any other message has no effect. When
            // AppActivityManager.pendingLoginCode is 0, MainActivity is started first; in either
            // case every registered page is then finished, this one included.
            if (msg.what == 1) {
                if (AppActivityManager.pendingLoginCode == 0) {
                    Intent intent = new Intent(LoginUserPassActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                // Runs after startActivity, so MainActivity is launched before this page and the
                // others in activityStack are closed.
                AppActivityManager.finishAll();
            }
        }
    };

    /**
     * 监听手机号码是否发生变化
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Both watchers act only after the text has changed, so updateLoginButton reads the new
        // contents of both fields.
        @Override
        public void afterTextChanged(Editable s) {
            //重置登录按钮的颜色
            updateLoginButton(LoginUserPassActivity.this);
        }
    };

    /**
     * 监听密码是否发生变化
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Same check as the phone watcher; editing either field re-evaluates both fields together.
        @Override
        public void afterTextChanged(Editable s) {
            //重置登录按钮的颜色
            updateLoginButton(LoginUserPassActivity.this);
        }
    };

    /**
     * 重置登录按钮的颜色
     */
    public static void updateLoginButton(LoginUserPassActivity activity) {
        //获取用户输入的手机号码
        String phone = activity.loginUserpassPhone.getText().toString();
        //获取密码
        String password = activity.loginUserpassPass.getText().toString();
        //手机号码和密码都已输入时,登录按钮使用可点击的背景
        if (phone != null && phone.length() > 0 && password != null && password.length() > 0) {
            // Only the background changes and the button stays clickable either way, so
            // onViewClicked repeats the checks. For example, phone 12345 and password abc pass
            // this non-empty test and get button_click, yet tapping login still shows the error
            // toast because the number is not 11 characters.
            activity.loginUserpassLogin.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_click));
        } else {
            // Either field being empty, including after the user deletes all its text, returns the
            // button to the button_noclick drawable.
            activity.loginUserpassLogin.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_noclick));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it;
        // binding first would leave those fields null.
        setContentView(R.layout.activity_login_second2);
        //把当前活动页面加入到全局进行管理,方便统一关闭
        AppActivityManager.activityStack.add(this);
        //bind 用于 绑定butterknife
        ButterKnife.bind(this);

        //状态栏透明
        StatusBarUtils.setTranslucent(this, true);
        StatusBarUtils.adjustPadding(this);
        if (!StatusBarUtils.isLightStatusBarSupported(this, true)) {
            //不支持时置为半透明的黑色
            getWindow().setStatusBarColor(0x55000000);
        }

        //设置顶部标题栏左侧图标
        header_left_image.setImageResource(R.mipmap.back);
        // 设置title
        header_moddle_title.setText("账号登录");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        // The login button background is not computed here, so until the first edit it keeps
        // whatever drawable the layout gives it.
        header_left_image.setOnClickListener(listener);
        //监听输入变化
        loginUserpassPhone.addTextChangedListener(phoneWatcher);
        //监听输入变化
        loginUserpassPass.addTextChangedListener(passwordWatcher);
        //根据勾选状态设置图标
        updateAgreementImage();
    }

    //按钮处理事件
    @OnClick({R.id.login_userpass_user_xieyi, R.id.login_userpass_yinsi_zhengce,
            R.id.login_userpass_select_tishi, R.id.login_userpass_select_image,
            R.id.login_userpass_open,R.id.login_userpass_forget, R.id.login_userpass_login})
    public void onViewClicked(View view) {
        //定义变量
        Intent intent = null;
        String value = "";
        // One switch serves every id listed in @OnClick; a view whose id is not listed there never
        // reaches this method.
        switch (view.getId()) {
            case R.id.login_userpass_user_xieyi://用户使用协议
                intent = new Intent(LoginUserPassActivity.this, WebVievHtmlActivity.class);
                intent.putExtra("title", "用户协议");
                // The URL is read from the AppConfig singleton at tap time and passed with a title
                // as the url and title extras.
                value = AppConfig.getInstance().userAgreementUrl;
                intent.putExtra("url", value);
                startActivity(intent);
                break;
            case R.id.login_userpass_yinsi_zhengce://隐私政策
                intent = new Intent(LoginUserPassActivity.this, WebVievHtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                value = AppConfig.getInstance().privacyPolicyUrl;
                intent.putExtra("url", value);
                startActivity(intent);
                break;
            // The hint text and the checkbox icon flip the same agreementChecked flag, and
            // updateAgreementImage redraws the icon from it, so tapping either one twice restores
            // the original state.
            case R.id.login_userpass_select_tishi:    //点击提示语
                //根据当前的状态,修改选中与反选中
                if (agreementChecked) {
                    agreementChecked = false;
                    updateAgreementImage();

                } else {
                    agreementChecked = true;
                    updateAgreementImage();
                }
                break;
            case R.id.login_userpass_select_image://勾选是否同意
                //根据当前的状态,修改选中与反选中
                if (agreementChecked) {
                    agreementChecked = false;
                    updateAgreementImage();
                } else {
                    agreementChecked = true;
                    updateAgreementImage();
                }
                break;
            case R.id.login_userpass_open:
                //切换密码的隐藏与显示
                if (passwordVisible) {
                    // When the password is currently shown, this text-password input type masks it
                    // and the icon becomes login_close; the next tap switches back. The flag
                    // starts true, matching a visible password.
                    loginUserpassPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginUserpassOpen.setImageResource(R.mipmap.login_close);
                    passwordVisible = false;
                } else {
                    loginUserpassPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginUserpassOpen.setImageResource(R.mipmap.login_open);
                    passwordVisible = true;
                }
                break;

            case R.id.login_userpass_forget: //忘记密码
                intent = new Intent(LoginUserPassActivity.this, LoginForgetPassActivity.class);
                startActivity(intent);
                break;
            // The checks run in order and each failure shows a centered toast and returns before
            // any request is built: the agreement first, then the inputs.
            case R.id.login_userpass_login: //点击登录

                //定义提示错误信息变量
                String tishi = "";
                //是否同意了使用条款及协议
                if (!agreementChecked) {
                    tishi = "请勾选同意示例应用《用户协议》和《隐私政策》";
                    CommonUtils.showCenterToast(this, tishi);
                    return;
                }

                //检测用户的手机号吗
                String phone = loginUserpassPhone.getText().toString();
                String password = loginUserpassPass.getText().toString();
                // The phone must be exactly 11 characters and the password non-empty; there is no
                // digit check, so 11 letters also pass. For example, 12345 with password abc stops
                // here.
                if (phone == null || phone.length() != 11 || password == null || password.length() <= 0) {
                    tishi = "请输入正确的手机号码和密码";
                    CommonUtils.showCenterToast(this, tishi);
                    return;
                }

                /**
                 * 发送请求(正常情况下)
                 */
                //定义post 请求中的body内容
                JSONObject params = new JSONObject();
                try {
                    params.put("phone", phone);
                    try {
                        // Only the MD5 digest from CommonUtils goes into the body, under the key
                        // password next to phone.
                        params.put("password", CommonUtils.getInstance().md5(password));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //显示dialog
                loadingDialog = new KProgressHUD(this);
                loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                loadingDialog.setLabel("正在登录…");
                // Cancelable lets the user dismiss the spinner with the back key.
                loadingDialog.mProgressDialog.setCancelable(true);
                loadingDialog.show();

                // The body is params serialized as JSON text, labelled application/json and posted
                // to AppConfig's loginUrl.
                PostStringRequest mParams = new PostStringRequest(AppConfig.getInstance().loginUrl, null, null, null, params.toString(), MediaType.parse("application/json"), 0);
                RequestCall executor = new RequestCall(mParams);
                // execute runs asynchronously with UserPassLoginCallback, which is given this
                // activity; the click handler returns at once with the dialog still showing.
                executor.execute(new UserPassLoginCallback(this));
                break;
        }
    }

    /**
     * Called from onCreate and after every toggle, so the icon always mirrors agreementChecked:
     * youhui_select when it is true, youhui_normal when it is false.
     */
    public void updateAgreementImage() {
        /**
         * 根据是否勾选了同意的状态,修改勾选图标
         */
        if (agreementChecked) {
            loginUserpassSelectImage.setImageResource(R.mipmap.youhui_select);
        } else {
            loginUserpassSelectImage.setImageResource(R.mipmap.youhui_normal);
        }
    }

}
