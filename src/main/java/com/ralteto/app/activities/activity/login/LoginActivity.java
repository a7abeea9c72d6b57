/*
 * Login hub screen. On every resume it checks the network and shows the one-tap phone-number panel
 * on mobile data or the default panel on Wi-Fi. Its single click handler sends the user to
 * SMS-code, password, one-tap or WeChat login, the agreement pages or a trial entry. Password,
 * one-tap and WeChat login run only while agreeState is 1. One-tap and WeChat results become JSON
 * POSTs handled by LoginCallback or BindCheckCallback. The handler finishes a login by opening
 * MainActivity and calling AppActivityManager.finishAll, which closes every activity in
 * activityStack, this one included, since onCreate adds it there.
 */
package com.ralteto.app.activities.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;
import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.TokenRet;

import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.login.BindCheckCallback;
import app.ui.login.LoginCallback;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.share.ShareDispatcher;
import app.share.ShareListener;
import app.share.platform.SharePlatform;

import okhttp3.MediaType;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements CustomAdapt {


    /**
     * Agreement checkbox image; updateSelectImage redraws it from agreeState.
     */
    @BindView(R.id.login_select_image)
    public ImageView loginSelectImage;
    /**
     * Shown only on mobile data (intnet 2), together with loginYidogFuwu; loginDefult is shown
     * only on Wi-Fi (intnet 1).
     */
    @BindView(R.id.login_4g)
    public LinearLayout login4g;
    @BindView(R.id.login_defult)
    public LinearLayout loginDefult;
    @BindView(R.id.login_yidog_fuwu)
    public TextView loginYidogFuwu;

    /**
     * Assigned in onResume only when mobile data is connected. The one-tap button that uses it
     * sits in login4g, which is visible only in that same case.
     */
    public PhoneNumberAuthHelper authHelper;
    public AuthCallback authListener;

    //加载对话框
    public KProgressHUD progressDialog;


    /**
     * Message 44 and message 2 both open MainActivity only while pendingLoginCode is 0, then clear the
     * activity stack. Any other message returns before the stack is cleared.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 44:
                    if (AppActivityManager.pendingLoginCode == 0) {
                        Intent home = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(home);
                    }
                    break;

                case 2:
                    Log.e("login", "ConCant.LOGIN_OTHER_ACTIVITY=" + AppActivityManager.pendingLoginCode);
                    if (AppActivityManager.pendingLoginCode == 0) {
                        Intent home = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(home);
                    }
                    onLoginResult(LoginActivity.this);
                    break;

                default:
                    return;

            }
            AppActivityManager.finishAll();
        }


    };


    public static void onLoginResult(LoginActivity activity) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // The activity is registered here so that finishAll can close it after login.
        AppActivityManager.activityStack.add(this);
        // Must run before any bound view is touched, such as loginSelectImage in updateSelectImage
        // at the end of onCreate and the panels in onResume.
        ButterKnife.bind(this);


        StatusBarUtils.setTransparent(this,true);
        StatusBarUtils.setFullScreen(this);

        if (!StatusBarUtils.isDarkStatusBarSupported(this,true) ) {
            getWindow().setStatusBarColor(0x55000000);
        }

        setHeaderState(123);
        header_moddle_title.setText("登录");
        // Created here because onResume runs after onCreate and hands this listener to
        // PhoneNumberAuthHelper.getInstance.
        authListener = new AuthCallback();

        // Runtime permission checks apply only from Android 6.0 (M); on older versions the
        // permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission1 = ContextCompat.checkSelfPermission(this, permissions[1]);
            int checkPermission2 = ContextCompat.checkSelfPermission(this, permissions[2]);
            int checkPermission3 = ContextCompat.checkSelfPermission(this, permissions[3]);
            int checkPermission4 = ContextCompat.checkSelfPermission(this, permissions[4]);
            int checkPermission5 = ContextCompat.checkSelfPermission(this, permissions[5]);
            // If any of the checked entries is not granted, the whole permissions array is
            // requested at once with request code 101.
            if (checkPermission1 != PackageManager.PERMISSION_GRANTED
                    || checkPermission2 != PackageManager.PERMISSION_GRANTED
                    || checkPermission3 != PackageManager.PERMISSION_GRANTED
                    || checkPermission4 != PackageManager.PERMISSION_GRANTED
                    || checkPermission5 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 101);
            }
        }


        // Draws the initial state: agreeState starts at 1, so the selected image shows.
        updateSelectImage();

    }


    @Override
    public void onResume() {
        // The network is re-checked on every resume, so the panels follow changes made while
        // another screen was in front.
        super.onResume();

        //网络状态 0 无网络 1 wifi 2 移动网络
        int intnet = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() == null) {
                Log.i("info", "没网了");
                intnet = 0;
            } else {
                // Wi-Fi is checked first and mobile second, so mobile overrides it. With both
                // connected the result is 2 and the one-tap panel shows. An active network that is
                // neither type leaves 0 and shows the disconnected toast.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.isConnected()) {
                    Log.i("info", "是wifi");
                    intnet = 1;
                } else {
                    intnet = 0;
                }
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null && mobileInfo.isConnected()) {
                    Log.i("info", "是mobile");
                    intnet = 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (intnet) {

            case 2:
                login4g.setVisibility(View.VISIBLE);
                loginDefult.setVisibility(View.GONE);
                loginYidogFuwu.setVisibility(View.VISIBLE);

                // Fetched again on each mobile-data resume with the same authListener, whose token
                // results drive the one-tap login.
                authHelper = PhoneNumberAuthHelper.getInstance(this, authListener);
                break;
            case 1:
                login4g.setVisibility(View.GONE);
                loginDefult.setVisibility(View.VISIBLE);
                loginYidogFuwu.setVisibility(View.GONE);
                break;
            case 0:
                CommonUtils.showCenterToast(this, "当前网络已断开！");
                break;
        }




    }

    //协议是否同意 0 未同意 1 同意
    public int agreeState = 1;

    /**
     * agreeState 1 shows youhui_select and any other value shows youhui_normal.
     */
    public final void updateSelectImage() {
        if (agreeState == 1) {
            loginSelectImage.setImageResource(R.mipmap.youhui_select);
        } else {
            loginSelectImage.setImageResource(R.mipmap.youhui_normal);
        }
    }

    /**
     * AutoSize scales this screen against this size in dp, measured along the height because
     * isBaseOnWidth returns false.
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(this);
    }


    @OnClick({R.id.login_select_tishi, R.id.login_tiyan
            , R.id.login_select_image, R.id.login_4g_passlogin, R.id.login_defult_zhanghu
            , R.id.login_4g_changephone, R.id.login_defult_phonecode, R.id.login_yinsi_xieyi
            , R.id.login_user_xieyi, R.id.login_weixin, R.id.login_yidog_fuwu, R.id.login_4g_onelogin})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            //短信验证码登录
            case R.id.login_4g_changephone:
                // SMS-code login has two buttons, one in each panel, and both open the same
                // screen.
                intent = new Intent(this, LoginPhoneCodeActivity.class);
                startActivity(intent);
                break;

            //短信验证码登录
            case R.id.login_defult_phonecode:
                intent = new Intent(this, LoginPhoneCodeActivity.class);
                startActivity(intent);
                break;

            //帐号密码登录
            case R.id.login_4g_passlogin:
                Log.e("login", "用户密码登录");
                if (agreeState == 1) {
                    intent = new Intent(this, LoginUserPassActivity.class);
                    // Request code 72. onActivityResult does not act on it and only forwards it to
                    // ShareDispatcher.
                    startActivityForResult(intent, 72);
                } else {
                    CommonUtils.showCenterToast(this, "请勾选同意示例应用《用户协议》《隐私协议》");
                }
                break;

            //帐号密码登录
            case R.id.login_defult_zhanghu:
                Log.e("login", "用户密码登录");
                if (agreeState == 1) {
                    intent = new Intent(this, LoginUserPassActivity.class);
                    startActivityForResult(intent, 72);
                } else {
                    CommonUtils.showCenterToast(this, "请勾选同意示例应用《用户协议》《隐私协议》");
                }
                break;
            //一键登录
            case R.id.login_4g_onelogin:
                if (agreeState == 1) {
                    // Opens the number-auth login page; its token comes back to authListener.
                    authHelper.getLoginToken(this, 5000);
                } else {
                    Toast toast = Toast.makeText(this, R.string.login_gouxuan, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
            //微信登录
            case R.id.login_weixin:
                if (agreeState == 1) {
                    // 执行微信登录操作
                    ShareDispatcher.getInstance(this).authorize(this, SharePlatform.WEIXIN, wechatListener);
                } else {
                    CommonUtils.showCenterToast(this, "请勾选同意示例应用《用户协议》《隐私协议》");
                }
                break;

            //选择协议
            case R.id.login_select_image:
                // Flips 1 to 0 or 0 to 1, then redraws the image. The hint text below does the
                // same.
                if (agreeState == 1) {
                    agreeState = 0;
                } else {
                    agreeState = 1;
                }
                updateSelectImage();
                break;
            //选择协议
            case R.id.login_select_tishi:
                if (agreeState == 1) {
                    agreeState = 0;
                } else {
                    agreeState = 1;
                }
                updateSelectImage();
                break;
            //用户协议
            case R.id.login_user_xieyi:
                // Each agreement page gets a title and a url extra, with the url read from
                // AppConfig.
                intent = new Intent(this, WebVievHtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", AppConfig.getInstance().userAgreementUrl);
                startActivity(intent);
                break;
            //隐私政策
            case R.id.login_yinsi_xieyi:
                intent = new Intent(this, WebVievHtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", AppConfig.getInstance().privacyUrl);
                startActivity(intent);
                break;
            //免密登录
            case R.id.login_yidog_fuwu:
                intent = new Intent(this, WebVievHtmlActivity.class);
                intent.putExtra("title", "中国移动认证服务协议");
                intent.putExtra("url", AppConfig.getInstance().serviceUrl);
                startActivity(intent);
                break;

            //体验
            case R.id.login_tiyan:

                // Trial entry: after 1000 ms the handler gets message 2, which opens MainActivity
                // when pendingLoginCode is 0 and then runs finishAll.
                handler.sendEmptyMessageDelayed(2, 1000);
                break;


        }
    }


    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to ShareDispatcher (UMShareAPI), not only code 72, so the WeChat authorization
        // can finish.
        ShareDispatcher.getInstance(this).onActivityResult(requestCode, resultCode, data);


    }

    //一键登录抓取
    public class AuthCallback implements com.mobile.auth.gatewayauth.TokenResultListener {
        /**
         * 600001 only reports that the login page opened. Any other parsed code closes the page
         * and logs in with the number-auth token, handled by LoginCallback like the WeChat login.
         */
        @Override
        public void onTokenSuccess(String ret) {
            // A null parse result is ignored. Code 600001 is skipped as the existing note
            // describes.
            TokenRet tokenRet = JSON.parseObject(ret, TokenRet.class);
            if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                authHelper.quitLoginPage();
                JSONObject jsonParams = new JSONObject();
                try {
                    // If put throws, the error is only printed and the request still goes out
                    // without a token field.
                    jsonParams.put("token", tokenRet.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // POSTs {"token": ...} as application/json to loginUrl. LoginCallback handles the
                // reply with this activity.
                PostStringRequest requestParams = new PostStringRequest(AppConfig.getInstance().loginUrl,
                        null, null, null, jsonParams.toString(), MediaType.parse("application/json"), 0);
                new RequestCall(requestParams).execute(new LoginCallback(LoginActivity.this));
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            // On failure only the loading indicator is hidden and the login page stays open.
            authHelper.hideLoginLoading();
        }
    }


    /**
     * onCreate checks entries 1 to 5 of this array and requests all six together.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * onStart does nothing. Cancel and error show a long toast, and completion passes the profile
     * fields on to loginWithWeChatInfo.
     */
    public ShareListener wechatListener = new ShareListener() {
        @Override
        public void onStart(SharePlatform shareMedia) {

        }

        @Override
        public void onCancel(SharePlatform shareMedia, int action) {
            Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_LONG).show();


        }

        @Override
        public void onError(SharePlatform shareMedia, int i1, Throwable throwable) {

            Toast.makeText(LoginActivity.this, "登录失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onComplete(SharePlatform shareMedia, int i1, Map<String, String> map) {
            // Fields are read from the map by the keys uid, name, profile_image_url, gender and
            // openid. A missing key gives null.
            String uid = map.get("uid");
            String name = map.get("name");
            String header_url = map.get("profile_image_url");
            String sex = map.get("gender");
            String openid = map.get("openid");
            Log.e("login", "登录成功");
            Log.e("login", "获取微信登录信息==uid=" + uid
                    + ",name=" + name
                    + ",header_url=" + header_url
                    + ",sex=" + sex
                    + ",openid=" + openid);


            loginWithWeChatInfo(LoginActivity.this, uid, name, header_url, sex, openid);

        }

    };

    /**
     * Static, and takes the activity explicitly. It shows a spinner, POSTs the WeChat ids to
     * bindUrl and lets BindCheckCallback decide the next step.
     */
    public static void loginWithWeChatInfo(LoginActivity context, String uid, String name, String header_url, String sex, String openid) {


        KProgressHUD progressDialog = new KProgressHUD(context);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("正在登录…");
        // Back can cancel the spinner. This does not cancel the request.
        progressDialog.mProgressDialog.setCancelable(true);      // 设置是否可以通过点击Back键取消
        progressDialog.show();

        // Stored on the activity so the spinner can still be reached after this static method
        // returns.
        context.progressDialog = progressDialog;


        // Body is {"unionId": uid, "openId": openid, "bindType": "2", "thirdAppId": ...}. With
        // Android's org.json a null uid or openid leaves that key out.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("unionId", uid);
            jsonParams.put("openId", openid);
            //登录方式为微信登录
            jsonParams.put("bindType", "2");
            jsonParams.put("thirdAppId", "YOUR_WECHAT_APP_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String loginUrl = AppConfig.getInstance().bindUrl;
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");

        String jsonString = jsonParams.toString();
        PostStringRequest requestParams = new PostStringRequest(loginUrl,
                null,
                null,
                null,
                jsonString,
                MEDIA_TYPE_JSON,
                0);

        RequestCall executor = new RequestCall(requestParams);
        // BindCheckCallback gets every profile field as well, not only the ids sent in the body.
        executor.execute(new BindCheckCallback(context, uid, name, header_url, sex, openid));


    }

    /**
     * Same body and spinner as loginWithWeChatInfo, but it posts to thirdLoginUrl and hands the
     * reply to LoginCallback instead of a bind check.
     */
    public final void loginWithOpenIds(String uid, String openid) {

        KProgressHUD progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("正在登录…");
        progressDialog.mProgressDialog.setCancelable(true);      // 设置是否可以通过点击Back键取消
        progressDialog.show();

        this.progressDialog = progressDialog;


        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("unionId", uid);
            jsonParams.put("openId", openid);
            //登录方式为微信登录
            jsonParams.put("bindType", "2");
            jsonParams.put("thirdAppId", "YOUR_WECHAT_APP_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String loginUrl = AppConfig.getInstance().thirdLoginUrl;
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");

        String jsonString = jsonParams.toString();
        PostStringRequest requestParams = new PostStringRequest(loginUrl,
                null,
                null,
                null,
                jsonString,
                MEDIA_TYPE_JSON,
                0);

        RequestCall executor = new RequestCall(requestParams);
        executor.execute(new LoginCallback(this));


    }

}
