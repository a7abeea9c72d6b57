/*
 * Collects a new child's avatar, nickname, grade and birthday and posts them to the server as one
 * JSON record. onCreate reads the sex from the starting Intent and starts with the save button
 * disabled. Nickname edits, the image picker result and confirming the grade dialog each call
 * updateSaveButton, which enables saving only when all three texts are filled and headerFile is
 * set. The grade dialog is rebuilt on every opening; glassOptions and glassSelected are parallel
 * lists indexed by the same position in selectGlass and onClick. On success saveBaby returns
 * result code 69 with isadd and closes the page.
 */
package com.ralteto.app.activities.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import app.misc.DialogUtils;
import app.ui.binding.BirthdaySelectListener;
import app.ui.binding.EditorDoneListener;
import app.ui.binding.ImageUploadCallback;
import app.listeners.CommonUtils;
import app.listeners.ImageOptions;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.picker.widget.DateWheelPicker;
import app.listeners.statusbar.StatusBarUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lcw.library.imagepicker.ImagePicker;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

public class MyAddBabyMessageActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.add_baby_message_addheader)
    public RRelativeLayout addBabyMessageAddheader;
    @BindView(R.id.add_baby_message_header)
    public ShapeImageView addBabyMessageHeader;
    @BindView(R.id.add_baby_message_save)
    public RTextView addBabyMessageSave;
    @BindView(R.id.add_baby_message_nick)
    public EditText addBabyMessageNickEdit;
    @BindView(R.id.add_baby_message_glass)
    public TextView addBabyMessageGlassEdit;
    @BindView(R.id.add_baby_message_birthday)
    public TextView addBabyMessageBirthdayEdit;
    /**
     * Null until the first save tap; each tap replaces it with a new spinner.
     */
    public KProgressHUD loadingDialog;
    //选择生日的滚轮控件
    public DateWheelPicker birthdayPicker;
    //用于存储选择器的各个view
    public ArrayList<RTextView> glassOptions = new ArrayList<>();
    //用于存储选择器中的各个选项的选中状态，选中为true，未选中为false
    public ArrayList<Boolean> glassSelected = new ArrayList<>();
    //从上一个activity中获得的性别
    public String sex;
    //上传的宝宝头像，默认为null
    public File headerFile = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addbaby_message);
        // Binding must come after setContentView, because it looks up the @BindView ids in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
        StatusBarUtils.setFullScreen(this);
        // When the status bar styling is not supported, a fixed translucent black status bar
        // colour is set instead.
        if (!StatusBarUtils.isStatusBarSupported(this, true))
        {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }
        // header_left_image and header_moddle_title come from BaseActivity; the back arrow
        // finishes without setting a result, so the caller gets no isadd extra.
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("添加宝宝");
        header_left_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MyAddBabyMessageActivity.this.finish();
            }
        });
        //初始化性别
        Intent intent = getIntent();
        // The value goes straight into the saved record; a missing extra leaves it null, and
        // JSONObject.put with a null value then leaves the sex key out.
        sex = intent.getStringExtra("sex");
        //初始时保存按钮不可点击
        addBabyMessageSave.setFocusableInTouchMode(false);
        addBabyMessageSave.setFocusable(false);
        addBabyMessageSave.setEnabled(false);
        addBabyMessageSave.setBackground(ContextCompat.getDrawable(this, R.drawable.button_noclick));
        //表示单行
        addBabyMessageNickEdit.setSingleLine();
        //表示设置最大的行数是1行
        addBabyMessageNickEdit.setLines(1);
        //设置输入法的回车键样式，此处的选项代表右下角回车键显示“发送”
        addBabyMessageNickEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        //设置输入法回车键的点击事件监听器
        addBabyMessageNickEdit.setOnEditorActionListener(new EditorDoneListener(this));
        // Every change to the nickname re-runs updateSaveButton, so clearing the name greys out
        // save again.
        addBabyMessageNickEdit.addTextChangedListener(nickWatcher);
    }

    @OnClick({R.id.add_baby_message_addheader, R.id.add_baby_message_header,R.id.add_baby_message_save,R.id.add_baby_message_nick,R.id.add_baby_message_glass,R.id.add_baby_message_birthday})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Both the add tile and the avatar shown after a pick reopen the picker, so a chosen
            // avatar can be replaced.
            case R.id.add_baby_message_addheader:
            case R.id.add_baby_message_header:
                // Opens a picker for one image, with the camera allowed and video off; request
                // code 29 is matched in onActivityResult, which reads the chosen path.
                ImagePicker.getInstance().setTitle("图片选择").showCamera(true).showImage(true).showVideo(false).setSingleType(true).setMaxCount(1).setImageLoader(new ImageOptions()).start(this, 29);
                break;
            case R.id.add_baby_message_nick:
                // Asks CommonUtils to raise the soft keyboard for the nickname field after a
                // delay.
                CommonUtils.getInstance().showKeyboardDelayed(MyAddBabyMessageActivity.this, addBabyMessageNickEdit);
                break;
            case R.id.add_baby_message_save:
                //已选择头像时才提交添加宝宝的请求
                if (headerFile != null)
                {
                    // The spinner can be cancelled by the user and is kept in loadingDialog.
                    KProgressHUD dialog = new KProgressHUD(this);
                    dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    dialog.setLabel("正在添加宝宝…");
                    dialog.mProgressDialog.setCancelable(true);
                    dialog.show();
                    loadingDialog = dialog;
                    String url = AppConfig.getInstance().uploadUrl + "isPublic=true&isHttps=true";
                    GetRequest params = new GetRequest(url, null, null, null, 0);
                    // Completion is handled by ImageUploadCallback, which is given this activity.
                    new RequestCall(params).execute(new ImageUploadCallback(this));
                }
                break;
            case R.id.add_baby_message_glass:
                //实例化年级选择dialog的view
                View viewdialog = View.inflate(this, R.layout.dialog_addbaby_message_glass, null);
                //addBabyMessageGlassEdit内的文字，若为长度为0表示还未选择
                String glass =addBabyMessageGlassEdit.getText().toString();
                ImageView dialogClose = (ImageView)viewdialog.findViewById(R.id.dialog_addbaby_glass_close);
                RTextView dialogSmall = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_small);
                RTextView dialogAgeonehalf = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_one);
                RTextView dialogAgetwohalf = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_two);
                RTextView dialogAgethreehalf = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_three);
                RTextView dialogAgefourhalf = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_four);
                RTextView dialogAgefivehalf = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_five);
                RTextView dialogAgejnueone = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_juen);
                RTextView dialogChuone = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_chu_one);
                RTextView dialogChutwo = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_chu_two);
                RTextView dialogChuthree = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_chu_three);
                RTextView dialogGaoone = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_gao_one);
                RTextView dialogGaotwo = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_gao_two);
                RTextView dialogGaothree = (RTextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_gao_three);
                TextView dialogSure = (TextView) viewdialog.findViewById(R.id.dialog_addbaby_glass_sure);
                // Every dialog button reports to onClick, which maps each option id to a fixed
                // index.
                dialogClose.setOnClickListener(this);
                dialogSmall.setOnClickListener(this);
                dialogAgeonehalf.setOnClickListener(this);
                dialogAgetwohalf.setOnClickListener(this);
                dialogAgethreehalf.setOnClickListener(this);
                dialogAgefourhalf.setOnClickListener(this);
                dialogAgefivehalf.setOnClickListener(this);
                dialogAgejnueone.setOnClickListener(this);
                dialogChuone.setOnClickListener(this);
                dialogChutwo.setOnClickListener(this);
                dialogChuthree.setOnClickListener(this);
                dialogGaoone.setOnClickListener(this);
                dialogGaotwo.setOnClickListener(this);
                dialogGaothree.setOnClickListener(this);
                dialogSure.setOnClickListener(this);
                //将选项存入变量上，以便后续点击事件时使用
                glassOptions.clear();
                // The add order fixes the indices that onClick uses: 0 is the small option, 1 to 6
                // the age options, 7 to 9 the chu options, and 10 to 12 the gao options.
                glassOptions.add(dialogSmall);
                glassOptions.add(dialogAgeonehalf);
                glassOptions.add(dialogAgetwohalf);
                glassOptions.add(dialogAgethreehalf);
                glassOptions.add(dialogAgefourhalf);
                glassOptions.add(dialogAgefivehalf);
                glassOptions.add(dialogAgejnueone);
                glassOptions.add(dialogChuone);
                glassOptions.add(dialogChutwo);
                glassOptions.add(dialogChuthree);
                glassOptions.add(dialogGaoone);
                glassOptions.add(dialogGaotwo);
                glassOptions.add(dialogGaothree);
                //当前未选择年级，则默认选中第一项
                if(glass==null||glass.length()==0)
                {
                    Log.e("select","年级未选择====================");
                    glassSelected.clear();
                    // Rebuilds the flags as 13 entries with only index 0 true, and selectGlass
                    // then styles option 0 as chosen.
                    for(int i=0;i<glassOptions.size();i++)
                    {
                        boolean jb=false;
                        if(i==0)
                        {jb=true;}
                        glassSelected.add(jb);
                    }
                    selectGlass(0);
                }
                //当前已经选择了年级，则默认选则当前已选择的
                else
                {
                    Log.e("select","已经选择过---------------");
                    // Compares the shown grade with each option label and restyles the match; if
                    // none matches, nothing is restyled and glassSelected keeps its flags from the
                    // previous opening.
                    for(int i=0;i<glassOptions.size();i++)
                    {
                        RTextView option = glassOptions.get(i);
                        String medicine = option.getText().toString();
                        if(glass.equals(medicine))
                        {
                            selectGlass(i);
                        }
                    }
                }
                //显示dialog框
                DialogUtils.showDialogView(MyAddBabyMessageActivity.this,viewdialog);
                break;
            case R.id.add_baby_message_birthday:
                //只可以选择2000-01-01至今之间的日期
                long begin = StatusBarUtils.parseDate("2000-01-01", false);
                long end = System.currentTimeMillis();
                //把当前日期显示到生日文本上
                String currenttime = StatusBarUtils.formatDate(end, false);
                // The field is written only while it is empty, so the picker opens on the chosen
                // birthday, or on today's date when none is chosen yet.
                if (addBabyMessageBirthdayEdit.getText().length() == 0)
                {
                    addBabyMessageBirthdayEdit.setText(currenttime);
                }
                //滚轮初始展示生日文本中的日期，文本为空时展示今天日期
                String birthday = addBabyMessageBirthdayEdit.getText().toString();
                String date = birthday;
                if(birthday == null || birthday.length() <= 0)
                {
                    //获取当前的日期+时间，只取日期部分
                    String dt = CommonUtils.getInstance().currentDateTime();
                    String[] dtArr = dt.split(" ");
                    date = dtArr[0];
                }
                //初始化出生日期的滚轮选择器
                birthdayPicker = new DateWheelPicker(MyAddBabyMessageActivity.this,new BirthdaySelectListener(MyAddBabyMessageActivity.this), begin, end);
                birthdayPicker.setCancelable(true);
                birthdayPicker.setShowTime(false);
                birthdayPicker.setLoop(false);
                birthdayPicker.setShowAnim(true);
                // The wheel opens on date, which holds the field's current text.
                birthdayPicker.show(date);
                break;
        }
    }

    //头像上传后，用其存储地址提交新增宝宝（与MyBabyUpdateActivity.saveBaby同一请求，无id）
    public final void saveBaby(String avatar)
    {
        // Builds the record from the current field texts. The birthday is the shown date turned
        // back into milliseconds by StatusBarUtils.parseDate and sent as a decimal string. The
        // grade is the chosen option's label text.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("name", addBabyMessageNickEdit.getText().toString());
            jsonObject.put("birthday", String.valueOf(StatusBarUtils.parseDate(addBabyMessageBirthdayEdit.getText().toString(), false)));
            jsonObject.put("sex", sex);
            jsonObject.put("grade", addBabyMessageGlassEdit.getText().toString());
            jsonObject.put("avatar", avatar);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        PostStringBuilder postRequest = new PostStringBuilder();
        // The stored login token goes in x-access-token; with no stored token the header value is
        // empty.
        postRequest.addHeader("x-access-token", AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, ""));
        // The JSON text is posted to saveUrl as an application/json body.
        postRequest.mediaType = MediaType.parse("application/json");
        postRequest.url = AppConfig.getInstance().saveUrl;
        postRequest.content = jsonObject.toString();
        postRequest.build().execute(new StringCallback()
        {
            @Override
            public void onResponse(String response, int id)
            {
                try
                {
                    JSONObject result = new JSONObject(response);
                    // Only code "200" counts as success; an integer 200 also matches, since
                    // getString converts it to text.
                    if ("200".equals(result.getString("code")))
                    {
                        //返回isadd，MyAddBabyActivity据此刷新宝宝列表
                        setResult(69, new Intent().putExtra("isadd", true));
                        finish();
                    }
                    else
                    {
                        // Otherwise the server's message is shown as a toast and the page stays
                        // open for another try.
                        CommonUtils.showCenterToast(MyAddBabyMessageActivity.this, result.getString("message"));
                    }
                }
                catch (JSONException e)
                {
                    // A body that is not JSON, or that lacks code or message, is only printed, and
                    // the page stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception exception, int id)
            {
                // Failures are only logged; no message is shown and no result is set.
                Log.e("add", "添加宝宝失败");
            }
        });
    }

    //提交新增宝宝的按钮的状态更新
    public final void updateSaveButton()
    {
        // The three texts are read fresh on every call, so any input path can call this method to
        // re-check the button.
        String nick = addBabyMessageNickEdit.getText().toString();
        String birthday = addBabyMessageBirthdayEdit.getText().toString();
        String glass_name = addBabyMessageGlassEdit.getText().toString();
        Log.e("message","获得输入的数据nick="+nick+",birthday="+birthday+",glass_name="
                +glass_name);
        //任一值为空或未选择头像时置灰保存按钮
        if(nick.length()<=0||birthday.length()<=0||glass_name.length()<=0
                ||headerFile == null)
        {
            //添加宝宝保存按钮置灰
            addBabyMessageSave.setFocusableInTouchMode(false);
            addBabyMessageSave.setFocusable(false);
            addBabyMessageSave.setEnabled(false);
            addBabyMessageSave.setBackground(ContextCompat.getDrawable(this, R.drawable.button_noclick));
        }
        //四个值都填写完成点亮保存按钮
        else
        {
            //添加宝宝保存按钮点亮
            addBabyMessageSave.setFocusableInTouchMode(true);
            addBabyMessageSave.setFocusable(true);
            addBabyMessageSave.setEnabled(true);
            addBabyMessageSave.setBackground(ContextCompat.getDrawable(this, R.drawable.button_click));
        }
    }

    //选中年级选项时更新各选项的样式与选中状态
    public final void selectGlass(int index)
    {
        //选中项使用选中样式，其余选项颜色为homelocation，背景图为xkfd_glass_normal
        for(int i = 0;i<glassOptions.size();i++)
        {
            //获得选项view
            RTextView view = glassOptions.get(i);
            //当前下标为选中项时设置为选中状态
            if(index==i)
            {
                // The chosen option gets the select colour and background, and every other option
                // is reset, so only one option looks chosen.
                Log.e("select","默认或点击选中的是index=="+index);
                view.setTextColor(ContextCompat.getColor(MyAddBabyMessageActivity.this, R.color.select_city_right));
                view.setBackground(getDrawable(R.drawable.xkfd_glass_select));
            }
            else
            {
                view.setTextColor(ContextCompat.getColor(MyAddBabyMessageActivity.this, R.color.home_location));
                view.setBackground(getDrawable(R.drawable.xkfd_glass_normal));
            }
        }
        //把原来的选中状态去掉，只让当前选中的选项为true
        for(int i = 0; i<glassSelected.size(); i++)
        {
            //移除当前位置的原状态值
            glassSelected.remove(i);
            //在当前状态填写一个最新的状态值，如果这个状态是被选中的，表示true
            boolean jb = false;
            if(index==i)
            {jb=true;}
            // Removing and then reinserting at i keeps the list's length and order. After the loop
            // only position index is true, or none is if index is past the end.
            glassSelected.add(i,jb);
        }
    }

    /**
     * Created with the instance, before onCreate runs, so it already exists when onCreate
     * registers it; only afterTextChanged does anything.
     */
    public TextWatcher nickWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            updateSaveButton();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 29 with RESULT_OK is handled; a cancelled pick leaves the previous
        // avatar and headerFile unchanged.
        if(requestCode==29&&resultCode== Activity.RESULT_OK)
        {
            // The picker returns paths under selectItems; with a maximum count of 1, only the
            // first entry is used.
            ArrayList<String> pictures = data.getStringArrayListExtra("selectItems");
            if(pictures != null&&pictures.size()>0)
            {
                String pic= pictures.get(0);
                Log.e("picture", "获取图片地址==" + pic);
                //替换上传按钮
                addBabyMessageAddheader.setVisibility(View.GONE);
                addBabyMessageHeader.setVisibility(View.VISIBLE);
                // The preview is decoded from the same path that becomes headerFile, and the
                // button is re-checked because the avatar is one of its conditions.
                addBabyMessageHeader.setImageBitmap(CommonUtils.getInstance().decodeFile(pic));
                headerFile = new File(pictures.get(0));
                updateSaveButton();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // select stays empty unless the confirm case finds a flagged option, in which case the
        // grade text is left unchanged.
        String select="";
        switch (view.getId())
        {
            // Each option id maps to its position in glassOptions; for example, chu_one gives 7,
            // which is dialogChuone's place in the add order.
            case R.id.dialog_addbaby_glass_small:
                selectGlass(0);
                break;
            case R.id.dialog_addbaby_glass_one:
                selectGlass(1);
                break;
            case R.id.dialog_addbaby_glass_two:
                selectGlass(2);
                break;
            case R.id.dialog_addbaby_glass_three:
                selectGlass(3);
                break;
            case R.id.dialog_addbaby_glass_four:
                selectGlass(4);
                break;
            case R.id.dialog_addbaby_glass_five:
                selectGlass(5);
                break;
            case R.id.dialog_addbaby_glass_juen:
                selectGlass(6);
                break;
            case R.id.dialog_addbaby_glass_chu_one:
                selectGlass(7);
                break;
            case R.id.dialog_addbaby_glass_chu_two:
                selectGlass(8);
                break;
            case R.id.dialog_addbaby_glass_chu_three:
                selectGlass(9);
                break;
            case R.id.dialog_addbaby_glass_gao_one:
                selectGlass(10);
                break;
            case R.id.dialog_addbaby_glass_gao_two:
                selectGlass(11);
                break;
            case R.id.dialog_addbaby_glass_gao_three:
                selectGlass(12);
                break;
            case R.id.dialog_addbaby_glass_sure:
                //找出当前选中的选项
                for(int i=0;i<glassSelected.size();i++)
                {
                    //获得年级选项
                    RTextView view1 = glassOptions.get(i);
                    //当前选项为选中状态时取其文字
                    if(glassSelected.get(i))
                    {
                        //存储当前用户选中的年级
                        select = view1.getText().toString();
                        //设置到页面的年级文本中
                        addBabyMessageGlassEdit.setText(select);
                    }
                }
                if(select.length()>0)
                {Log.e("xueke", "用户选中的选项是===" + select);}
                //重新检验当前保存按钮状态
                updateSaveButton();
            // The confirm case has no break and falls through to here, so confirming also
            // dismisses the dialog; close alone dismisses it without changing the grade.
            case R.id.dialog_addbaby_glass_close:
                DialogUtils.dismissDialog();
            default:
                break;
        }
    }
}
