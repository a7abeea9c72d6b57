/*
 * Confirms a phone verification code in the add-bank-card flow. onCreate sets the title from the
 * "tag" extra, shows the number from the "phone" extra, starts a 60-second resend countdown on
 * countdownHandler, and focuses the code input after 200 ms. Entered codes go to
 * AddCadeGetCodeListener, and submitCode posts the id, phone and code as JSON to the configured
 * API URL, with AddCadeRebindCallback handling the reply. Message 2 on the same handler returns
 * result 58 with "iscolse" true, which MyAddCadeSendCodeActivity checks so that it closes in turn.
 */
package com.ralteto.app.activities.activity.my.zhanghu.cade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.code.PhoneCode;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.listeners.AppConfig;
import app.listeners.code.PhoneCodeFocusRunnable;
import app.listeners.statusbar.StatusBarUtils;
import app.zhanghu.binding.cade.AddCadeGetCodeListener;
import app.zhanghu.binding.cade.AddCadeRebindCallback;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddCadeGetCodeActivity extends BaseActivity {

    @BindView(R.id.add_cade_getcode_phone)
    public TextView addCadeGetcodePhone;
    @BindView(R.id.add_cade_getcode_edit_one)
    public PhoneCode addCadeGetcodeEditOne;
    @BindView(R.id.add_cade_getcode_reget)
    public TextView addCadeGetcodeReget;


    public int mode;
    /**
     * Sent as the "phone" field by submitCode; it is null when the extra is absent.
     */
    public String  phone;
    public KProgressHUD loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_cade_get_code);
        ButterKnife.bind(this);//控件绑定
        //设置全透明
        StatusBarUtils.setTranslucent(this, true);
        StatusBarUtils.fitStatusBar(this);
        if (!StatusBarUtils.isLightStatusBar(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        //0.添加银行卡，2.手机号，3.密码设置
        mode = getIntent().getIntExtra("tag", 0);
        phone = getIntent().getStringExtra("phone");
        if(phone!=null&&phone.length()>0){
            addCadeGetcodePhone.setText("已发送验证码至+86 "+phone);
        }

        // The "tag" extra defaults to 0, so a missing extra selects the bank-card title. Values
        // other than 0, 2 and 3 leave the header title unchanged.
        if(mode==0){
            header_moddle_title.setText("添加银行卡");
        }else if(mode==2){
            header_moddle_title.setText("手机号");
        }else if (mode==3){
            header_moddle_title.setText("密码设置");
        }

        //点击监听
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //重新发送（）
        addCadeGetcodeReget.setText("重新发送("+countdownSeconds+")");
        //发送倒计时
        countdownHandler.sendEmptyMessageDelayed(1, 1000);

        //获取电话号码数据
        String phoneNumber = getIntent().getStringExtra("phone");
        if (phoneNumber != null && phoneNumber.length() > 0) {
            addCadeGetcodePhone.setText("已发送验证码至+86 " + phoneNumber);
        }

        //验证码输入输入监听
        addCadeGetcodeEditOne.setOnInputListener(new AddCadeGetCodeListener(MyAddCadeGetCodeActivity.this));
        //自动打开键盘
        if (addCadeGetcodeEditOne.inputMethodManager != null) {
            EditText editText = addCadeGetcodeEditOne.codeEditText;
            if (editText != null) {
                editText.postDelayed(new PhoneCodeFocusRunnable(addCadeGetcodeEditOne), 200L);
            }
        }
    }


    //输入验证码
    public final void submitCode( String id, String code) {
        // 弹出progressDialog
        KProgressHUD progressDialog = new KProgressHUD(MyAddCadeGetCodeActivity.this);
        loadingDialog = progressDialog;
        // The dialog is also kept in loadingDialog so AddCadeRebindCallback can dismiss it once the
        // request completes.
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel("验证码获取中…");
        // setCancellable(true) lets the user dismiss the spinner; nothing here links that
        // dismissal to the request.
        progressDialog.setCancellable(true);
        progressDialog.show();


        //请求参数
        JSONObject jsonObject = new JSONObject();
        try {
            // If phone is null, JSONObject.put removes the key, so the body then has no "phone"
            // field.
            jsonObject.put("id", id);
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = AppConfig.getInstance().apiUrl;
        MediaType m = MediaType.parse("application/json");
        String json = jsonObject.toString();
        // The JSON text is the body, sent as application/json. The three nulls leave tag, params
        // and headers unset, and 0 is the request id.
        PostStringRequest httpRequestParams = new PostStringRequest(url, null, null, null, json, m, 0);
        RequestCall httpExecutor = new RequestCall(httpRequestParams);
        // execute runs the call asynchronously and hands the outcome to AddCadeRebindCallback,
        // which holds this activity.
        httpExecutor.execute(new AddCadeRebindCallback(this));

    }







    /**
     * ===============================================================================================================================================================
     * 重新发送倒计时
     */
    public int countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Each message 1 lowers the count by one and schedules the next message one
                    // second later, so starting from 60 the label reaches 0 after 60 seconds. The
                    // 61st message shows plain "重新发送", resets the count to 60 and schedules
                    // nothing more.
                    if(countdownSeconds>0){
                        countdownSeconds--;
                        addCadeGetcodeReget.setText("重新发送("+countdownSeconds+")");
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }else{
                        addCadeGetcodeReget.setText("重新发送");
                        countdownSeconds=60;
                    }
                    break;
                case 2://返回结果并关闭
                    // Result code 58 and the "iscolse" extra must match the check in
                    // MyAddCadeSendCodeActivity.onActivityResult. The caller reads only the extra,
                    // not the intent's target class.
                    Intent i = new Intent(MyAddCadeGetCodeActivity.this, MyAddCadeSendCodeActivity.class);
                    i.putExtra("iscolse", true);
                    setResult(58, i);
                    finish();
                    break;
            }
        }
    };



}
