/*
 * Lets the user edit their nickname: onCreate fills the editor from the "nick" intent extra and
 * sets the starting state of the save and delete buttons, and a TextWatcher then re-checks the
 * hint icon, delete icon and save button on every edit and cuts over-long text. Tapping save posts
 * the user id and the new nickname as a JSON body to the nickname endpoint, with
 * NickUpdateCallback handling the reply. The user id is read from shared preferences once, in
 * onCreate.
 */
package com.ralteto.app.activities.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ruffian.library.widget.REditText;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.binding.NickUpdateCallback;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户资料，修改用户昵称
 */
public class MyPersonelNickActivity extends BaseActivity {

    /**
     * The bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that.
     */
    @BindView(R.id.my_personal_nick_select)
    public ImageView myPersonalNickSelect;
    @BindView(R.id.my_personal_nick_textchange)
    public TextView myPersonalNickTextchange;
    @BindView(R.id.my_personal_nick_edit)
    public REditText myPersonalNickEdit;
    @BindView(R.id.my_personal_nick_delete)
    public ImageView myPersonalNickDelete;
    @BindView(R.id.my_personal_nick_save)
    public TextView myPersonalNickSave;
    /**
     * Created only when save is tapped with non-empty text, so it is null before the first save.
     */
    public KProgressHUD loadingDialog;
    public String userId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personel_nick);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // If dark status-bar text can't be applied, a fixed status-bar colour is set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            getWindow().setStatusBarColor(1426063360);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("用户昵称");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPersonelNickActivity.this.finish();
            }
        });

        AppPreferences instance = AppPreferences.getInstance();
        String umid = AppPreferences.getInstance().userId;
        // The preference key is the value held in AppPreferences.userId, and a missing entry
        // yields an empty id that is still sent with the save request.
        userId = instance.getPrefs(this).getString(umid,"");

        String nick = getIntent().getStringExtra("nick");
        if (nick != null && nick.length()>0){
            if (nick.length()>=2 || nick.length()<=14){
                myPersonalNickSelect.setImageResource(R.mipmap.per_nick_jinggao);
                myPersonalNickTextchange.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
            }
            // With a prefilled nickname, the delete icon shows and save is enabled at once, even
            // before any edit.
            myPersonalNickDelete.setVisibility(View.VISIBLE);
            myPersonalNickEdit.setText(nick);
            myPersonalNickSave.setFocusable(true);
            myPersonalNickSave.setFocusableInTouchMode(true);
            myPersonalNickSave.setEnabled(true);
            myPersonalNickSave.setBackground(ContextCompat.getDrawable(this, R.drawable.button_click));
        }else {
            // An empty or missing extra leaves save disabled until the watcher sees at least 2
            // characters.
            myPersonalNickDelete.setVisibility(View.GONE);
            myPersonalNickSave.setFocusable(false);
            myPersonalNickSave.setFocusableInTouchMode(false);
            myPersonalNickSave.setEnabled(false);
            myPersonalNickSave.setBackground(ContextCompat.getDrawable(this, R.drawable.button_noclick));
        }

        // The watcher is attached only after setText(nick), so the prefilled text does not run it.
        myPersonalNickEdit.addTextChangedListener(nickTextWatcher);

    }

    /**
     * Sorts the text by length: 0 hides the delete icon, 1 shows the warning style and disables
     * save, 2 to 16 shows the normal style and enables save, and 17 or more cuts the text to 14.
     */
    public TextWatcher nickTextWatcher = new TextWatcher() {
        public CharSequence last_sequence;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // afterTextChanged has no CharSequence of its own, so it reads the length of the text
            // stored here.
            last_sequence = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (last_sequence.length() > 0) {
                myPersonalNickDelete.setVisibility(View.VISIBLE);
                if (last_sequence.length() >= 2) {
                    myPersonalNickSave.setFocusable(true);
                    myPersonalNickSave.setFocusableInTouchMode(true);
                    myPersonalNickSave.setEnabled(true);
                    myPersonalNickSave.setBackground(ContextCompat.getDrawable(MyPersonelNickActivity.this, R.drawable.button_click));
                    if (last_sequence.length() <= 16) {
                        myPersonalNickSelect.setImageResource(R.mipmap.per_nick_jinggao);
                        myPersonalNickTextchange.setTextColor(ContextCompat.getColor(MyPersonelNickActivity.this, R.color.jigou_normal));
                    } else if (last_sequence.length() > 14) {
                        myPersonalNickSelect.setImageResource(R.mipmap.per_nick_jinggao_select);
                        myPersonalNickTextchange.setTextColor(ContextCompat.getColor(MyPersonelNickActivity.this, R.color.about_yuandian_back));
                        // 超长时截取前 14 个字符
                        String asd = myPersonalNickEdit.getText().toString().trim();
                        // setText runs this watcher again. For example, 17 typed characters are
                        // trimmed and cut to 14, and the rerun then takes the 2 to 16 branch and
                        // restores the normal style. setSelection moves the cursor to the end of
                        // the shortened text.
                        myPersonalNickEdit.setText(asd.substring(0, Math.min(14, asd.length())));
                        myPersonalNickEdit.setSelection(myPersonalNickEdit.length());
                        Toast.makeText(MyPersonelNickActivity.this, "输入的字数不能超过30字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    myPersonalNickSelect.setImageResource(R.mipmap.per_nick_jinggao_select);
                    myPersonalNickTextchange.setTextColor(ContextCompat.getColor(MyPersonelNickActivity.this, R.color.about_yuandian_back));
                    myPersonalNickSave.setFocusable(false);
                    myPersonalNickSave.setFocusableInTouchMode(false);
                    myPersonalNickSave.setEnabled(false);
                    myPersonalNickSave.setBackground(getDrawable(R.drawable.button_noclick));
                }
            } else {
                // Only the delete icon changes here, so the save button keeps its earlier state,
                // and an empty save is caught by the length check in onViewClicked.
                myPersonalNickDelete.setVisibility(View.GONE);
            }
        }
    };

    @OnClick({R.id.my_personal_nick_delete, R.id.my_personal_nick_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_personal_nick_delete:
                // Clearing the text runs the watcher, which hides the delete icon.
                myPersonalNickEdit.setText("");
                break;
            case R.id.my_personal_nick_save:
                String s = myPersonalNickEdit.getText().toString();
                // Only emptiness is checked here, so a text of 1 character can still be sent if
                // the save button is enabled.
                if (s.length()>0){
                    loadingDialog = new KProgressHUD(this);
                    loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    loadingDialog.setLabel("数据修改中…");
                    // The progress dialog can be dismissed with back.
                    loadingDialog.mProgressDialog.setCancelable(true);
                    loadingDialog.show();

                    JSONObject object = new JSONObject();
                    try {
                        object.put("id", userId);
                        object.put("nickName", s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final String URL = AppConfig.getInstance().LOGIN_NICK_ALTER;

                    String video="application/json";
                    MediaType mediaType = MediaType.parse(video);
                    // The JSON object is sent as a string body with the application/json media
                    // type.
                    PostStringRequest params=new PostStringRequest(URL,null,null,null,object.toString(),mediaType,0);
                    RequestCall httpexcute=new RequestCall(params);

                    // The callback gets this activity and the submitted nickname s.
                    httpexcute.execute(new NickUpdateCallback(MyPersonelNickActivity.this, s));
                    break;

                }else {
                    Toast.makeText(this, "保存内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
