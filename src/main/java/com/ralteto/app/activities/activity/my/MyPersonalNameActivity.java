/*
 * Edits the user's signature, which is limited to 30 characters. onCreate fills the text box from
 * the "qianm" extra and then attaches nameWatcher. nameWatcher keeps a live "n/30" counter, trims
 * longer input back to 30 characters, and enables the save button only while the text is
 * non-empty. Tapping save posts a JSON body with the user id and signature to signatureUpdateUrl,
 * and NameUpdateCallback gets this activity, the progress dialog and the saved text.
 */
package com.ralteto.app.activities.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import androidx.core.content.ContextCompat;

import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.PostStringRequest;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import util.log.LogUtils;
import app.ui.binding.NameUpdateCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料 修改签名
 */


public class MyPersonalNameActivity extends BaseActivity {


    @BindView(R.id.my_personal_name_textchange)
    public TextView myPersonalNameTextchange;
    @BindView(R.id.my_personal_name_edit)
    public EditText myPersonalNameEdit;
    @BindView(R.id.my_personal_name_save)
    public TextView myPersonalNameSave;


    public Intent intent;
    public String userId;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_name);
        ButterKnife.bind(this);

        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setDarkStatusText(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("个人资料");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPersonalNameActivity.this.finish();
            }
        });

        // Defaults to "" when the preference is missing, and is sent as-is in the JSON "id" field.
        userId = AppPreferences.getInstance().getPrefs(MyPersonalNameActivity.this).getString(AppPreferences.getInstance().userId, "");

        intent = getIntent();
        String name=intent.getStringExtra("qianm");
        // Non-empty incoming text shows its length, for example a 12-character signature shows
        // "12/30", and enables save. Otherwise save starts disabled with the inactive background.
        if (name!=null&&name.length()>0){
            myPersonalNameTextchange.setText(name.length() + "/30");
            myPersonalNameEdit.setText(name);
            myPersonalNameSave.setFocusable(true);
            myPersonalNameSave.setFocusableInTouchMode(true);
            myPersonalNameSave.setEnabled(true);
            myPersonalNameSave.setBackground(ContextCompat.getDrawable(MyPersonalNameActivity.this,R.drawable.button_click));
        }else {
            myPersonalNameEdit.setText(name);
            myPersonalNameSave.setFocusable(false);
            myPersonalNameSave.setFocusableInTouchMode(false);
            myPersonalNameSave.setEnabled(false);

            myPersonalNameSave.setBackground(ContextCompat.getDrawable(MyPersonalNameActivity.this,R.drawable.button_noclick));
        }

        // The watcher is attached only after the initial setText, so filling the box here does not
        // run it.
        myPersonalNameEdit.addTextChangedListener(nameWatcher);

    }

    @OnClick({R.id.my_personal_name,R.id.my_personal_name_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            // Tapping the root layout only hides the soft keyboard.
            case R.id.my_personal_name://隐藏软键盘
                CommonUtils.getInstance().hideKeyboard(MyPersonalNameActivity.this);

                break;


            case R.id.my_personal_name_save://保存

                String name=myPersonalNameEdit.getText().toString();

                // Empty text is rejected with a toast before any dialog or request is created.
                if (name.length()<=0){
                    Toast.makeText(this,"保存内容不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // A local final dialog rather than a field. It reaches the callback only through
                // its constructor.
                final KProgressHUD	loadingDialog = new KProgressHUD(this);
                loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                loadingDialog.setLabel("数据修改中…");
                loadingDialog.mProgressDialog.setCancelable(true);
                loadingDialog.show();


                JSONObject json=new JSONObject();
                // If a put throws, the exception is printed and the request still goes out with
                // whatever keys were added.
                try {
                    json.put("id", userId);
                    json.put("signature", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String url = AppConfig.getInstance().signatureUpdateUrl;

                // The JSON object is sent as a string body with content type application/json.
                PostStringRequest requestParams=new PostStringRequest(url, null, null, null, json.toString(), MediaType.parse("application/json"), 0);

                RequestCall executor = new  RequestCall(requestParams);

                executor.execute(new NameUpdateCallback(MyPersonalNameActivity.this,loadingDialog,name));

                break;
        }
    }

    public TextWatcher nameWatcher = new TextWatcher() {

        // Set by onTextChanged, which TextWatcher calls before afterTextChanged for each edit, so
        // it holds the text after the change.
        public CharSequence lastText;

        @Override
        public void afterTextChanged(Editable s) {
            if(lastText.length()>0){

                myPersonalNameSave.setFocusable(true);
                myPersonalNameSave.setFocusableInTouchMode(true);
                myPersonalNameSave.setEnabled(true);

                myPersonalNameSave.setBackground(ContextCompat.getDrawable(MyPersonalNameActivity.this,R.drawable.button_click));

                // Up to 30 characters, the counter shows the length, for example "7/30".
                if (lastText.length()<=30){
                    myPersonalNameTextchange.setText(lastText.length() + "/30");

                }else {
                    if (lastText.length()>30){
                        String getText=LogUtils.textOf(myPersonalNameEdit);
                        // Trimming to 30 runs the watcher again. For example, pasting to 32
                        // characters leaves 30, and the second pass shows "30/30". The cursor is
                        // then moved to the end.
                        myPersonalNameEdit.setText(getText.substring(0,30));
                        myPersonalNameEdit.setSelection(myPersonalNameEdit.length());
                    }
                    Toast.makeText(MyPersonalNameActivity.this,"输入的字数不能超过30字",Toast.LENGTH_SHORT).show();

                }

            }else {
                // Clearing the box resets the counter and disables save.
                myPersonalNameTextchange.setText("0/30");

                myPersonalNameSave.setFocusable(false);
                myPersonalNameSave.setFocusableInTouchMode(false);
                myPersonalNameSave.setEnabled(false);

                myPersonalNameSave.setBackground(ContextCompat.getDrawable(MyPersonalNameActivity.this,R.drawable.button_noclick));

            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            this.lastText = s;
        }
    };
}
