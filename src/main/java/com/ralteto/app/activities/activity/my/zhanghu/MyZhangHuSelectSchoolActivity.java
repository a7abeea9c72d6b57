/*
 * Shows a list for choosing a branch or withdrawal institution, loaded from the server. onCreate
 * sets the header and picks titles from the "tag" extra. It then reads the stored access token and
 * login phone from AppPreferences. When the token is non-empty it shows a cancelable spinner and
 * sends a GET to schoolListUrl with the phone as a query value and the token under
 * "x-access-token". SchoolListCallback receives this activity and the spinner to handle the
 * response, and this class's own code does not fill schools or checkedStates.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.MyListView;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.ui.account.SchoolListCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyZhangHuSelectSchoolActivity extends BaseActivity {

    @BindView(R.id.zhanghu_select_shool_title)
    public TextView zhanghuSelectShoolTitle;

    @BindView(R.id.zhanghu_select_shool_mylist)
    public MyListView zhanghuSelectShoolMylist;

    public String accessToken;
    public String phone;
    public ArrayList<JSONObject> schools = new ArrayList<JSONObject>();
    public ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_select_school);
        ButterKnife.bind(this);

        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyZhangHuSelectSchoolActivity.this.finish();
            }
        });

        // A missing extra gives 0, which matches neither branch, so the layout's own title texts
        // stay.
        int tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            header_moddle_title.setText("机构分校");
            zhanghuSelectShoolTitle.setText("选择机构分校");
        } else if (tag == 2) {
            header_moddle_title.setText("提现机构");
            zhanghuSelectShoolTitle.setText("选择可提现的机构");
        }

        // Both values default to "" when nothing is stored.
        accessToken = AppPreferences.getInstance().getPrefs(MyZhangHuSelectSchoolActivity.this).getString(AppPreferences.getInstance().token, "");
        phone = AppPreferences.getInstance().getPrefs(MyZhangHuSelectSchoolActivity.this).getString(AppPreferences.getInstance().loginPhone, "");
        // Without a token no request is sent, and the list stays as the layout leaves it.
        if (!CommonUtils.isEmpty(accessToken)) {
            KProgressHUD loadingDialog = new KProgressHUD(this);
            loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            loadingDialog.setLabel("数据加载中\u2026");
            // The user can dismiss the spinner with back while the request is running.
            loadingDialog.mProgressDialog.setCancelable(true);
            loadingDialog.show();

            String token = accessToken;
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("x-access-token", token);
            // "phone=" is appended directly, so the configured URL has to end with its own "?" or
            // "&". The phone is inserted without encoding.
            String url = AppConfig.getInstance().schoolListUrl + "phone=" + phone;
            GetRequest requestParams = new GetRequest(url, null, null, params, 0);
            // The spinner is handed to the callback, so the callback's code is what ends the
            // loading state.
            new RequestCall(requestParams).execute(new SchoolListCallback(this, loadingDialog));
        }
    }
}
