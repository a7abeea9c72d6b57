/*
 * Shows the signed-in user's profile and lets them change avatar, nickname, sex and signature.
 * onCreate reads the token and user id from preferences. When both are non-empty, loadPersonalData
 * sends a GET request with the token header and fills the avatar, nickname, sex and signature
 * views from the response's "data" object. Tapping a row opens the picture selector, opens the
 * nickname or signature editor for a result, or shows a sex picker dialog whose listeners get this
 * activity. onActivityResult uploads a picked avatar, or shows a changed nickname or signature and
 * reloads the profile.
 */
package com.ralteto.app.activities.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ralteto.app.activities.tools.picker.TextColorNumberPicker;
import com.ruffian.library.widget.RRelativeLayout;

import app.misc.DialogUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.GetRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.PictureLoader;
import app.listeners.statusbar.StatusBarUtils;
import util.log.LogUtils;
import app.media.PictureSelector;
import app.ui.binding.AvatarUploadCallback;
import app.ui.binding.PersonalDataNumberPickerListener;
import app.ui.binding.PersonalDataClickListener;
import app.ui.binding.SexSelectClickListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 个人资料
 */


public class MyPersonalDataActivity extends BaseActivity {

    /**
     * Shown in place of the placeholder layout below once an avatar exists, either from the server
     * or picked locally.
     */
    @BindView(R.id.my_personal_data_update_header_image)
    public ShapeImageView myPersonalDataUpdateHeaderImage;
    @BindView(R.id.my_personal_data_update_nothing)
    public RRelativeLayout myPersonalDataUpdateNothing;
    @BindView(R.id.my_personal_data_update_nick_edit)
    public TextView myPersonalDataUpdateNickEdit;
    @BindView(R.id.my_personal_data_update_sex_edit)
    public TextView myPersonalDataUpdateSexEdit;
    @BindView(R.id.my_personal_data_update_write_name)
    public TextView myPersonalDataUpdateWriteName;

    public String token;
    public String userId;

    /**
     * Set to the picker's starting index (0 for 男, 1 for 女) each time the sex dialog opens.
     */
    public  int retryCount = 0;
    public JSONObject userData;
    /**
     * Holds the progress dialog of the most recent request. The callbacks read this field when
     * they fire, so they dismiss whichever dialog was stored last.
     */
    public KProgressHUD loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_data);
        ButterKnife.bind(this);

        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // If dark status-bar text cannot be applied, the code falls back to a translucent black
        // status bar colour.
        if (!StatusBarUtils.setDarkStatusText(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("个人资料");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPersonalDataActivity.this.finish();
            }
        });

        // Missing preferences come back as "", which the check below treats the same as null.
        token = AppPreferences.getInstance().getPrefs(MyPersonalDataActivity.this).getString(AppPreferences.getInstance().token, "");
        userId = AppPreferences.getInstance().getPrefs(MyPersonalDataActivity.this).getString(AppPreferences.getInstance().userId, "");

        // With no token or user id, nothing is requested and the views keep their layout defaults.
        if (token!=null&&token.length()>0&&userId!=null&&userId.length()>0){
            loadPersonalData();
        }

    }

    public final void loadPersonalData(){
        KProgressHUD dialog = new KProgressHUD(this);
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setLabel("数据加载中…");
        // The user can dismiss the spinner with back, but nothing here cancels the request, so the
        // callback may later dismiss a dialog that is already gone.
        dialog.mProgressDialog.setCancelable(true);
        dialog.show();
        loadingDialog = dialog;

        OkHttpRequestBuilder<GetBuilder> requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", token);
        // The builder is declared through its generic base type, so it is cast back to GetBuilder
        // to set the url field directly.
        GetBuilder getRequestBuilder = (GetBuilder) requestBuilder;
        // The query is appended to the configured base URL. For example, user id "42" gives
        // personalDataUrl + "id=42".
        getRequestBuilder.url = AppConfig.getInstance().personalDataUrl + "id=" + userId;

        getRequestBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logFailure(e, LogUtils.newBuilder("个人资料请求失败="), "my");
                if(loadingDialog!=null)
                    loadingDialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                String toDateString=response;
                LogUtils.logResult("个人资料请求成功=",toDateString, "my");
                if(loadingDialog!=null)
                    loadingDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(toDateString);
                    String code=jsonObject.getString("code");
                    // getString coerces a numeric code to text, so both "200" and 200 in the JSON
                    // pass this check.
                    if(code!=null&&code.equals("200")){

                        userData=jsonObject.getJSONObject("data");

                        if (userData!=null){
                            String avatar=userData.getString("avatar");
                            // org.json returns a JSON null as the text "null", so that value is
                            // treated as missing and the placeholder stays visible.
                            if (avatar != null && !avatar.equals("null")) {
                                myPersonalDataUpdateHeaderImage.setVisibility(View.VISIBLE);
                                myPersonalDataUpdateNothing.setVisibility(View.GONE);
                                ImageLoader.getInstance().displayImage(avatar,myPersonalDataUpdateHeaderImage,MyApplication.imageOptions());

                            }

                            String nickName=userData.getString("nickName");
                            if (nickName != null&&!nickName.equals("null")) {
                                myPersonalDataUpdateNickEdit.setText(nickName);
                            }

                            String sex=userData.getString("sex");
                            // Only "1" and "2" are mapped. Any other value leaves the sex text as
                            // it was.
                            if (sex != null&&sex.length() > 0) {
                                if (sex.equals("1")){
                                    myPersonalDataUpdateSexEdit.setText("男");

                                }else if (sex.equals("2")){
                                    myPersonalDataUpdateSexEdit.setText("女");
                                }
                            }

                            String signature=userData.getString("signature");
                            if (signature != null&&!signature.equals("null")) {
                                myPersonalDataUpdateWriteName.setText(signature);
                            }

                        }

                    }else {
                        // A missing "message" key, like any missing field above, throws
                        // JSONException and ends in the catch below.
                        CommonUtils.showCenterToast(MyPersonalDataActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });


    }



    @OnClick({R.id.my_personal_data_update_header, R.id.my_personal_data_update_nick, R.id.my_personal_data_update_sex, R.id.my_personal_data_update_write})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {

            case R.id.my_personal_data_update_header://修改头像

                // Single picture, at most one, camera allowed, no crop, edit after capture. The
                // result comes back under request code 29.
                PictureSelector.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .setSingleType(true)
                        .setCrop(false)
                        .setEditAfterCapture(true)
                        .setMaxCount(1)
                        .setImageLoader(new PictureLoader())
                        .start(this, 29);





                break;
            case R.id.my_personal_data_update_nick://修改昵称
                // The current nickname goes out as the "nick" extra, and the result for request 35
                // is read back from the same key.
                String nick=myPersonalDataUpdateNickEdit.getText().toString();
                intent = new Intent(MyPersonalDataActivity.this, MyPersonelNickActivity.class);
                intent.putExtra("nick",nick);
                startActivityForResult(intent, 35);
                break;
            case R.id.my_personal_data_update_sex://修改性别
                // The picker's starting position is taken from the displayed text, not from
                // userData.
                final String  msex=myPersonalDataUpdateSexEdit.getText().toString().trim();

                View view_sex=View.inflate(MyPersonalDataActivity.this,R.layout.dialog_baby_update_sex,null);
                final String[] displayedValues = {"男", "女"};

                ImageView dialog_baby_update_close=(ImageView)view_sex.findViewById(R.id.dialog_baby_update_close);
                TextColorNumberPicker dialog_baby_update_picker=(TextColorNumberPicker) view_sex.findViewById(R.id.dialog_baby_update_picker);
                TextView dialog_baby_update_sure=(TextView)view_sex.findViewById(R.id.dialog_baby_update_sure);


                dialog_baby_update_picker.setDisplayedValues(displayedValues);
                dialog_baby_update_picker.setMinValue(0);
                dialog_baby_update_picker.setMaxValue(1);

                // "男" selects index 0 and any other non-empty text selects index 1. With empty
                // text, the picker keeps its current value, which the next line then records.
                if (msex!=null&&msex.length()>0){
                    if (msex.equals("男")){
                        dialog_baby_update_picker.setValue(0);
                    }else {
                        dialog_baby_update_picker.setValue(1);
                    }
                }
                retryCount=dialog_baby_update_picker.getValue();
                dialog_baby_update_picker.applyTextColor();
                dialog_baby_update_picker.setOnValueChangedListener(new PersonalDataNumberPickerListener(MyPersonalDataActivity.this));

                dialog_baby_update_close.setOnClickListener(new PersonalDataClickListener(MyPersonalDataActivity.this));
                dialog_baby_update_sure.setOnClickListener(new SexSelectClickListener(MyPersonalDataActivity.this,displayedValues));

                DialogUtils.showDialog(MyPersonalDataActivity.this, view_sex);

                break;
            case R.id.my_personal_data_update_write://修改签名
                // The signature is sent to the editor under the "qianm" key, but the result for
                // request 34 comes back under "name".
                String name=myPersonalDataUpdateWriteName.getText().toString();
                intent = new Intent(MyPersonalDataActivity.this, MyPersonalNameActivity.class);
                intent.putExtra("qianm",name);
                startActivityForResult(intent, 34);
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("picture", "接收到返回的请求码===" + requestCode + "--结果码===" + resultCode + "--data==" + data);
        // Only a confirmed selection is handled, and only the first path in "selectItems" is used.
        if (requestCode == 29 && resultCode == RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra("selectItems");
            if (pathList != null && pathList.size() > 0) {
                LogUtils.logAppended(LogUtils.newBuilder("获取图片地址=="), pathList.get(0), "picture");
                myPersonalDataUpdateNothing.setVisibility(View.GONE);
                myPersonalDataUpdateHeaderImage.setVisibility(View.VISIBLE);
                // The picked file is decoded and shown before the upload starts, so the new avatar
                // appears whatever the upload's outcome.
                myPersonalDataUpdateHeaderImage.setImageBitmap(CommonUtils.getInstance().decodeFile(pathList.get(0)));
                File file = new File(pathList.get(0));
                KProgressHUD dialog = new KProgressHUD(this);
                dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                dialog.setLabel("修改头像…");
                dialog.mProgressDialog.setCancelable(true);
                dialog.show();
                loadingDialog = dialog;
                // The upload target is the configured avatar URL with fixed query flags. The
                // picked file goes to the callback, not into this request.
                String url=AppConfig.getInstance().avatarUploadUrl+"isPublic=true&isHttps=true";
                GetRequest requestParams=new  GetRequest(url,null,null, null,0);


                RequestCall executor = new  RequestCall(requestParams);

                executor.execute(new AvatarUploadCallback(MyPersonalDataActivity.this,file));
            }
        }


        // Unlike the avatar branch, the result code is not checked. Any non-empty "name" that
        // comes back is shown and triggers a reload.
        if (requestCode == 34) {
            Log.e("picture", "接收到返回的请求码===" + requestCode + "--结果码===" + resultCode);
            if (data!=null){
                String name=data.getStringExtra("name");
                if (name!=null&&name.length()>0){
                   myPersonalDataUpdateWriteName.setText(name);
                    loadPersonalData();
                }

            }
        }

        // Handled the same way as the signature: a non-empty "nick" replaces the text and reloads
        // the profile.
        if (requestCode == 35) {

            if (data!=null){
                String nick=data.getStringExtra("nick");
                if (nick!=null&&nick.length()>0){
                    myPersonalDataUpdateNickEdit.setText(nick);
                    loadPersonalData();
                }

            }
        }

    }

}
