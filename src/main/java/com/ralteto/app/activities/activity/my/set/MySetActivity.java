/*
 * Runs the account settings screen: a masked phone number, WeChat binding state, cache size and a
 * range in km. onCreate reads the phone, access token, range and unionId from AppPreferences into
 * fields that the click handlers then use. Clicks open sub-screens for codes 67 (phone) and 68
 * (range), and onActivityResult applies what those screens return. Cache clearing and the move to
 * login run through handler messages 1 and 11. WeChat bind and unbind both start from a
 * ShareDispatcher lookup whose wxLoginListener posts a JSON request, with isWxBound choosing
 * between the two.
 */
package com.ralteto.app.activities.activity.my.set;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ruffian.library.widget.RTextView;

import androidx.core.content.ContextCompat;

import app.misc.DialogUtils;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;
import app.my.set.callback.LogoutCallback;
import app.my.set.callback.BindWxCallback;
import app.my.set.callback.UnbindWxCallback;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.share.ShareDispatcher;
import app.share.ShareListener;
import app.share.platform.SharePlatform;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的设置
 */
public class MySetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_set_phone_number)
    public TextView mySetPhoneNumber;
    @BindView(R.id.my_set_bindwx_isbind)
    public TextView mySetBindwxIsbind;
    @BindView(R.id.my_set_clear_num)
    public TextView mySetClearNum;
    @BindView(R.id.my_set_fanwei_km)
    public TextView mySetFanweiKm;
    /**
     * Refreshed from DialogUtils.getCacheSize on every onResume.
     */
    public String cacheSize;
    /**
     * Holds the first 11 characters of the stored or returned number, unmasked. The bind request
     * sends this value as "phone".
     */
    public String phone;
    /**
     * Shared by the clear-cache, logout, bind and unbind paths; each one replaces it with a new
     * HUD. Only handler message 1 dismisses it in this class.
     */
    public KProgressHUD progressDialog;
    public String accessToken;
    /**
     * 0 when no range is stored. onCreate then persists 15 but leaves this field at 0.
     */
    public int fanweiKm;
    public String unionId;
    public String openId;
    /**
     * Taken from the intent extra "pass". Whether it is empty decides which password screen opens.
     */
    public String password;

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on that
     * thread's looper. As an anonymous inner class it keeps a reference to this activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Deletes the internal cache directory, then the external one when storage is
                // mounted. In that case b is overwritten by the external result, so "0 k" is shown
                // only when the last deletion succeeded.
                case 1:
                    Context context = MySetActivity.this;
                    boolean b = DialogUtils.deleteDirectory(context.getCacheDir());
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        b = DialogUtils.deleteDirectory(context.getExternalCacheDir());
                    }
                    if (b) {
                        mySetClearNum.setText("0 k");
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                // Opens LoginActivity, then finishes every activity in CommonUtils.activityStack.
                // This includes this one, because onCreate added it.
                case 11:
                    Intent login_intent = new Intent(MySetActivity.this, LoginActivity.class);
                    startActivity(login_intent);
                    ArrayList<Activity> activityStack = CommonUtils.activityStack;
                    if (activityStack != null && activityStack.size() > 0) {
                        for(Activity activity:activityStack){
                            activity.finish();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Set in onCreate from whether a unionId is stored. onViewClicked uses it to show the unbind
     * dialog or start a bind, and wxLoginListener uses it to choose the unbind or bind request.
     */
    public boolean isWxBound = false;


    //清理登录信息
    public static void clearLoginData(MySetActivity activity) {
        SharedPreferences.Editor editor = AppPreferences.getInstance().getPrefs(activity).edit();
        String token = AppPreferences.getInstance().token;
        editor.remove(token);
        editor.commit();
        SharedPreferences.Editor editor1 = AppPreferences.getInstance().getPrefs(activity).edit();
        String  userid = AppPreferences.getInstance().userId;
        editor1.remove(userid);
        editor1.commit();
        SharedPreferences.Editor editor2 = AppPreferences.getInstance().getPrefs(activity).edit();
        editor2.remove(userid);
        editor2.commit();
        SharedPreferences.Editor editor3 = AppPreferences.getInstance().getPrefs(activity).edit();
        String  unionid = AppPreferences.getInstance().unionId;
        editor3.remove(unionid);
        editor3.commit();
        SharedPreferences.Editor editor4 = AppPreferences.getInstance().getPrefs(activity).edit();
        String  loginphone = AppPreferences.getInstance().loginPhone;
        editor4.remove(loginphone);
        editor4.commit();
        SharedPreferences.Editor editor5 = AppPreferences.getInstance().getPrefs(activity).edit();
        String  loginpass = AppPreferences.getInstance().loginPass;
        editor5.remove(loginpass);
        editor5.commit();
        SharedPreferences.Editor editor6 = AppPreferences.getInstance().getPrefs(activity).edit();
        String  openid = AppPreferences.getInstance().openId;
        editor6.remove(openid);
        editor6.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_set);
        ButterKnife.bind(this);
        // Registered so that handler message 11 can finish this activity together with the others.
        CommonUtils.activityStack.add(this);
        StatusBarUtils.setStatusBarTranslucent(this,true);//状态栏透明，并且内容在活动页展示
        StatusBarUtils.setStatusBarFullScreen(this);//状态栏满屏设置
        boolean success = StatusBarUtils.setLightStatusBar(this, true);
        if (!success) {
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("设置");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing values default to "" for phone and token and to 0 for the range.
        AppPreferences appPreferences = AppPreferences.getInstance();
        String  phone1 = appPreferences.loginPhone;
        phone = appPreferences.getPrefs(this).getString(phone1, "");
        AppPreferences appPreferences2 = AppPreferences.getInstance();
        String  token = appPreferences2.token;
        accessToken = appPreferences2.getPrefs(this).getString(token, "");
        AppPreferences appPreferences3 = AppPreferences.getInstance();
        String     orgSelectScope = appPreferences3.orgSelectScope;
        fanweiKm = appPreferences3.getPrefs(this).getInt(orgSelectScope, 0);

        //隐藏手机号中间四位
        if (phone!=null && phone.length()>0){
            phone = phone + "*";
            String phone2 = phone.substring(0, 3);
            String phone3 = phone.substring(7, 11);
            phone = phone.substring(0, 11);
            mySetPhoneNumber.setText(phone2 + "****" + phone3);
        }else {
            // With no stored number, the intent extra "phone" is masked the same way. If that is
            // also empty, the label is left untouched.
            phone = getIntent().getStringExtra("phone");
            if (phone!=null && phone.length()>0){
                phone = phone + "*";
                String phone22 = phone.substring(0, 3);
                String phone23 = phone.substring(7, 11);
                phone = phone.substring(0, 11);
                mySetPhoneNumber.setText(phone22 + "****" + phone23);
            }
        }

        AppPreferences appPreferences1 = AppPreferences.getInstance();
        String  unionId = appPreferences1.unionId;
        SharedPreferences prefs = appPreferences1.getPrefs(this);
        this.unionId = prefs.getString(unionId, "");
        // A non-empty stored unionId counts as bound. It sets the label text and colour and
        // isWxBound together.
        if (!CommonUtils.isEmpty(this.unionId)) {
            //已经绑定
            mySetBindwxIsbind.setText("已绑定");
            mySetBindwxIsbind.setTextColor(ContextCompat.getColor(this, R.color.home_location));
            this.isWxBound = true;
        } else {
            mySetBindwxIsbind.setText("未绑定");
            mySetBindwxIsbind.setTextColor(ContextCompat.getColor(this, R.color.gril_end));
            this.isWxBound = false;
        }

        password = getIntent().getStringExtra("pass");
        // An unset range is shown as 15km and written back as 15, so later reads of orgSelectScope
        // return 15.
        if (fanweiKm > 0) {
            mySetFanweiKm.setText(fanweiKm + "km");
        } else {
            mySetFanweiKm.setText("15km");
            SharedPreferences.Editor editor2 = AppPreferences.getInstance().getPrefs(this).edit();
            String  orgSelectScope1 = AppPreferences.getInstance().orgSelectScope;
            editor2.putInt(orgSelectScope1, 15);
            editor2.commit();
        }

    }



    /**
     * Cases that set intent and requestCode fall through to startActivityForResult at the end;
     * every other case returns early. Codes 67 and 68 are matched in onActivityResult.
     */
    @OnClick({R.id.my_set_phone, R.id.my_set_pass,R.id.my_set_fanwei,R.id.my_set_bindwx, R.id.my_set_clear, R.id.my_set_exit_login})
    public void onViewClicked(View view) {
        Intent intent = null;
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.my_set_fanwei:
                intent = new Intent(MySetActivity.this, MySetLookFanWeiActivity.class);
                // The "km" extra is added only for a positive range. Because onCreate leaves
                // fanweiKm at 0 after writing the default, the first visit sends no extra.
                if (fanweiKm > 0) {
                    intent.putExtra("km", fanweiKm);
                }
                requestCode = 68;
                break;
            case R.id.my_set_bindwx://绑定微信
                // When bound, the unbind confirmation dialog's three buttons route to this
                // activity's onClick. When unbound, the WeChat platform lookup reports to
                // wxLoginListener, which takes the bind path.
                if (isWxBound) {
                    View dialogView = View.inflate(MySetActivity.this, R.layout.dialog_set_wx_unbind, null);
                             ImageView dialog_set_unbind_close = (ImageView) dialogView.findViewById(R.id.dialog_set_unbind_close);
                             TextView dialog_set_unbind_sure = (TextView) dialogView.findViewById(R.id.dialog_set_unbind_sure);
                             RTextView dialog_set_unbind_cencel = dialogView.findViewById(R.id.dialog_set_unbind_cencel);
                    dialog_set_unbind_close.setOnClickListener(this);
                    dialog_set_unbind_sure.setOnClickListener(this);
                    dialog_set_unbind_cencel.setOnClickListener(this);
                    DialogUtils.showDialog(this, dialogView);
                } else {
                    ShareDispatcher.getInstance(this).getPlatformInfo(MySetActivity.this, SharePlatform.WEIXIN, wxLoginListener);
                }
                return;
            case R.id.my_set_phone://修改手机号
                intent = new Intent(MySetActivity.this, MySetChangPhoneActivity.class);
                requestCode = 67;
                break;
            case R.id.my_set_pass://修改密码
                // A non-empty "pass" extra opens the change-password screen; otherwise
                // MySetPassActivity opens. Neither is started for a result.
                if (!CommonUtils.isEmpty(password)){
                    intent = new Intent(MySetActivity.this, MySetChangPassWordActivity.class);
                }else {
                    intent = new Intent(MySetActivity.this, MySetPassActivity.class);
                }
                startActivity(intent);
                return;
            case R.id.my_set_clear://清理缓存
                progressDialog = new KProgressHUD(MySetActivity.this);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("缓存清理中…");
                progressDialog.mProgressDialog.setCancelable(true);
                progressDialog.show();
                //清理
                handler.sendEmptyMessageDelayed(1,1000);
                return;
            case R.id.my_set_exit_login://退出登录
                progressDialog = new KProgressHUD(MySetActivity.this);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("正在退出登录…");
                progressDialog.mProgressDialog.setCancelable(true);
                progressDialog.show();

                //退出登录接口
                String url=AppConfig.getInstance().logoutUrl;
                String accessToken = this.accessToken;
                Map<String, String> headers=new LinkedHashMap<String, String>();
                headers.put("x-access-token", accessToken);
                GetRequest params=new GetRequest(url, null, null, headers, 0);
                RequestCall httpExecutor=new RequestCall(params);
                LogoutCallback logoutCallback=new LogoutCallback(MySetActivity.this);
                httpExecutor.execute(logoutCallback);
                return;
            default:
                return;
        }
        // Reached only by the range and phone cases, which set requestCode 68 or 67.
        startActivityForResult(intent, requestCode);
    }


    /**
     * ShareDispatcher calls this with a map read under the keys uid, name, profile_image_url,
     * gender and openid.
     */
    public ShareListener wxLoginListener = new ShareListener() {
        @Override
        public void onStart(SharePlatform platform) {
        }

        @Override
        public void onComplete(SharePlatform platform, int action, Map<String, String> data) {
            // The label changes to bound before the request is sent. On the unbind path it is set
            // back to unbound right after dispatch; neither change waits for the server's reply.
            mySetBindwxIsbind.setText("已绑定");
            mySetBindwxIsbind.setTextColor(ContextCompat.getColor(MySetActivity.this, R.color.home_location));
            String uid = data.get("uid");
            String name = data.get("name");
            String profile_image_url = data.get("profile_image_url");
            String sex = data.get("gender");
            String openId = data.get("openid");
            // isWxBound is true only when the lookup started from the unbind dialog's confirm
            // button, so this path sends the unbind request.
            if (isWxBound) {
                //解绑
                MySetActivity.this.progressDialog = new KProgressHUD(MySetActivity.this);
                MySetActivity.this.progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                MySetActivity.this.progressDialog.setLabel("正在解绑…");
                MySetActivity.this.progressDialog.mProgressDialog.setCancelable(true);
                MySetActivity.this.progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    // JSONObject.put with a null value removes the key, so any field missing from
                    // the map is left out of the body instead of being sent as null.
                    jsonObject.put("unionId", uid);
                    jsonObject.put("bindType", "2");
                    jsonObject.put("openId", openId);//用户的ID
                    jsonObject.put("thirdAppId", "YOUR_WECHAT_APP_ID");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String unBindWxUrl = AppConfig.getInstance().unbindWxUrl;
                String bodyParams = jsonObject.toString();
                // The unbind body is posted with media type application/json.
                MediaType x_www_form_urlencoded = MediaType.parse("application/json");
                PostStringRequest params = new PostStringRequest(unBindWxUrl, null, null, null, bodyParams, x_www_form_urlencoded, 0);
                RequestCall httpExecutor = new RequestCall(params);
                UnbindWxCallback unbindWxCallback = new UnbindWxCallback(MySetActivity.this);
                httpExecutor.execute(unbindWxCallback);

                mySetBindwxIsbind.setText("未绑定");
                mySetBindwxIsbind.setTextColor(ContextCompat.getColor(MySetActivity.this, R.color.gril_end));
            } else {
                String Wxsex = "";
                // Maps the WeChat gender "男" to "1" and "女" to "2". Any other value, or an empty
                // one, is sent as "".
                if (!CommonUtils.isEmpty(sex)) {
                    if (sex.equals("男")) {
                        Wxsex = "1";
                    } else if (sex.equals("女")) {
                        Wxsex = "2";
                    }
                }
                //绑定
                MySetActivity.this.progressDialog = new KProgressHUD(MySetActivity.this);
                MySetActivity.this.progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                MySetActivity.this.progressDialog.setLabel("正在绑定…");
                MySetActivity.this.progressDialog.mProgressDialog.setCancelable(true);
                MySetActivity.this.progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("nickName", name);
                    jsonObject.put("phone", phone);//用户的手机号
                    jsonObject.put("avatar", profile_image_url);
                    jsonObject.put("sex", Wxsex);
                    jsonObject.put("unionId", uid);//用户的unionId
                    jsonObject.put("openId", openId);//用户的openId
                    jsonObject.put("bindType", "2");
                    jsonObject.put("type", "1");
                    jsonObject.put("thirdAppId", "YOUR_WECHAT_APP_ID");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String updateUserUrl = AppConfig.getInstance().bindWxUrl;
                String bodyParams = jsonObject.toString();
                MediaType x_www_form_urlencoded = MediaType.parse("application/json");
                PostStringRequest httpRequestParams = new PostStringRequest(updateUserUrl, null, null, null, bodyParams, x_www_form_urlencoded, 0);
                RequestCall httpExecutor = new RequestCall(httpRequestParams);
                BindWxCallback bindWxCallback = new BindWxCallback(MySetActivity.this);
                httpExecutor.execute(bindWxCallback);
            }
            // Both fields take the returned ids on either path, whatever the request's outcome.
            MySetActivity.this.openId = openId;
            MySetActivity.this.unionId = uid;

        }

        @Override
        public void onError(SharePlatform platform, int action, Throwable error) {
            // Login failure is shown with the error's message appended.
            Toast.makeText(MySetActivity.this, "登录失败：" + error.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SharePlatform platform, int action) {
            Toast.makeText(MySetActivity.this, "取消登录", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * resultCode is not checked, so any non-null data returned under 67 or 68 is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==67){
           if (data!=null){
               String phone = data.getStringExtra("phone");
               if (phone!=null && phone.length()>0){
                   // Uses the same masking as onCreate: "12345678901" is shown as "123****8901",
                   // and this.phone keeps the first 11 characters.
                   String phone1 = phone + "*";
                   String phone2 = phone1.substring(0, 3);
                   String phone3 = phone1.substring(7, 11);
                   String phone4Back = phone1.substring(0, 11);
                   this.phone = phone4Back;
                   mySetPhoneNumber.setText(phone2 + "****" + phone3);
               }
           }
        }
        if (requestCode==68){
            if (data!=null){
                String fanwei = data.getStringExtra("fanwei");
                // The "fanwei" string is shown as returned; fanweiKm is not updated from it.
                mySetFanweiKm.setText(fanwei);
            }
        }

    }

    /**
     * 解绑弹窗的点击事件
     */
    @Override
    public void onClick(View v) {
        // The confirm button repeats the WeChat lookup; because isWxBound is true here,
        // wxLoginListener sends the unbind request. Cancel and close only dismiss the dialog.
        switch (v.getId()) {
            case R.id.dialog_set_unbind_sure:
                ShareDispatcher.getInstance(MySetActivity.this).getPlatformInfo(MySetActivity.this, SharePlatform.WEIXIN, wxLoginListener);
                //确认后同样关闭弹窗
            case R.id.dialog_set_unbind_cencel:
            case R.id.dialog_set_unbind_close:
                DialogUtils.dismissDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        // The cache size is recomputed on each return to the screen. If reading it throws, the
        // previous label text stays.
        super.onResume();
        try {
            cacheSize = DialogUtils.getCacheSize(this);
            mySetClearNum.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
