/*
 * Second step of phone login: shows where the code was sent, runs a 60-second resend countdown and
 * submits the entered code. The "state" extra picks the flow. In state 2, password recovery,
 * verifyCode posts the code and, on success, opens LoginFindPassActivity. In state 73 a phone is
 * bound for the profile passed in extras, and bindWx posts that profile. Any other state is plain
 * login. Taps reach onViewClicked, network answers go to callbacks, and the Handler drives both
 * the countdown (message 1) and the end of login (message 2).
 */
package com.ralteto.app.activities.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.code.LoginCode;

import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.code.LoginCodeFocusRunnable;
import app.listeners.statusbar.StatusBarUtils;
import app.data.model.stub.CodeVerifyResult;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.ui.login.GetCodeCallback;
import app.ui.login.GetCodeListener;
import app.ui.login.PhoneLoginCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import util.log.LogUtils;

import androidx.core.content.ContextCompat;

import okhttp3.MediaType;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证码登录
 */
public class LoginPhoneGetCodeActivity extends BaseActivity {
    @BindView(R.id.login_phone_getcode_jishi)
    public TextView loginPhoneGetcodeJishi;
    @BindView(R.id.login_phone_getcode_input)
    public LoginCode loginPhoneGetcodeInput;
    @BindView(R.id.login_phone_getcode_phone)
    public TextView loginPhoneGetcodePhone;
    @BindView(R.id.login_phone_getcode_login)
    public TextView loginPhoneGetcodeLogin;
    /**
     * countdown is both the seconds left and the resend gate: 60 means no count is running, or
     * that the first tick is still pending.
     */
    public int state, countdown = 60;
    public String phone, uid, name, header, sex, openid;
    public KProgressHUD loadingDialog;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity, the main thread, which the view updates inside it rely on.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://更新计数
                    // Each tick lowers the count and schedules the next one a second later. From
                    // 60, the first tick shows "重新发送(59)" and tick 60 shows (0). The next tick
                    // resets the count to 60 without rescheduling, which stops the loop and
                    // enables resend again.
                    if (countdown > 0) {
                        countdown--;
                        loginPhoneGetcodeJishi.setText("重新发送(" + countdown + ")");
                        handler.sendEmptyMessageDelayed(1, 1000);
                        loginPhoneGetcodeJishi.setTextColor(ContextCompat.getColor(LoginPhoneGetCodeActivity.this, R.color.restart_getcode));
                    } else {
                        loginPhoneGetcodeJishi.setText("重新发送");
                        loginPhoneGetcodeJishi.setTextColor(ContextCompat.getColor(LoginPhoneGetCodeActivity.this, R.color.gril_end));
                        countdown = 60;
                    }
                    break;
                case 2:
                    Log.e("login", LogUtils.buildMessage("ConCant.LOGIN_OTHER_ACTIVITY=").append(AppActivityManager.pendingLoginCode)
                                                 .toString());
                    // MainActivity is started only when pendingLoginCode is 0, and it is started before
                    // finishAll. finishAll closes every activity added to activityStack, including
                    // this one.
                    if (AppActivityManager.pendingLoginCode == 0) {
                        Intent intent = new Intent(LoginPhoneGetCodeActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    AppActivityManager.finishAll();
                    break;
            }
        }
    };
    /**
     * Read by the login button; this class itself only sets it to empty here.
     */
    public String code = "";

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_login_phone_get_code);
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
        //区分登陆进来的页面
        state = getIntent().getIntExtra("state", 0);
        phone = getIntent().getStringExtra("phone");
        // When the phone is non-empty, the label is passed again further down to
        // LogUtils.setPrefixedText with a +86 prefix.
        loginPhoneGetcodePhone.setText("已发送验证码至 " + phone);
        if (state == 2) {//找回密码
            Log.e("getcode", "找回密码");
            header_moddle_title.setText("找回密码");
            // With the button hidden, onViewClicked can only resend in this state.
            loginPhoneGetcodeLogin.setVisibility(View.GONE);
        } else if (state == 73) {//绑定手机
            Log.e("getcode", "绑定手机");
            header_moddle_title.setText("");
            loginPhoneGetcodeLogin.setText("绑定");
            loginPhoneGetcodeLogin.setVisibility(View.VISIBLE);
            // Mode 73 keeps the profile extras that bindWx later posts.
            Intent intent = getIntent();
            uid = intent.getStringExtra("uid");
            name = intent.getStringExtra("name");
            header = intent.getStringExtra("header");
            sex = intent.getStringExtra("sex");
            openid = intent.getStringExtra("openid");
        } else {//手机验证码登录
            Log.e("getcode", "手机验证码登录");
            header_moddle_title.setText("");
            loginPhoneGetcodeLogin.setVisibility(View.VISIBLE);
            loginPhoneGetcodeLogin.setText("登录");
        }
        header_left_image.setImageResource(R.mipmap.back);
        View.OnClickListener listener_backs = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(listener_backs);
        // Starts the countdown as soon as the screen opens, matching the sent-code label.
        loginPhoneGetcodeJishi.setText("重新发送(" + countdown + ")");
        handler.sendEmptyMessageDelayed(1, 1000);
        // This local shadows the field and holds the same extra.
        String phone = getIntent().getStringExtra("phone");
        if (phone != null && phone.length() > 0) {
            String text = "已发送验证码至+86 ";
            LogUtils.setPrefixedText(text, phone, loginPhoneGetcodePhone);
        }
        // The code input widget reports entries to a GetCodeListener that is given this activity.
        loginPhoneGetcodeInput.setOnInputListener(new GetCodeListener(this));
        // 延迟让验证码输入框获取焦点
        LoginCode loginCode = loginPhoneGetcodeInput;
        // Focus is requested 200 ms later, and only when the widget has both its input method
        // manager and its edit text; otherwise no focus is forced.
        if (loginCode.inputMethodManager != null) {
            EditText editText = loginCode.codeEditText;
            if (editText != null) {
                editText.postDelayed(new LoginCodeFocusRunnable(loginCode), 200L);
            }
        }
    }

    @OnClick({R.id.login_phone_getcode_login, R.id.login_phone_getcode_jishi})
    public void onViewClicked(View view) {
        Toast toast;
        switch (view.getId()) {
            case R.id.login_phone_getcode_login:
                // Any non-empty code is accepted here. Every state posts a login with
                // registerType "2"; in state 73 PhoneLoginCallback then binds the WeChat user.
                if (code != null && code.length() > 0) {
                    //手机验证或者登录
                    String code = this.code;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("phone", phone);
                        jsonObject.put("code", code);
                        jsonObject.put("registerType", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadingDialog = new KProgressHUD(this);
                    loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    loadingDialog.setLabel("正在登录…");
                    loadingDialog.mProgressDialog.setCancelable(true);
                    loadingDialog.show();
                    MediaType JSON = MediaType.parse("application/json");
                    String url = AppConfig.getConfig().loginUrl;
                    PostStringRequest requestParams = new PostStringRequest(url,
                            null, null, null,
                            jsonObject.toString(), JSON,
                            0
                    );
                    RequestCall executor = new RequestCall(requestParams);
                    executor.execute(new PhoneLoginCallback(LoginPhoneGetCodeActivity.this));
                } else {
                    toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.login_phone_getcode_jishi:
                // Resends only when no count is running; during a count the else branch builds a
                // "try later" toast that is shown after the if.
                if (countdown == 60) {
                    String phone = this.phone;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("phone", phone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadingDialog = new KProgressHUD(this);
                    loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    loadingDialog.setLabel("验证码获取中…");
                    loadingDialog.mProgressDialog.setCancelable(true);
                    loadingDialog.show();
                    MediaType JSON = MediaType.parse("application/json");
                    String url = AppConfig.getConfig().sendCodeUrl;
                    PostStringRequest requestParams = new PostStringRequest(url,
                            null, null, null,
                            jsonObject.toString(), JSON,
                            0
                    );
                    RequestCall executor = new RequestCall(requestParams);
                    executor.execute(new GetCodeCallback(this));
                    // Returning is needed because toast is assigned only in the else branch, so
                    // toast.show() below must not be reached from here.
                    return;
                } else {
                    toast = Toast.makeText(this, "请稍后获取验证码", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
        }
    }

    /**
     * Posts phone and code as JSON to verifyCodeUrl. Any parsed answer shows its message, but only
     * code "200" in state 2 moves on. A network error just hides the spinner.
     */
    public final void verifyCode(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = new KProgressHUD(this);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("加载数据中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        String url = AppConfig.getConfig().verifyCodeUrl;
        MediaType JSON = MediaType.parse("application/json");
        PostStringRequest requestParams = new PostStringRequest(url,
                null, null, null,
                jsonObject.toString(), JSON,
                0
        );
        RequestCall executor = new RequestCall(requestParams);
        // The callback reads state and phone from the activity when the answer arrives, not when
        // the request is sent.
        executor.execute(new StringCallback() {

            @Override
            public void onError(Call httpCall, Exception e, int id) {
                LogUtils.logError(e, LogUtils.buildMessage("手机验证码验证失败="), "getCode");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.logInfo("手机验证码验证成功=", response, "getCode");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                CodeVerifyResult result;
                try {
                    // Gson returns null for an empty body and throws a JsonParseException subtype
                    // for malformed JSON, so both cases end with no toast.
                    result = new Gson().fromJson(response, CodeVerifyResult.class);
                } catch (JsonParseException e) {
                    result = null;
                }
                if (result != null) {
                    CommonUtils.showCenterToast(LoginPhoneGetCodeActivity.this, result.message);
                    // A checked code in the password flow goes on to the new-password screen,
                    // whose result (isset) comes back under request code 70.
                    if ("200".equals(result.code) && state == 2) {
                        Intent intent = new Intent(LoginPhoneGetCodeActivity.this, LoginFindPassActivity.class);
                        intent.putExtra("phone", phone);
                        startActivityForResult(intent, 70);
                    }
                }
            }
        });
    }

    /**
     * Binds the WeChat user read in onCreate to the phone just logged in, with the body the
     * settings' WeChat bind sends. A bound answer stores both ids as that bind does.
     */
    public final void bindWx() {
        // Maps the profile's sex text to the bind field: "男" gives "1", "女" gives "2", and
        // anything else, null included, gives "".
        String wxSex = "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickName", name);
            jsonObject.put("phone", phone);
            jsonObject.put("avatar", header);
            jsonObject.put("sex", wxSex);
            jsonObject.put("unionId", uid);
            jsonObject.put("openId", openid);
            jsonObject.put("bindType", "2");
            jsonObject.put("type", "1");
            jsonObject.put("thirdAppId", "YOUR_WECHAT_APP_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostStringRequest requestParams = new PostStringRequest(AppConfig.getConfig().bindWxUrl,
                null, null, null,
                jsonObject.toString(), MediaType.parse("application/json"),
                0
        );
        RequestCall executor = new RequestCall(requestParams);
        // There is no spinner for this request; failures are only logged.
        executor.execute(new StringCallback() {

            @Override
            public void onError(Call httpCall, Exception e, int id) {
                LogUtils.logError(e, LogUtils.buildMessage("绑定微信失败="), "login");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.logInfo("绑定微信成功=", response, "login");
                CodeVerifyResult result;
                try {
                    result = new Gson().fromJson(response, CodeVerifyResult.class);
                } catch (JsonParseException e) {
                    result = null;
                }
                // Only a parsed answer with code "200" stores openid and uid in AppPreferences;
                // any other answer leaves the stored values as they were.
                if (result != null && "200".equals(result.code)) {
                    AppPreferences.getInstance().putString(LoginPhoneGetCodeActivity.this, AppPreferences.getInstance().openId, openid);
                    AppPreferences.getInstance().putString(LoginPhoneGetCodeActivity.this, AppPreferences.getInstance().unionId, uid);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 70 is the LoginFindPassActivity that verifyCode starts; a missing result intent
        // or isset false keeps this screen open.
        if (requestCode == 70 && data != null) {
            if (data.getBooleanExtra("isset", false)) {
                // The intent only carries the result for the caller, and setResult does not start
                // LoginForgetPassActivity; iscolse true and result code 70 go back as this screen
                // finishes.
                Intent intent = new Intent(this, LoginForgetPassActivity.class);
                intent.putExtra("iscolse", true);
                setResult(70, intent);
                finish();
            }
        }
    }
}
