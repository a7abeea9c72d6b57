// Stand-in for Aliyun number auth (carrier one-tap login): the login page is a dialog; its login button hands out a token naming
// the device's phone number, the setting numberauth.phone (without it the device has no number: 600011 to onTokenFailed).
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_SUCCESS = "600000";

    private final TokenResultListener listener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIControlClickListener uiClickListener;
    private Dialog loginPage;

    private PhoneNumberAuthHelper(TokenResultListener listener) { this.listener = listener; }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setUIClickListener(AuthUIControlClickListener l) { uiClickListener = l; }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }

    /** Opens the login page (reported as 600001); its login button reports 600000 with the device number's token. */
    public void getLoginToken(Context context, int timeout) {
        // The timeout argument is ignored in this stub, unlike the SDK, where it bounds how long
        // the token request may run before it fails.
        loginPage = new Dialog(context);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        for (AuthRegisterXmlConfig c : xmlConfigs) {
            android.view.View v = LayoutInflater.from(context).inflate(c.layoutId, page, false);
            page.addView(v);
            c.delegate.attach(v);
        }
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> {
            if (uiClickListener != null) uiClickListener.onClick("700002", context, new JSONObject());
            String phone = System.getProperty("numberauth.phone");
            if (phone == null) {
                listener.onTokenFailed(ret("600011", "获取token失败", null));
            } else {
                listener.onTokenSuccess(ret(CODE_SUCCESS, "获取token成功", phone));
            }
        });
        page.addView(login);
        loginPage.setContentView(page);
        loginPage.show();
        listener.onTokenSuccess(ret(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
    }

    public void quitLoginPage() {
        if (loginPage != null) loginPage.dismiss();
        loginPage = null;
    }

    /**
     * Empty in this stub, which shows no loading indicator; the SDK hides its login-page loading
     * animation here.
     */
    public void hideLoginLoading() { }

    private static String ret(String code, String msg, String token) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        o.put("token", token);
        return o.toJSONString();
    }
}
