/*
 * Shows the installed app version, starts a version-check request when the screen is created, and
 * answers taps on the about-page rows. onCreate stores the installed version name in
 * currentVersionName; the update row reads both that and updateInfo, does nothing while updateInfo
 * is null, and compares the two with compareVersions before showing an update dialog. The privacy
 * and service rows open WebVievHtmlActivity with a title and url, and the contact row copies its
 * text to the clipboard. The phone row asks for CALL_PHONE before showing a call dialog, and
 * openBrowser hands a download address to whichever app handles it.
 */
package com.ralteto.app.activities.activity.my;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;
import com.ruffian.library.widget.RTextView;

import app.misc.DialogUtils;
import app.ui.binding.AboutVersionCallback;
import app.ui.binding.AboutClickListener;
import app.ui.binding.AboutActionClickListener;
import app.ui.binding.AboutCallClickListener;
import app.ui.binding.AboutCallCancelClickListener;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.statusbar.StatusBarUtils;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import org.json.JSONObject;

public class MyAboutActivity extends BaseActivity {

    @BindView(R.id.my_about_version_num)
    public TextView myAboutVersionNum;
    @BindView(R.id.my_about_update_yuandian)
    public RTextView myAboutUpdateYuandian;
    @BindView(R.id.my_about_update_newversion)
    public TextView myAboutUpdateNewversion;
    @BindView(R.id.numberProgressBar)
    public NumberProgressBar numberProgressBar;
    @BindView(R.id.my_about_weixin_name)
    public TextView myAboutWeixinName;
    @BindView(R.id.my_about_phone_number)
    public TextView myAboutPhoneNumber;

    /**
     * Installed version name, set in onCreate and read by the update click; it is an empty string
     * when the package lookup fails.
     */
    public String currentVersionName;
    /**
     * Update data read by the update click through the keys versionCode, description and url;
     * while it is null that click returns at once.
     */
    public JSONObject updateInfo;
    /**
     * A single-entry array, so index 0 serves the permission check and the whole array serves the
     * permission request.
     */
    public String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_about);

        ButterKnife.bind(this);

        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // When dark status-bar text can't be set, 0x55000000 paints the bar black at alpha 0x55,
        // which is 85 of 255 or about a third opaque.
        if(!StatusBarUtils.setStatusBarDarkText(this,true)){
            //深色状态栏字体不可用时，改用半透明状态栏
            getWindow().setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("关于示例应用");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 显示进入页面时获得的版本号
        String currentVersion = "";
        try {
            // versionName comes from this app's own package info and may be null, which the null
            // check below also covers.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            currentVersion = "";
        }
        this.currentVersionName = currentVersion;
        if (currentVersion != null && currentVersion.length() > 0) {
            // For example versionName "2.1.0" is shown as "V2.1.0"; a null or empty name leaves
            // the view's layout text in place.
            myAboutVersionNum.setText("V" + currentVersion);
        }
        // 获取请求地址
        String url = AppConfig.getInstance().versionCheckUrl + "id=" + 1;
        //获取请求参数 数据
        GetRequest params = new GetRequest(url, null, null, null, 0);
        //创建 请求执行器 并且连接回调
        RequestCall executor = new RequestCall(params);
        // The query is formed by appending "id=1" directly to versionCheckUrl, so that value has
        // to end with "?" or "&" to give a valid query string. AboutVersionCallback is given this
        // activity.
        executor.execute(new AboutVersionCallback(MyAboutActivity.this));
    }


    /**
     * The handler answers messages whose what is 201 by setting the progress bar's maximum to arg1
     * and its progress to arg2, e.g. arg1 200 and arg2 50 show a quarter. Other messages get only
     * the default handling. It is created in the constructor, so it uses the looper of the thread
     * that constructs the activity.
     */
    public MyAboutActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 201) {
                    numberProgressBar.setMax(msg.arg1);
                    numberProgressBar.setProgress(msg.arg2);
                }
            }
        };
    }

    /**
     * One handler for the five bound rows, dispatched on the clicked view's id; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.my_about_yinsi, R.id.my_about_service, R.id.my_about_weixin, R.id.my_about_update,R.id.my_about_phone})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.my_about_yinsi:
                //隐私政策
                intent = new Intent(this, WebVievHtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", AppConfig.getInstance().privacyPolicyUrl);
                startActivity(intent);
                break;
            case R.id.my_about_service:
                //服务协议
                intent = new Intent(this, WebVievHtmlActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "");
                startActivity(intent);
                break;
            case R.id.my_about_weixin:
                //复制微信号
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the row's currently displayed text as plain text under the label "text",
                // then confirms with a centred toast.
                cmb.setPrimaryClip(ClipData.newPlainText("text", myAboutWeixinName.getText().toString()));
                CommonUtils.showCenterToast(this, " 已复制");
                break;
            case R.id.my_about_update:
                //更新
                if (this.updateInfo == null)
                    return;
                //版本名称
                String newName = this.updateInfo.optString("versionCode");
                // A missing or empty versionCode in updateInfo also ends the click without any
                // message.
                if (CommonUtils.isEmpty(newName))
                    return;
                // Versions are compared segment by segment, e.g. "1.10" is newer than "1.9". The
                // numeric code removes the dots and reads the remaining digits as one number,
                // e.g. "1.2.3" becomes 123.
                Long newCode = Long.valueOf(newName.replace(".", ""));
                Long oldCode = Long.valueOf(this.currentVersionName.replace(".", ""));
                //是否需要升级
                if (compareVersions(newName, this.currentVersionName) > 0) {
                    //升级说明
                    String description = this.updateInfo.optString("description");
                    // Commas in the description become line breaks, e.g. "Faster start,New icons"
                    // shows as two lines; an empty description becomes "".
                    if(!CommonUtils.isEmpty(description)){
                        description = description.replace(",","\n");
                    }else {
                        description = "";
                    }
                    //apk下载地址
                    String url = this.updateInfo.optString("url");
                    // An empty url is kept as ""; openBrowser answers an empty url with a toast
                    // instead of starting an activity.
                    if (CommonUtils.isEmpty(url)) {
                        url = "";
                    }
                    //版本号
                    String code = "" + newCode;
                    String upgradeInfo = description;
                    String downloadUrl = url;

                    // Semicolons are also turned into line breaks, so both "," and ";" separate
                    // the lines shown in the dialog.
                    if(!CommonUtils.isEmpty(upgradeInfo))upgradeInfo=upgradeInfo.replace(";","\n");
                    //json 转 整型
                    if(!CommonUtils.isEmpty(code)) {
                        int new_code = Integer.valueOf(code.replace(".", ""));
                    }
                    //url 获取文件名称
                    String fileName = "";
                    // fileName is the text after the last slash, e.g. "files/app.apk" gives
                    // "app.apk". split drops trailing empty strings, so "files/apps/" gives
                    // "apps", and an empty url leaves fileName as "".
                    if(!CommonUtils.isEmpty(downloadUrl))
                        if( downloadUrl.split("/")!=null && downloadUrl.split("/").length>0)
                            fileName = downloadUrl.split("/")[downloadUrl.split("/").length-1];

                    View dialogView = View.inflate(this, R.layout.dialog_update, null);
                    //版本名
                    TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
                    // The title shows the server's version name as sent, dots included.
                    tvTitle.setText("发现新版本"+newName+"可以下载更新啦！！");

                    //升级说明
                    TextView tvDescription = (TextView) dialogView.findViewById(R.id.tv_description);
                    tvDescription.setText(upgradeInfo);

                    //更新button
                    Button btnUpdate = (Button) dialogView.findViewById(R.id.btn_update);

                    //关闭
                    ImageButton ibClose = (ImageButton) dialogView.findViewById(R.id.ib_close);
                    ibClose.setOnClickListener(new AboutClickListener(this));

                    // The update button's listener holds this activity together with the download
                    // url and file name; DialogUtils then shows the inflated view.
                    btnUpdate.setOnClickListener(new AboutActionClickListener(this,downloadUrl,fileName));
                    DialogUtils.showUpdateDialog(this,dialogView);

                } else {
                    //如果服务端版本号小于等于本当前版本号，表示未做更新
                    CommonUtils.showCenterToast(this, "已经是最新版本");
                }
                break;
            case R.id.my_about_phone:
                //判断拨打电话权限
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    // Without CALL_PHONE, this tap only makes the permission request with code
                    // 0x10, which is 16. No dialog opens until a later tap finds the permission
                    // granted.
                    androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 0x10);
                } else {
                    String textView = myAboutPhoneNumber.getText().toString();
                    View layout = View.inflate(this, R.layout.open_call_phone, null);
                    RTextView textView_dialog_title = (RTextView) layout.findViewById(R.id.open_call_phone_hujiao);
                    RTextView textView_dialog_message = (RTextView) layout.findViewById(R.id.open_call_phone_cencel);

                    textView_dialog_title.setText("呼叫 " + textView);//设置标题
                    // The title keeps the number as displayed, but the call listener gets it with
                    // dashes removed, e.g. "12-34" becomes "1234".
                    if (textView.contains("-")) textView = textView.replace("-", "");
                    textView_dialog_title.setOnClickListener(new AboutCallClickListener(this,textView));
                    textView_dialog_message.setOnClickListener(new AboutCallCancelClickListener(this));
                    //显示对话框
                    DialogUtils.showCallDialog(this, layout);
                }
                break;
        }
    }

    // 用浏览器打开下载地址，文件名不参与
    public static void startDownload(MyAboutActivity activity, String url, String fileName) {
        activity.openBrowser(url);
    }

    /**
     * An empty url shows a toast and returns. Otherwise the url is parsed and sent as an
     * ACTION_VIEW intent, so whichever installed app handles its scheme opens it, in a new task.
     */
    public final void openBrowser(String url) {
        if (CommonUtils.isEmpty(url)) {
            CommonUtils.showCenterToast(this, "暂无下载地址");
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Splits both names on dots and compares them segment by segment as longs, counting missing
     * segments as 0. The first differing segment decides, and the result is -1, 0 or 1 as a is
     * lower, equal or higher. Example: "1.10" against "1.9" compares 1 with 1, then 10 with 9,
     * giving 1; "1.0" against "1" gives 0. An empty string or a segment that isn't a plain number
     * makes Long.parseLong throw NumberFormatException.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0;
            long q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
