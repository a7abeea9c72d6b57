/*
 * Collects a feedback text and up to three pictures, then posts them as JSON to the feedback URL.
 * Each picture slot launches the image picker with its own request code (61, 62, 63).
 * onActivityResult stores the picked path in that slot's field and in selectedPaths, then calls
 * uploadImage. When an upload answers, the device path is replaced by the returned address in both
 * the slot field and selectedPaths. On submit, the text, the stored phone and whatever
 * selectedPaths holds at that moment are sent. A text watcher keeps the warning state in step with
 * the input and cuts the text at 200 characters.
 */
package com.ralteto.app.activities.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.data.model.stub.UploadResponse;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.ImageOptions;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.binding.FanKuiSubmitCallback;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CommonUtils;

public class MyFanKuiActivity extends BaseActivity {
    @BindView(R.id.my_fankui_edit)
    public EditText myFankuiEdit;
    @BindView(R.id.my_fankui_jinggao_image)
    public ImageView myFankuiJinggaoImage;
    @BindView(R.id.my_fankui_jinggao_text)
    public TextView myFankuiJinggaoText;
    @BindView(R.id.my_fankui_one_nothing)
    public ImageView myFankuiOneNothing;
    @BindView(R.id.my_fankui_one_image)
    public ShapeImageView myFankuiOneImage;
    @BindView(R.id.my_fankui_two_nothing)
    public ImageView myFankuiTwoNothing;
    @BindView(R.id.my_fankui_two_image)
    public ShapeImageView myFankuiTwoImage;
    @BindView(R.id.my_fankui_three_nothing)
    public ImageView myFankuiThreeNothing;
    @BindView(R.id.my_fankui_three_image)
    public ShapeImageView myFankuiThreeImage;
    //选中图片的本地路径，上传成功后换成其存储地址
    public String oneImagePath = "";
    public String twoImagePath = "";
    public String threeImagePath = "";
    /**
     * On submit, each entry is sent as {"url": address} inside picList: a picked picture's path,
     * replaced by its stored address once its upload answers.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    //加载进度框
    public KProgressHUD loadingDialog;
    /**
     * Read once in onCreate from preferences, falling back to an empty string, and sent as "phone"
     * in the feedback body.
     */
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fankui);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //修改颜色
            getWindow().setStatusBarColor(0x55000000);
        }

        ButterKnife.bind(this);
        setHeaderState(200);
        header_moddle_title.setText("用户反馈");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().loginPhone, "");
        // textWatcher is a field initializer, so it already exists here even though it is declared
        // near the end of the class.
        myFankuiEdit.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.my_fankui_one, R.id.my_fankui_two, R.id.my_fankui_three, R.id.my_fankui_commite, R.id.my_fankui_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Single-image pick with the camera allowed; request code 61 ties the result to slot
            // one in onActivityResult, and 62 and 63 do the same for slots two and three.
            case R.id.my_fankui_one:
                com.lcw.library.imagepicker.ImagePicker.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new ImageOptions())
                        .start(MyFanKuiActivity.this, 61);
                break;
            case R.id.my_fankui_two:
                com.lcw.library.imagepicker.ImagePicker.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new ImageOptions())
                        .start(MyFanKuiActivity.this, 62);

                break;
            case R.id.my_fankui_three:
                com.lcw.library.imagepicker.ImagePicker.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new ImageOptions())
                        .start(MyFanKuiActivity.this, 63);
                break;
            case R.id.my_fankui_commite:

                String content = myFankuiEdit.getText().toString();
                // Only non-empty text is sent; empty text switches the warning icon and label to
                // their highlighted state instead.
                if (content != null && content.length() > 0) {
                    // A new dialog is created for each submit and overwrites loadingDialog, so
                    // later dismiss calls act on whichever dialog the field holds at that time.
                    loadingDialog = new KProgressHUD(this);
                    //声明样式
                    loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    loadingDialog.setLabel("正在提交…");
                    loadingDialog.mProgressDialog.setCancelable(true);
                    loadingDialog.show();
                    // Stays null when no picture was picked, which leaves "picList" out of the
                    // body entirely.
                    JSONArray jsonarray = null;
                    //把地址添加到里面
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        jsonarray = new JSONArray();
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // A JSONException here skips only that one entry; the loop continues
                            // with the rest.
                            try {
                                jsonObject.put("url", selectedPaths.get(i));
                                jsonarray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Example body with one uploaded picture:
                    // {"phone":"…","content":"…","picList":[{"url":"<stored address>"}]}.
                    JSONObject params = new JSONObject();
                    try {
                        params.put("phone", phone);//用户的电话号码
                        params.put("content", content);
                        if (jsonarray != null && jsonarray.length() > 0) {
                            params.put("picList", jsonarray);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("fankui", "上传的参数为=" + params.toString());
                    String url = AppConfig.getInstance().feedbackUrl;

                    MediaType mediaType = MediaType.parse("application/json");
                    // The body is the JSON text, posted with an application/json media type.
                    PostStringRequest request = new PostStringRequest(
                            url,
                            null,
                            null,
                            null,
                            params.toString(),
                            mediaType,
                            0);
                    RequestCall executor = new RequestCall(request);
                    // The server's answer is handled by FanKuiSubmitCallback, which is given this
                    // activity.
                    executor.execute(new FanKuiSubmitCallback(this));
                } else {

                    // The text watcher turns these back to the normal state as soon as any text is
                    // typed.
                    myFankuiJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                    myFankuiJinggaoText.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
                }
                //这里处理提交将评论的文字添加到服务器啊,把选中的图片全部添加到服务器
                break;
            case R.id.my_fankui_in:
                CommonUtils.getInstance().showKeyboardDelayed(this, myFankuiEdit);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 61 && resultCode == RESULT_OK) {
            // data is read without a null check, so a RESULT_OK answer for these codes has to
            // carry an Intent with "selectItems".
            List<String> pathhaha = data.getStringArrayListExtra("selectItems");
            //如果不为空、
            if (pathhaha != null && pathhaha.size() > 0) {
                Log.e("picture", "获取图片地址==" + pathhaha.get(0));
                // Drops this slot's previous entry, whether that is a device path or an already
                // stored address, so re-picking a slot swaps its entry instead of adding a second
                // one.
                selectedPaths.remove(oneImagePath);
                oneImagePath = pathhaha.get(0);
                myFankuiOneNothing.setVisibility(View.GONE);
                myFankuiOneImage.setVisibility(View.VISIBLE);
                //设置图片的大小、有些图片太大了、
                myFankuiOneImage.setImageBitmap(CommonUtils.getInstance().decodeFile(oneImagePath));
                //匹配有没有，有没有重复
                if (selectedPaths.contains(oneImagePath)) {
                    selectedPaths.remove(oneImagePath);
                }
                selectedPaths.add(oneImagePath);
                //这里上传到服务器上面，
                File filej = new File(oneImagePath);
                // Every pick starts its own upload, even when a previous upload for the same slot
                // is still pending.
                uploadImage(filej);
            }
        }
        if (requestCode == 62 && resultCode == RESULT_OK) {
            List<String> pathhaha = data.getStringArrayListExtra("selectItems");
            //如果不为空、
            if (pathhaha != null && pathhaha.size() > 0) {
                Log.e("picture", "获取图片地址==" + pathhaha.get(0));
                // Same replace-then-upload sequence as slot one, applied to slot two.
                selectedPaths.remove(twoImagePath);
                twoImagePath = pathhaha.get(0);
                myFankuiTwoNothing.setVisibility(View.GONE);
                myFankuiTwoImage.setVisibility(View.VISIBLE);
                myFankuiTwoImage.setImageBitmap(CommonUtils.getInstance().decodeFile(twoImagePath));
                //匹配有没有，有没有重复
                if (selectedPaths.contains(twoImagePath)) {
                    selectedPaths.remove(twoImagePath);
                }
                selectedPaths.add(twoImagePath);
                File filej = new File(twoImagePath);
                uploadImage(filej);

            }
        }
        if (requestCode == 63 && resultCode == RESULT_OK) {
            List<String> pathhaha = data.getStringArrayListExtra("selectItems");
            //如果不为空、
            if (pathhaha != null && pathhaha.size() > 0) {
                Log.e("picture", "获取图片地址==" + pathhaha.get(0));
                // Same replace-then-upload sequence as slot one, applied to slot three.
                selectedPaths.remove(threeImagePath);
                threeImagePath = pathhaha.get(0);
                myFankuiThreeNothing.setVisibility(View.GONE);
                myFankuiThreeImage.setVisibility(View.VISIBLE);
                //设置图片的大小、有些图片太大了、
                myFankuiThreeImage.setImageBitmap(CommonUtils.getInstance().decodeFile(threeImagePath));
                //匹配有没有，有没有重复
                if (selectedPaths.contains(threeImagePath)) {
                    selectedPaths.remove(threeImagePath);
                }
                selectedPaths.add(threeImagePath);
                File filej = new File(threeImagePath);
                uploadImage(filej);
            }
        }


    }

    /**
     * 上传图片到服务器
     */
    public final void uploadImage(File file) {
        // Each upload creates its own dialog and overwrites loadingDialog, so both callbacks
        // dismiss whichever dialog the field holds when they run.
        loadingDialog = new KProgressHUD(this);
        //声明样式
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("图片加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        // The query text is appended as is, with no separator added here, so the configured
        // uploadImageUrl must supply one.
        String uploadImageUrl = AppConfig.getInstance().uploadImageUrl + "isPublic=true&isHttps=true";
        com.zhy.http.okhttp.request.GetRequest uploadImageParams = new com.zhy.http.okhttp.request.GetRequest(uploadImageUrl, null, null, null, 0);
        RequestCall uploadImageExecutor = new RequestCall(uploadImageParams);

        uploadImageExecutor.execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(okhttp3.Call httpCall, Exception ex, int code) {
                Log.e("send", "上传图片失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                CommonUtils.showCenterToast(MyFanKuiActivity.this, "上传图片失败");
            }

            @Override
            public void onResponse(String response, int code) {
                Log.e("send", "上传图片成功=" + response);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Unparseable JSON leaves uploadResponse null, which skips both the toast and the
                // path swap.
                UploadResponse uploadResponse;
                try {
                    uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                } catch (JsonParseException e) {
                    uploadResponse = null;
                }
                if (uploadResponse != null) {
                    CommonUtils.showCenterToast(MyFanKuiActivity.this, uploadResponse.message);
                    // The picture's device path gives way to its stored address for picList.
                    if (selectedPaths.remove(file.getPath())) {
                        // The address is appended at the end, so picList order follows the order
                        // in which uploads finish, not slot order.
                        selectedPaths.add(uploadResponse.data);
                        // All slots holding this path are updated, which covers the case where one
                        // photo was picked for several slots.
                        if (file.getPath().equals(oneImagePath)) {
                            oneImagePath = uploadResponse.data;
                        }
                        if (file.getPath().equals(twoImagePath)) {
                            twoImagePath = uploadResponse.data;
                        }
                        if (file.getPath().equals(threeImagePath)) {
                            threeImagePath = uploadResponse.data;
                        }
                    }
                }
            }
        });


    }

    /**
     * onTextChanged stores the new text and afterTextChanged reads it; this works because
     * TextWatcher calls them in that order for each edit.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public CharSequence text;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            //先实时监听
            if (text.length() > 0) {
                myFankuiJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao);
                myFankuiJinggaoText.setTextColor(ContextCompat.getColor(MyFanKuiActivity.this, R.color.jigou_normal));
                //先判断输入的内容有没有超过200个字，如果超过那么进行截取操作、
                if (text.length() > 200) {
                    if (text.length() > 200) {
                        String myedittext = myFankuiEdit.getText().toString();
                        myFankuiEdit.setText(myedittext.substring(0, 200));
                        Editable editable = myFankuiEdit.getText();
                        //新字符串的长度
                        int newleng = editable.length();
                        // setText puts the cursor at the start, so it is moved back to the end of
                        // the shortened text.
                        myFankuiEdit.setSelection(newleng);
                    }
                    Toast toast = Toast.makeText(MyFanKuiActivity.this, "输入的字数不能超过200字", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            } else {
                // Empty text shows the same highlighted warning that an empty submit does.
                myFankuiJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                myFankuiJinggaoText.setTextColor(ContextCompat.getColor(MyFanKuiActivity.this, R.color.select_city_right));
            }
        }
    };
}
