/*
 * Edits one existing baby profile. onCreate fills the nickname, grade, birthday and sex views from
 * Intent extras, and onViewClicked opens the pickers and dialogs that change them. Saving takes
 * one of two paths: if onActivityResult stored a newly picked image in avatarFile, an upload
 * request handled by BabyAvatarUploadCallback starts; otherwise saveBaby posts the current field
 * texts with the existing avatar URL. The grade dialog relies on glassViews and glassSelected, two
 * parallel lists that selectGlass updates and the confirm button reads. Deleting asks for
 * confirmation, then deleteBaby sends a GET request with babyId.
 */
package com.ralteto.app.activities.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ruffian.library.widget.RTextView;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.ShareTask;
import app.listeners.statusbar.StatusBarUtils;
import app.listeners.picker.date.DateSelector;
import app.misc.DialogUtils;
import app.ui.binding.BabyAvatarUploadCallback;
import app.ui.binding.BabyBirthdayListener;
import app.ui.binding.BabyDeleteCallback;
import app.ui.binding.BabyNumberPickerListener;
import app.ui.binding.BabySexConfirmListener;
import app.ui.binding.BabyUpdateDismissListener;

import androidx.core.content.ContextCompat;

import okhttp3.Call;
import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the options of the inflated grade dialog can route their
 * clicks to onClick, separately from the ButterKnife handler onViewClicked that serves the
 * layout's own views.
 */
public class MyBabyUpdateActivity extends BaseActivity implements  View.OnClickListener {

  @BindView(R.id.mybaby_update_nick_edit)
  public EditText mybabyUpdateNickEdit;
  @BindView(R.id.mybaby_update_sex_text)
  public TextView mybabyUpdateSexText;
  @BindView(R.id.mybaby_update_birthday_text)
  public TextView mybabyUpdateBirthdayText;
  @BindView(R.id.mybaby_update_glass_edit)
  public TextView mybabyUpdateGlassEdit;
  @BindView(R.id.mybaby_update_header)
  public ShapeImageView mybabyUpdateHeader;
  /**
   * Holds the HUD of the latest request; each request replaces it, and the save callback dismisses
   * it on success or error.
   */
  public KProgressHUD progressDialog;
  /**
   * Avatar URL from the Intent; saveBaby sends it unchanged when no new image was picked.
   */
  public String avatar;
  public String grade;
  public String nickname;
  public String birthday;
  /**
   * "1" for 男 and "2" for 女; onCreate reads this coding and saveBaby writes it.
   */
  public String sex;
  /**
   * Token read from preferences in onCreate, or an empty string when none is stored; sent as the
   * x-access-token header on save.
   */
  public String accessToken;
  /**
   * Taken from the "babyid" extra and used as the id for both save and delete.
   */
  public String babyId;
  /**
   * Set only by onActivityResult; while non-null, saving uploads the image first instead of
   * calling saveBaby directly.
   */
  public File avatarFile;
  public DateSelector datePicker;


  /**
   * Static so the confirm listener can pass the activity in. It shows a cancelable HUD and stores
   * it in progressDialog. The URL is built by plain concatenation, e.g. babyId "12" appends
   * "id=12", so deleteUrl must already end with its query separator. A null babyId becomes the
   * text "null".
   */
  public static void deleteBaby(MyBabyUpdateActivity activity) {
    KProgressHUD hud = new KProgressHUD(activity);
    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    hud.setLabel("删除中…");
    hud.mProgressDialog.setCancelable(true);
    hud.show();
    activity.progressDialog = hud;

    String delete = AppConfig.getInstance().deleteUrl +  "id=" +  activity.babyId;
    GetRequest params = new GetRequest(delete, null, null, null, 0);
    new RequestCall(params).execute(new BabyDeleteCallback(activity));
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_baby_update);
    // ButterKnife
    ButterKnife.bind(this);
    StatusBarUtils.setTransparentStatusBar(this, true);
    StatusBarUtils.setStatusBarDarkIcons(this);
    // When a transparent status bar could not be applied, falls back to black with alpha 0x55 in
    // ARGB form.
    if (!StatusBarUtils.hasStatusBarTransparent(this, true)) {
      getWindow().setStatusBarColor(0x55000000);
    }
    header_left_image.setImageResource(R.mipmap.back);
    header_moddle_title.setText("编辑宝宝信息");
    header_left_image.setOnClickListener(new View.OnClickListener(){

      @Override
      public void onClick(View v) {
        MyBabyUpdateActivity.this.finish();
      }
    });
    //获取保存的token
    AppPreferences shared = AppPreferences.getInstance();
    String tokenKey = AppPreferences.getInstance().token;
    // Falls back to an empty token when nothing is stored under the token key.
    accessToken = shared.getPrefs(this).getString(tokenKey, "");

    // 获取传递数据
    Intent intent = getIntent();
    // Each extra below is skipped both when it is absent and when it holds the literal text
    // "null", so the view keeps its layout default.
    avatar = intent.getStringExtra("avatar");
    grade = intent.getStringExtra("grade");
    nickname = intent.getStringExtra("nick");
    babyId = intent.getStringExtra("babyid");
    birthday = intent.getStringExtra("birthday");
    sex = intent.getStringExtra("sex");
    if(avatar!=null && !avatar.equals("null")){
      ImageLoader.getInstance().displayImage(avatar, mybabyUpdateHeader,
          MyApplication.imageOptions()
      );
    }
    if(grade !=null && !grade.equals("null")){mybabyUpdateGlassEdit.setText(grade);}
    if(nickname!=null&&!nickname.equals("null")){mybabyUpdateNickEdit.setText(nickname);}
    // The list hands on the birthday as the millisecond timestamp saveBaby sent; it is shown as a date.
    if(birthday!=null&&!birthday.equals("null")){mybabyUpdateBirthdayText.setText(birthday.matches("\\d{11,}") ? StatusBarUtils.formatMillis(Long.parseLong(birthday), false) : birthday);}
    // Any sex code other than "1" or "2" leaves the text empty. The early return skips nothing,
    // because it is the last step of onCreate.
    if(sex!=null&&!sex.equals("null")){
      if(sex.equals("1")){
        mybabyUpdateSexText.setText("男");
      }else if(sex.equals("2")){
        mybabyUpdateSexText.setText("女");
      }else {
        return;
      }

    }
  }

  /**
   * ButterKnife routes clicks on these layout ids here. Clicks inside the grade dialog go to
   * onClick instead.
   */
  @OnClick({R.id.mybaby_update_save,
      R.id.mybaby_update_delete,
      R.id.mybaby_update_header,
      R.id.mybaby_update_birthday,
      R.id.mybaby_update_glass,
      R.id.add_baby_message_nick,R.id.mybaby_update_sex
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mybaby_update_save://保存
        // With a new image, the HUD is shown here and saving continues in
        // BabyAvatarUploadCallback. Without one, saveBaby shows its own HUD and posts at once.
        if(avatarFile!=null){
          KProgressHUD hud = new KProgressHUD(this);
          hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
          hud.setLabel("正在保存…");
          hud.mProgressDialog.setCancelable(true);
          hud.show();
          progressDialog = hud;
          String uploadurl=AppConfig.getInstance().uploadUrl + "isPublic=true&isHttps=true";
          GetRequest params = new GetRequest(uploadurl, null, null, null, 0);
          new RequestCall(params).execute(new BabyAvatarUploadCallback(MyBabyUpdateActivity.this));
        }else {
          saveBaby(avatar);
        }

        break;
      case R.id.mybaby_update_header://头像修改
        // Request code 29 must match the check in onActivityResult. Only one image may be picked,
        // from the camera or the gallery, and videos are excluded.
        com.lcw.library.imagepicker.ImagePicker.getInstance()
            .setTitle("图片选择")
            .showCamera(true)
            .showImage(true)
            .showVideo(false)
            .setSingleType(true)
            .setMaxCount(1)
            .setImageLoader(new ShareTask()).start(this, 29);
        break;
      case R.id.mybaby_update_birthday://生日
        // The selectable range runs from 2000-01-01 up to the current moment.
        long minTimeInMillis=StatusBarUtils.parseDateToMillis("2000-01-01", false);
        long maxTimeInMillis=System.currentTimeMillis();
        // An empty field is first filled with today's date, so the picker always has a shown date
        // to start from.
        if (mybabyUpdateBirthdayText.getText().length() == 0) {
          mybabyUpdateBirthdayText.setText(StatusBarUtils.formatMillis(maxTimeInMillis,false));
        }
        datePicker = new DateSelector(this,
            new BabyBirthdayListener(MyBabyUpdateActivity.this), minTimeInMillis, maxTimeInMillis
           );
        datePicker.setShowTitle(true);
        datePicker.setShowSeconds(false);
        datePicker.setSelectDay(false);
        datePicker.setMode(true);
        String currentBirthdayTime=mybabyUpdateBirthdayText.getText().toString();
        String selectBirthdayTime = currentBirthdayTime;
        // Because replace never returns null, only the length test decides. An empty text falls
        // back to the date part of currentDateTime, the text before its first space.
        if (currentBirthdayTime.replace(".", "-") != null && currentBirthdayTime.length() > 0) {}else{
          selectBirthdayTime = CommonUtils.getInstance().currentDateTime().split(" ")[0];
        }
        datePicker.setSelectedDate(selectBirthdayTime);
        break;
      // Cancel only closes the dialog. Confirm closes it first, then starts the delete request.
      case R.id.mybaby_update_delete://删除
        View dialogView = View.inflate(this, R.layout.dialog_baby_update_delete, null);
        TextView concel = (TextView) dialogView.findViewById(R.id.baby_update_delete_concel);
        TextView sure = (TextView) dialogView.findViewById(R.id.baby_update_delete_sure);
        concel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DialogUtils.dismissDialog();
          }
        });
        sure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DialogUtils.dismissDialog();
            deleteBaby(MyBabyUpdateActivity.this);
          }
        });
        DialogUtils.showView(this, dialogView);
        break;
      // The order in which views are added to glassViews fixes their indices, 0 for small through
      // 12 for gao_three, and onClick's selectGlass calls depend on that order. The dialog is
      // inflated anew on each open, so both lists are cleared and rebuilt.
      case R.id.mybaby_update_glass://选择学科
        View glassView = View.inflate(this, R.layout.dialog_addbaby_message_glass, null);
        String glassString = mybabyUpdateGlassEdit.getText().toString();
        ImageView glassClose = (ImageView) glassView.findViewById(R.id.dialog_addbaby_glass_close);
        RTextView glassSmall = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_small);
        RTextView glassOne = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_one);
        RTextView glassTwo = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_two);
        RTextView glassThree = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_three);
        RTextView glassFour = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_four);
        RTextView glassFive = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_five);
        RTextView glassJuen = (RTextView) glassView.findViewById(R.id.dialog_addbaby_glass_juen);
        RTextView glassChuOne = (RTextView)glassView.findViewById(R.id.dialog_addbaby_glass_chu_one);
        RTextView glassChuTwo= (RTextView)glassView.findViewById(R.id.dialog_addbaby_glass_chu_two);
        RTextView glassChuThree = (RTextView)glassView.findViewById(R.id.dialog_addbaby_glass_chu_three);
        RTextView glassGaoOne = (RTextView)glassView.findViewById(R.id.dialog_addbaby_glass_gao_one);
        RTextView glassGaoTwo = (RTextView)glassView.findViewById(R.id.dialog_addbaby_glass_gao_two);
        RTextView glassGaoThree = (RTextView)glassView.findViewById(R.id.dialog_addbaby_glass_gao_three);
        TextView glassSure = (TextView) glassView.findViewById(R.id.dialog_addbaby_glass_sure);

        glassClose.setOnClickListener(this);
        glassSmall.setOnClickListener(this);
        glassOne.setOnClickListener(this);
        glassTwo.setOnClickListener(this);
        glassThree.setOnClickListener(this);
        glassFour.setOnClickListener(this);
        glassFive.setOnClickListener(this);
        glassJuen.setOnClickListener(this);
        glassChuOne.setOnClickListener(this);
        glassChuTwo.setOnClickListener(this);
        glassChuThree.setOnClickListener(this);
        glassGaoOne.setOnClickListener(this);
        glassGaoTwo.setOnClickListener(this);
        glassGaoThree.setOnClickListener(this);
        glassSure.setOnClickListener(this);

        glassViews.clear();
        glassViews.add(glassSmall);
        glassViews.add(glassOne);
        glassViews.add(glassTwo);
        glassViews.add(glassThree);
        glassViews.add(glassFour);
        glassViews.add(glassFive);
        glassViews.add(glassJuen);
        glassViews.add(glassChuOne);
        glassViews.add(glassChuTwo);
        glassViews.add(glassChuThree);
        glassViews.add(glassGaoOne);
        glassViews.add(glassGaoTwo);
        glassViews.add(glassGaoThree);

        // Rebuilt to the same size as glassViews, with only index 0 flagged.
        glassSelected.clear();
        for (int i = 0; i < glassViews.size(); i++) {
          if(i==0){
            glassSelected.add(true);
          }else {
            glassSelected.add(false);
          }

        }
        //如果从修改页面进入,先查看输入框中的数据,并选中
        if (glassString == null || glassString.length() == 0) {
          selectGlass(0);
        } else {
          for (int i = 0; i < glassViews.size(); i++) {
            if (glassString.equals(glassViews.get(i).getText().toString())) {
              selectGlass(i);
            }
          }
        }
        DialogUtils.showBottomView(this, glassView);
        break;
      // Focuses the nickname input by showing the keyboard for it.
      case R.id.add_baby_message_nick://昵称
        CommonUtils.getInstance().showKeyboardDelayed(this, mybabyUpdateNickEdit);
        break;
      case R.id.mybaby_update_sex://性别
        // Picker value 0 means 男 and 1 means 女. Any non-empty text other than 男 starts at 1; empty
        // text keeps the picker's default value. The field index records the starting value, and
        // the confirm listener receives the same sexs array for its lookup.
        String sexString=mybabyUpdateSexText.getText().toString().trim();
        View sexView = View.inflate(this, R.layout.dialog_baby_update_sex, null);
        String[] sexs = {"男", "女"};
        ImageView sex_close= (ImageView)sexView.findViewById(R.id.dialog_baby_update_close);
        TextColorNumberPicker sex_picker = (TextColorNumberPicker)sexView.findViewById(R.id.dialog_baby_update_picker);
        TextView sex_sure= (TextView)sexView.findViewById(R.id.dialog_baby_update_sure);
        sex_picker.setDisplayedValues(sexs);
        sex_picker.setMinValue(0);
        sex_picker.setMaxValue(1);
        if(sexString!=null&&sexString.length()>0){
          if(sexString.equals("男")){
            sex_picker.setValue(0);
          }else {
            sex_picker.setValue(1);
          }
        }
        index=sex_picker.getValue();
        sex_picker.refreshTextColor();
        sex_picker.setOnValueChangedListener(new BabyNumberPickerListener(MyBabyUpdateActivity.this));
        sex_close.setOnClickListener(new BabyUpdateDismissListener(MyBabyUpdateActivity.this));
        sex_sure.setOnClickListener(new BabySexConfirmListener(MyBabyUpdateActivity.this,sexs));
        DialogUtils.showBottomView(this,sexView);
        break;
    }
  }

  /**
   * Reacts only to request 29 with RESULT_OK. It takes the first path in "selectItems", shows it
   * decoded as a preview, and keeps it as avatarFile so the next save uploads it.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 29 && resultCode == Activity.RESULT_OK) {
      List<String> mList = data.getStringArrayListExtra("selectItems");
      if (mList != null && mList.size() > 0) {
        Log.e("picture", "获取图片地址==" + mList.get(0));
        mybabyUpdateHeader.setImageBitmap(CommonUtils.getInstance().decodeFile(mList.get(0)));
        avatarFile=new File(mList.get(0));
      }
    }
  }

  /**
   * Handles clicks from the grade dialog. Each option id calls selectGlass with its position in
   * glassViews, so the two must stay aligned.
   */
  @Override
  public void onClick(View v) {
    int textviewId = v.getId();
    switch (textviewId) {
      case R.id.dialog_addbaby_glass_close:
        DialogUtils.dismissDialog();
        break;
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
      case R.id.dialog_addbaby_glass_juen://选择了预备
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
      // Walks glassSelected and copies the flagged option's text into the grade field. selectGlass
      // leaves exactly one flag set for indices 0 to 12, so a single text is written. With no flag
      // set, the field stays unchanged and only the dialog closes.
      case R.id.dialog_addbaby_glass_sure://选择了确定按钮
        Log.e("sure", "点击了确定------------------");
        String selectValue="";
        for (int i = 0; i < glassSelected.size(); i++) {
          Log.e("sure", "进入判断------------------");
          TextView tv = glassViews.get(i);
          boolean isSelect = glassSelected.get(i);
          if (isSelect) {
            selectValue = tv.getText().toString();
            mybabyUpdateGlassEdit.setText(selectValue);
            Log.e("sure", "设置了选中的文字------------------");
          }
        }
        if (selectValue.length() > 0) {
          Log.e("xueke", "用户选中的选项是===" + selectValue);
        }
        DialogUtils.dismissDialog();
        break;
    }
  }

  /**
   * glassViews and glassSelected are parallel: entry i of each describes the same dialog option.
   */
  public ArrayList<RTextView> glassViews = new ArrayList<>();
  public ArrayList<Boolean> glassSelected = new ArrayList<>();
  /**
   * Starting value of the sex picker, recorded each time the sex dialog opens.
   */
  public int index = 0;

  /**
   * 选择了某个年级
   */
  public final void selectGlass(int index) {
    // 遍历每个View: 根据每个View的索引值, 与选中的索引值相比较, 如果相等, 就把这个View选中.
    // 此选中是指, 变成选中的样式(颜色和背景), 以及把选中状态保存在每个View对应的变量.
    for (int i = 0; i < glassViews.size(); i++) {
      // Only the option at the chosen index gets the selected color and background; all others are
      // reset to normal. An index outside 0 to 12 therefore resets every option.
      TextView tv = glassViews.get(i);
      if (index == i) {
        Log.e("select", "默认或点击选中的是index==" + index);
        tv.setTextColor(ContextCompat.getColor(this, R.color.select_city_right));
        tv.setBackground(getDrawable(R.drawable.xkfd_glass_select));
      } else {
        tv.setTextColor(ContextCompat.getColor(this, R.color.home_location));
        tv.setBackground(getDrawable(R.drawable.xkfd_glass_normal));
      }
    }

    // remove then add at the same position replaces each entry in place and keeps the size. For
    // example, index 2 leaves only entry 2 true out of 13.
    for (int i = 0; i < glassSelected.size(); i++) {
      glassSelected.remove(i);
      glassSelected.add(i, index == i);
    }
  }


  /**
   * 保存宝宝信息
   */
  public final void saveBaby(String url) {
    // The url parameter becomes the avatar field of the request, which is either the existing
    // avatar or an uploaded one.
    KProgressHUD hud = new KProgressHUD(this);
    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    hud.setLabel("正在保存…");
    hud.mProgressDialog.setCancelable(true);
    hud.show();
    progressDialog = hud;
    nickname = mybabyUpdateNickEdit.getText().toString();
    String sexString=mybabyUpdateSexText.getText().toString();
    // toString never yields null, so this always runs. Any text other than 男, including an empty
    // field, is sent as "2".
    if (sexString != null) {
      sex = sexString.equals("男") ? "1" : "2";
    }
    String birthday_string=null;
    String birthdayTime= mybabyUpdateBirthdayText.getText().toString();
    // Dots become dashes, so "2019.03.05" turns into "2019-03-05 00:00:00" before conversion. The
    // appended "000" scales the returned value by 1000 as text, giving the millisecond form that
    // onCreate's 11-digit pattern recognizes.
    if(birthdayTime!=null){
      if(birthdayTime.contains(".")){
        birthdayTime=birthdayTime.replace(".","-");
      }
      birthday_string =CommonUtils.getInstance().dateToTimestamp(birthdayTime+" 00:00:00")+"000";
    }
    grade = mybabyUpdateGlassEdit.getText().toString();
    // In org.json, putting a null value removes the key, so a null avatar or birthday is left out
    // of the body.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id",babyId);
      jsonObject.put("name", nickname);
      jsonObject.put("birthday", birthday_string);
      jsonObject.put("sex", sex);
      jsonObject.put("grade", grade);
      jsonObject.put("avatar",url);// 网络图片地址
    } catch (JSONException e) {
      e.printStackTrace();
    }
    PostStringBuilder postRequest = new PostStringBuilder();
    postRequest.addHeader("x-access-token", accessToken);
    postRequest.mediaType = MediaType.parse("application/json");
    postRequest.url = AppConfig.getInstance().saveUrl;
    postRequest.content = jsonObject.toString();
    // Both outcomes dismiss the HUD. Only a response code of "200" returns result 69 with
    // isupdate=true and finishes; any other code shows the server's message.
    postRequest.build().execute(new StringCallback() {
      @Override
      public void onResponse(String result, int id) {
        Log.e("updata", "修改成功=" + result);
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        // 解析json
        try {
          JSONObject jsonObject = new JSONObject(result); // 这是一个json对象
          String code = jsonObject.getString("code");
          if (code != null && code.equals("200")) {
            CommonUtils.showCenterToast(MyBabyUpdateActivity.this, "保存成功");
            Intent intent = new Intent(MyBabyUpdateActivity.this, MyBabyActivity.class);
            intent.putExtra("isupdate", true);
            setResult(69, intent);
            finish();
          } else {
            CommonUtils.showCenterToast(MyBabyUpdateActivity.this, jsonObject.getString("message"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Call call, Exception exception, int id) {
        Log.e("updata", "修改失败");
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
      }
    });
  }

}
