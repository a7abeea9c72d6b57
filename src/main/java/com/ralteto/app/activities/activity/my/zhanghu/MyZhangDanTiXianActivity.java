/*
 * Collects a withdrawal request. The user picks an institution, a bank card and the orders to
 * withdraw, and each picker's reply comes back through onActivityResult. Those replies fill the
 * text views and the shared fields businessId and withdrawOrderNo. Each change to the institution
 * text or the amount runs updateSureButton, which turns the confirm button on or off. Confirming
 * checks the typed amount, then posts a JSON body with the saved token to the withdraw endpoint,
 * and WithdrawCallback handles the reply. The handler field opens the success screen when it
 * receives message 1.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.misc.DialogUtils;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import app.ui.account.OrderInfoCallback;
import app.ui.account.WithdrawCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZhangDanTiXianActivity extends BaseActivity {

    @BindView(R.id.zhangdan_tixian_jigouSelect)
    public TextView zhangdanTixianJigouSelect;
    @BindView(R.id.zhangdan_tixian_daozhangSelect)
    public TextView zhangdanTixianDaozhangSelect;
    @BindView(R.id.zhangdan_tixian_jineEdit)
    public EditText zhangdanTixianJineEdit;
    @BindView(R.id.zhangdan_tixian_jine_getall)
    public TextView zhangdanTixianJineAll;
    @BindView(R.id.zhangdan_tixian_ketixianSelect)
    public TextView zhangdanTixianKetixianSelect;
    @BindView(R.id.zhangdan_tixian_sure)
    public TextView zhangdanTixianSure;


    /**
     * Read once in onCreate from preferences, and empty when no token is stored. It is sent as the
     * x-access-token header on both requests this screen makes.
     */
    public String accessToken;
    /**
     * Starts as an empty string, so the isEmpty checks treat it as no institution chosen. Only the
     * request 77 reply replaces it, and only with a non-empty id.
     */
    public String businessId = "";
    /**
     * Holds the comma-joined ids of the chosen orders from the request 55 reply. It stays null
     * until that screen returns and is copied into the withdraw body unchanged.
     */
    public String withdrawOrderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan_tixian);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean setSuccess = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!setSuccess) {
            getWindow().setStatusBarColor(0x55000000);
        }


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("提现");

        //    返回上一级目录
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(click);

        // Giving initial focus to this text view keeps focus off the amount EditText when the
        // screen opens.
        zhangdanTixianDaozhangSelect.setFocusable(true);
        zhangdanTixianDaozhangSelect.setFocusableInTouchMode(true);
        zhangdanTixianDaozhangSelect.requestFocus();


        zhangdanTixianJineEdit.addTextChangedListener(amountWatcher);


        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");


    }

    /**
     * Built by a field initializer, so it already exists when onCreate attaches it. Only
     * afterTextChanged does anything: it re-checks the confirm button after every edit, including
     * text set from code.
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSureButton();
        }
    };

    /**
     * The request codes used here (77, 55, 53) must match the branches in onActivityResult.
     */
    @OnClick({R.id.zhangdan_tixian_jigou, R.id.zhangdan_tixian_daozhang, R.id.zhangdan_tixian_jine, R.id.zhangdan_tixian_jine_getall, R.id.zhangdan_tixian_ketixian, R.id.zhangdan_tixian_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhangdan_tixian_jigou:
                // Opens the institution picker with extra tag 2. Its reply under request 77 sets
                // the institution name and businessId.
                Intent intent = new Intent(this, MyZhangHuSelectSchoolActivity.class);
                intent.putExtra("tag", 2);
                startActivityForResult(intent, 77);
                break;
            case R.id.zhangdan_tixian_daozhang:
                // Opens the bank card picker. Its reply under request 53 carries the card label in
                // the name extra.
                startActivityForResult(new Intent(this, MyZhangDanTiXianCodeActivity.class), 53);
                break;
            case R.id.zhangdan_tixian_jine:
                CommonUtils.getInstance().showKeyboardDelayed(this, zhangdanTixianJineEdit);
                break;
            case R.id.zhangdan_tixian_jine_getall:
                if (!CommonUtils.isEmpty(businessId)) {
                    String id = businessId;
                    String token = accessToken;
                    Map<String, String> headers = new LinkedHashMap<>();
                    headers.put("x-access-token", token);
                    // The id is appended directly, so withdrawAllUrl must already end with the
                    // query separator. OrderInfoCallback, given this activity, handles the reply.
                    String url = AppConfig.getInstance().withdrawAllUrl + "businessId=" + id;
                    GetRequest request = new GetRequest(url, null, null, headers, 0);
                    new RequestCall(request).execute(new OrderInfoCallback(this));

                } else {

                    CommonUtils.showCenterToast(this, "请选择可提现机构");
                }
                // Runs right after the request is queued and before any reply arrives, so it
                // reflects only the current field values.
                updateSureButton();

                break;
            case R.id.zhangdan_tixian_ketixian:
                if (!CommonUtils.isEmpty(businessId)) {

                    // The order picker needs the institution, passed as the id extra. Its reply
                    // under request 55 brings back the total and the order ids.
                    Intent withdraw = new Intent(this, MyZhangDanTiXianDingDanActivity.class);
                    withdraw.putExtra("id", businessId);
                    startActivityForResult(withdraw, 55);
                } else {
                    CommonUtils.showCenterToast(this, "请选择可提现机构");
                }

                break;
            case R.id.zhangdan_tixian_sure:
                // 提取输入的金额
                String allMoney = zhangdanTixianJineEdit.getText().toString();

                // 判断输入是否为空
                if (!CommonUtils.isEmpty(allMoney)) {
                    // 判断金额是否不小于0
                    double money;
                    // Text that isn't a number becomes -1 and is rejected below. For example,
                    // "abc" gives -1 and a toast, while "0" and "12.5" pass because the test is
                    // money >= 0. The parsed amount only decides whether the request is sent and
                    // is not put in the body.
                    try {
                        money = Double.valueOf(allMoney);
                    } catch (NumberFormatException e) {
                        money = -1;
                    }
                    if (money >= 0) {


                        KProgressHUD dialog = new KProgressHUD(this);
                        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                        dialog.setLabel("数据加载中…");
                        // The user can cancel this progress HUD. It is handed to WithdrawCallback
                        // together with this activity.
                        dialog.mProgressDialog.setCancelable(true);

                        dialog.show();
                        JSONObject data = new JSONObject();
                        String schooName = zhangdanTixianJigouSelect.getText().toString();
                        try {
                            // collectionType is always "1". businessName is added only when the
                            // institution text is non-empty.
                            data.put("collectionType", "1");
                            data.put("businessId", businessId);
                            if (!CommonUtils.isEmpty(schooName)) {
                                data.put("businessName", schooName);
                            }
//                            获取选择的订单号

                            data.put("withdrawOrderNo", withdrawOrderNo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        String token = accessToken;
                        Map<String, String> headers = new LinkedHashMap<>();
                        headers.put("x-access-token", token);
                        String url = AppConfig.getInstance().withdrawUrl;
                        // The body is the JSON object's string form, posted with the
                        // application/json media type and the token header.
                        MediaType mediaType = MediaType.parse("application/json");
                        String content = data.toString();
                        PostStringRequest request = new PostStringRequest(url, null, null, headers, content, mediaType, 0);
                        new RequestCall(request).execute(new WithdrawCallback(this, dialog));


                    } else {
                        CommonUtils.showCenterToast(this, "输入的金额不能提现");


                    }
                } else {
                    CommonUtils.showCenterToast(this, "提现金额不能为空");

                }


                break;
        }

    }

    // 收到消息1时跳转到提现成功页面
    public Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Handler() attaches to the looper of the thread that builds the activity. Only
                // what == 1 is handled: it opens the success screen, dismisses the DialogUtils
                // loading view and finishes, so pressing back does not return here.
                switch (msg.what) {
                    case 1:
//                    成功跳转
                        Intent success_1 = new Intent(MyZhangDanTiXianActivity.this, MyZhangDanTiXianSuccessActivity.class);
                        startActivity(success_1);
                        DialogUtils.dismissLoading();
                        finish();
                        break;
                }


            }
        };

    // 一个辅助方法，用于更新确定按钮的可点击状态
    public void updateSureButton() {
        // Enables the confirm button only when both the institution text and the amount text are
        // non-empty. For example, an institution chosen with an empty amount leaves it disabled.
        // The bank card choice is not checked.
        String schooltext = zhangdanTixianJigouSelect.getText().toString();


        String jintext = zhangdanTixianJineEdit.getText().toString();


        // 只有当schooltext和jintext同时非空时才启用按钮
        if (schooltext != null && schooltext.length() > 0 && jintext != null && jintext.length() > 0) {
            zhangdanTixianSure.setFocusable(true);
            zhangdanTixianSure.setFocusableInTouchMode(true);
            zhangdanTixianSure.setEnabled(true);
        } else {
            zhangdanTixianSure.setFocusable(false);
            zhangdanTixianSure.setFocusableInTouchMode(false);
            zhangdanTixianSure.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches on requestCode only and ignores resultCode. When a picker closes
        // without returning data, data is null and nothing changes.
        super.onActivityResult(requestCode, resultCode, data);
//       到账银行卡选择页面


        if (requestCode == 53 && data != null) {
            // The bank card label goes straight into its text view. This branch changes neither
            // businessId nor the amount.
            String name = data.getStringExtra("name");
            zhangdanTixianDaozhangSelect.setText(name);
            updateSureButton();

        }

//            可提现订单页面


        if (requestCode == 55 && data != null) {
            // A missing money extra reads as 0. The double is turned into text by string
            // concatenation, so 150 shows as "150.0" in both the amount field and the label.
            // Setting the field also fires amountWatcher.
            double allMoneyText = data.getDoubleExtra("money", 0);
            String diagMark = data.getStringExtra("number");

            // Overwritten on every reply, even when number is missing, so the latest reply decides
            // which orders are sent.
            withdrawOrderNo = diagMark;

            zhangdanTixianJineEdit.setText(allMoneyText + "");
            zhangdanTixianJineAll.setText(allMoneyText + "");
            if (!CommonUtils.isEmpty(diagMark)) {

                zhangdanTixianKetixianSelect.setText("已选择");
            } else {
                zhangdanTixianKetixianSelect.setText("");
            }

            updateSureButton();

        }
        if (requestCode == 77 && data != null) {
            String schoolid = data.getStringExtra("id");
            String school_login_name = data.getStringExtra("name");

            // Name and id are applied separately and only when non-empty, so a reply missing
            // either one keeps the earlier value.
            if (!CommonUtils.isEmpty(school_login_name)) {

                zhangdanTixianJigouSelect.setText(school_login_name);
            }

            if (!CommonUtils.isEmpty(schoolid)) {
                businessId = schoolid;


            }

            updateSureButton();

        }
    }


}
