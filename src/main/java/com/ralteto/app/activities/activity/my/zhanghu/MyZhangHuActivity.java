/*
 * Shows the user's account screen. onCreate reads the saved token, user id and phone, and sends
 * profile and school-info requests when a user id exists. It then builds three fixed bank card
 * rows and shows the balance or a mask. Picking a school comes back through onActivityResult with
 * request code 77, and the returned id drives getAccountBalanceByOrgId, which fetches and shows
 * the balance and the withdrawable amount. onCreate, the balance callback and the eye toggle in
 * onViewClicked all share yueIsOpen and yueMoney, so each must keep the balance label in step with
 * the flag. The other clicks only open related screens.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyZhangDanTiIXianAddActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.data.model.CourseRecord;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.account.ProfileCallback;
import app.ui.account.SchoolInfoCallback;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import util.log.LogUtils;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound view fields stay null until ButterKnife.bind runs in onCreate. header_left_image and
 * header_moddle_title are not declared here, so they come from BaseActivity.
 */
public class MyZhangHuActivity extends BaseActivity {

    @BindView(R.id.my_zhanghu_select_shcoll)
    public LinearLayout myZhanghuSelectShcoll;
    @BindView(R.id.my_zhanghu_select_shcoll_name)
    public TextView myZhanghuSelectShcollName;
    @BindView(R.id.my_zhanghu_header)
    public ShapeImageView myZhanghuHeader;
    @BindView(R.id.my_zhanghu_nick)
    public TextView myZhanghuNick;
    @BindView(R.id.my_zhanghu_code_liner)
    public RLinearLayout myZhanghuCadeLiner;
    @BindView(R.id.my_zhanghu_yue_money)
    public TextView myZhanghuYueMoney;
    @BindView(R.id.my_zhanghu_yue)
    public ImageView myZhanghuYue;
    @BindView(R.id.my_zhanghu_ketixian_money)
    public TextView myZhanghuKetixianMoney;
    @BindView(R.id.my_zhanghu_ketixian)
    public LinearLayout myZhanghuKetixian;
    @BindView(R.id.my_zhanghu_tixian)
    public LinearLayout myZhanghuTixian;
    /**
     * Read once in onCreate from preferences. A missing entry gives an empty string, which is
     * still sent as the x-access-token header.
     */
    public String accessToken;
    public String userId;
    public String phone;
    /**
     * True means the balance label shows the amount and false means it shows "* * * *". It starts
     * true, so the first render shows yueMoney.
     */
    public boolean yueIsOpen = true;
    /**
     * Cleared before filling, so the rows rendered below start from the cards built in onCreate.
     */
    public ArrayList<CourseRecord> cades = new ArrayList<>();
    /**
     * Last known balance as a double. Until a balance response arrives it is 0, which yueMoney +
     * "" renders as "0.0".
     */
    public double yueMoney = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu);
        ButterKnife.bind(this);
        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean isSuceess = StatusBarUtils.setDarkStatusText(this, true);
        if (!isSuceess) {// 设置失败时使用半透明的状态栏颜色
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("我的账户");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three preference reads follow the same pattern: a key field of AppPreferences
        // selects the entry, and a missing entry yields an empty string.
        AppPreferences pre = AppPreferences.getInstance();
        String key = AppPreferences.getInstance().token;
        accessToken = pre.getPrefs(this).getString(key, "");

        AppPreferences pre1 = AppPreferences.getInstance();
        String key1 = AppPreferences.getInstance().userId;
        userId = pre1.getPrefs(this).getString(key1, "");

        AppPreferences pre2 = AppPreferences.getInstance();
        String key2 = AppPreferences.getInstance().loginPhone;
        phone = pre2.getPrefs(this).getString(key2, "");
        //获取我的详细内容
        if (!CommonUtils.isEmpty(userId)) {
            // Both requests depend on a non-empty user id. With an empty one, neither is sent. The
            // id and phone are appended directly after profileUrl and schoolInfoUrl, so those URLs
            // must already end where a query parameter can follow. The school request is keyed by
            // phone, which may still be empty.
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("x-access-token", accessToken);
            String profileUrl = AppConfig.getInstance().profileUrl + "id=" + userId;
            GetRequest profileRequest = new GetRequest(profileUrl, null, null, headers, 0);
            // ProfileCallback receives this activity and handles the response. The school request
            // below is sent independently, so the two responses can arrive in either order.
            new RequestCall(profileRequest).execute(new ProfileCallback(this));
            Map<String, String> schoolHeaders = new LinkedHashMap<>();
            schoolHeaders.put("x-access-token", accessToken);
            String schoolUrl = AppConfig.getInstance().schoolInfoUrl + "phone=" + phone;
            GetRequest schoolRequest = new GetRequest(schoolUrl, null, null, schoolHeaders, 0);
            new RequestCall(schoolRequest).execute(new SchoolInfoCallback(this));
        }

        myZhanghuKetixian.setVisibility(View.VISIBLE);
        myZhanghuTixian.setVisibility(View.VISIBLE);

        cades.clear();
        // Card records reuse CourseRecord fields. count holds the logo drawable, level the
        // background drawable, text the bank name and extra the card type. flag is set only on the
        // first card.
        CourseRecord cadejianshe = new CourseRecord();
        cadejianshe.count = R.mipmap.code_jianshe;
        cadejianshe.text = "中国建设银行(4071)";
        cadejianshe.extra = "储蓄卡";
        cadejianshe.level = R.mipmap.cade_jianshe_back;
        cadejianshe.flag = true;
        // addAndCreate is given the list and the previous card, and its return value is filled in
        // as the next card. The last card is added with a plain add.
        CourseRecord cadenongye = LogUtils.addAndCreate(this.cades, cadejianshe);
        cadenongye.count = R.mipmap.code_nongye;
        cadenongye.text = "中国农业银行(4071)";
        cadenongye.extra = "储蓄卡";
        cadenongye.level = R.mipmap.cade_nongye_back;
        cadenongye.flag = false;
        CourseRecord cadegonshang = LogUtils.addAndCreate(this.cades, cadenongye);
        cadegonshang.count = R.mipmap.code_gongshang;
        cadegonshang.text = "中国工商银行(4071)";
        cadegonshang.extra = "储蓄卡";
        cadegonshang.level = R.mipmap.cade_gongshang_back;
        cadegonshang.flag = false;
        this.cades.add(cadegonshang);
        //初始化多张银行卡
        myZhanghuCadeLiner.removeAllViews();
        // Each card inflates its own row, and the delete icon is always hidden on this screen. A
        // null entry still gets a row, but that row keeps the layout's default images and text.
        for (int i = 0; i < cades.size(); i++) {
            CourseRecord cade = cades.get(i);
            View inflate = View.inflate(MyZhangHuActivity.this, R.layout.item_zhanghu_cade, null);
            ImageView zhanghuCadeBackImage = (ImageView) inflate.findViewById(R.id.item_zhanghu_cade_backimage);//银行卡背景图片
            ImageView cadeImage = (ImageView) inflate.findViewById(R.id.item_zhanghu_cade_image);//银行卡图片
            TextView cadeName = (TextView) inflate.findViewById(R.id.item_zhanghu_cade_name);//银行卡名称
            TextView cadeType = (TextView) inflate.findViewById(R.id.item_zhanghu_cade_type);//提现卡 | 储蓄卡 类型
            TextView cadeNumber = (TextView) inflate.findViewById(R.id.item_zhanghu_cade_number);//银行卡号码
            ImageView cadeDelete = (ImageView) inflate.findViewById(R.id.item_zhanghu_cade_delete);//银行卡删除
            cadeDelete.setVisibility(View.GONE);
            if (null != cade) {
                zhanghuCadeBackImage.setImageResource(cade.level);
                cadeImage.setImageResource(cade.count);
                cadeName.setText(cade.text);
                cadeType.setText(cade.extra);
            }
            /**
             * 设置item 与 item间的间距
             */
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The first card sits flush. Every later card gets a top margin of -60 pixels so it
            // overlaps the card above; for example, the third row starts 60 pixels up into the
            // second.
            if (i == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, -60, 0, 0);
            }
            //用新的属性（包含了我们设置好的margins）对原本的item进行设置
            inflate.setLayoutParams(params);
            myZhanghuCadeLiner.addView(inflate);
        }
        // yueIsOpen is still true at this point, so the label reads "0.0" until
        // getAccountBalanceByOrgId updates it.
        if (yueIsOpen) {
            myZhanghuYue.setImageResource(R.mipmap.zhanghu_yue);
            myZhanghuYueMoney.setText(yueMoney + "");
        } else {
            myZhanghuYue.setImageResource(R.mipmap.zhanghu_yue_hide);
            myZhanghuYueMoney.setText("* * * *");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回code:选择学校
        if (requestCode == 77 && data != null) {
            String name = data.getStringExtra("name");
            String orgId = data.getStringExtra("id");
            if (!CommonUtils.isEmpty(name))
                myZhanghuSelectShcollName.setText(name);
            if (!CommonUtils.isEmpty(orgId))
                getAccountBalanceByOrgId(orgId);
        }
    }

    /**
     * 根据id获取相关机构余额
     */
    public final void getAccountBalanceByOrgId(String businessId) {
        // Sends a GET with the token header to orgBalanceUrl followed by businessId=<id>. The
        // callback runs later, so the shown amounts change asynchronously.
        OkHttpRequestBuilder<GetBuilder> requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", accessToken);
        GetBuilder getBuilder = (GetBuilder) requestBuilder;
        getBuilder.url(AppConfig.getInstance().orgBalanceUrl + "businessId=" + businessId);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtils.log("获取相关机构余额=", response, "my");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString never returns null and turns a numeric 200 into "200", so the code
                    // passes as either a string or a number. Any other code shows the server's
                    // message as a toast.
                    String code = jsonObject.optString("code");
                    if (null != code && code.equals("200")) {
                        JSONObject dataJo = jsonObject.optJSONObject("data");
                        if (null != dataJo) {
                            /**
                             * 用户可用余额
                             */
                            String balance = dataJo.optString("balance");
                            // While the balance is hidden, the label keeps its mask but yueMoney
                            // still updates, so revealing it later shows the new amount. The
                            // revealed text comes from the double; for example, "12.50" from the
                            // server is later shown as "12.5".
                            if (!CommonUtils.isEmpty(balance)) {
                                if (yueIsOpen)
                                    myZhanghuYueMoney.setText(balance);
                                yueMoney = dataJo.optDouble("balance");
                            }
                            /**
                             * 剩余可提现余额
                             */
                            String withdrawableBalance = dataJo.optString("withdrawableBalance");
                            // Shown whether or not the balance is hidden. An empty value leaves
                            // the previous text.
                            if (!CommonUtils.isEmpty(withdrawableBalance)) {
                                myZhanghuKetixianMoney.setText(withdrawableBalance);
                            }
                        }
                    } else {
                        CommonUtils.showCenterToast(MyZhangHuActivity.this, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only printed, and the screen keeps its previous
                    // values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged, and no message reaches the user.
                LogUtils.logError(e, LogUtils.builder("获取相关机构余额失败="), "my");
            }
        });
    }

    @OnClick({R.id.my_zhanghu_select_shcoll,
            R.id.my_zhanghu_set, R.id.my_zhanghu_yue, R.id.my_zhanghu_kong_add,
            R.id.my_zhanghu_congzhi, R.id.my_zhanghu_tixian, R.id.my_zhanghu_code,
            R.id.my_zhanghu_zhangdan})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_zhanghu_code:
                /**
                 * 我的银行卡
                 */
                intent = new Intent(this, MyZhangHuCadeManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_zhanghu_select_shcoll:
                // 选择学校
                intent = new Intent(this, MyZhangHuSelectSchoolActivity.class);
                intent.putExtra("tag", 1);
                // Request code 77 ties this launch to onActivityResult, which reads the chosen
                // school's name and id.
                startActivityForResult(intent, 77);
                break;
            case R.id.my_zhanghu_set:
                // 设置
                intent = new Intent(this, MyZhangHuSetActivity.class);
                intent.putExtra("update", false);
                startActivity(intent);
                break;
            case R.id.my_zhanghu_yue:
                // 设置显示/隐藏 余额
                if (yueIsOpen) {
                    myZhanghuYue.setImageResource(R.mipmap.zhanghu_yue_hide);
                    myZhanghuYueMoney.setText("* * * *");
                    yueIsOpen = false;
                } else {
                    myZhanghuYue.setImageResource(R.mipmap.zhanghu_yue);
                    myZhanghuYueMoney.setText(yueMoney + "");
                    yueIsOpen = true;
                }
                break;
            case R.id.my_zhanghu_kong_add:
                intent = new Intent(this, MyZhangDanTiIXianAddActivity.class);
                startActivityForResult(intent, 56);
                break;
            case R.id.my_zhanghu_congzhi:
                /**
                 * 账户充值
                 */
                intent = new Intent(this, MyZhangHuCongZhiActivity.class);
                startActivity(intent);
                break;
            case R.id.my_zhanghu_tixian:
                /**
                 * 提现
                 */
                intent = new Intent(this, MyZhangDanTiXianActivity.class);
                startActivity(intent);
                break;
            case R.id.my_zhanghu_zhangdan:
                /**
                 * 账单明细
                 */
                intent = new Intent(this, MyZhangHuZhangDanActivity.class);
                startActivity(intent);
                break;
        }
    }
}
