/*
 * Lets the user enter a phone number and request a verification code for it, with header and hint
 * wording chosen by the launching intent's tag. The send button posts the number as JSON to the
 * configured URL behind a spinner and hands the reply to ChangePhoneGetCodeCallback. When a
 * non-cancelled result for request code 65 arrives, the field's current text is stored as the
 * login phone in preferences and returned to the caller with result code 67. onCreate must run
 * first, because ButterKnife.bind fills the view fields that every other method reads.
 */
package com.ralteto.app.activities.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.my.set.callback.ChangePhoneGetCodeCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MySetChangPhoneActivity extends BaseActivity {

    @BindView(R.id.set_chang_phone_edit)
    public EditText setChangPhoneEdit;
    @BindView(R.id.set_chang_phone_tishi)
    public TextView setChangPhoneTishi;

    /**
     * Read from the intent's "tag" extra, 0 when absent; only the value 3 switches the screen to
     * the password wording, and any other value gets the phone wording.
     */
    public int tag;

    /**
     * A new spinner is created on every send tap; this class never dismisses it, so it is made
     * cancelable below to let the user close it.
     */
    public KProgressHUD loadingDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Verification done: store the new phone number and hand it back to the settings screen
        if (requestCode == 65 && resultCode != RESULT_CANCELED){
            // Any result for request 65 is handled here unless it was cancelled. The number
            // saved is whatever the field holds now.
            String phone = setChangPhoneEdit.getText().toString();
            // commit() writes synchronously, so the number is already stored when the result is
            // set and the activity finishes.
            AppPreferences.getInstance().getPrefs(MySetChangPhoneActivity.this).edit().putString(AppPreferences.getInstance().loginPhone,phone).commit();
            Intent intent = new Intent(MySetChangPhoneActivity.this,MySetActivity.class);
            intent.putExtra("phone",phone);
            // The caller receives result code 67 rather than RESULT_OK, with the number in the
            // "phone" extra.
            setResult(67,intent);
            MySetChangPhoneActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_chang_phone);
        ButterKnife.bind(this);

        StatusBarUtils.setTransparent(this,true);
        StatusBarUtils.setLayoutFullscreen(this);
        if (!StatusBarUtils.isDarkModeSupported(this,true)){
            // When isDarkModeSupported reports false, the status bar gets a semi-transparent black
            // (alpha 0x55) instead of staying fully transparent.
            getWindow().setStatusBarColor(0x55000000);
        }
        // header_left_image and header_moddle_title are inherited from BaseActivity; they are
        // usable here only after setContentView and bind above.
        header_left_image.setImageResource(R.mipmap.back);
        tag  = getIntent().getIntExtra("tag",0);
        if (tag == 3) {
            header_moddle_title.setText("密码设置");
            setChangPhoneTishi.setText("通过手机短信验证码更换密码");
        }else {
            header_moddle_title.setText("手机号");
            setChangPhoneTishi.setText("您正在更换已绑定手机号");
        }
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                MySetChangPhoneActivity.this.finish();
            }
        };
        header_left_image.setOnClickListener(listener);
    }

    @OnClick({R.id.set_chang_phone_code, R.id.set_chang_phone_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_chang_phone_code:
                // Tapping the code row only opens the keyboard on the phone field; it sends
                // nothing.
                CommonUtils.getInstance().showKeyboardDelayed(MySetChangPhoneActivity.this,setChangPhoneEdit);
                break;
            case R.id.set_chang_phone_send:
                String phoneNumber = setChangPhoneEdit.getText().toString();
                // Only the length is checked, so any non-empty text, including spaces or a short
                // number, is sent as typed; an empty field shows a centred toast instead.
                if (phoneNumber != null && phoneNumber.length()>0){

                    JSONObject object = new JSONObject();
                    try {
                        // The request body is {"phone": number}; if put throws, the exception is
                        // only logged and an empty object is posted.
                        object.put("phone",phoneNumber);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadingDialog = new KProgressHUD(MySetChangPhoneActivity.this);
                    loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    loadingDialog.setLabel("验证码获取中…");
                    loadingDialog.mProgressDialog.setCancelable(true);
                    loadingDialog.show();
                    String FULL_URL = AppConfig.getInstance().url;
                    MediaType mediaType = MediaType.parse("application/json");
                    // Posts the JSON text as the body with an application/json media type to
                    // AppConfig's url.
                    PostStringRequest params = new PostStringRequest(FULL_URL, null, null, null, object.toString(), mediaType, 0);
                    // The callback receives this activity and the exact number that was sent.
                    new RequestCall(params).execute(new ChangePhoneGetCodeCallback(MySetChangPhoneActivity.this,phoneNumber));
                }else{
                    Toast toast = Toast.makeText(MySetChangPhoneActivity.this,"请输入手机号码",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
        }
    }
}
