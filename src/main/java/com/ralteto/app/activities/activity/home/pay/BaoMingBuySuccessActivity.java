/*
 * Shows the screen after a course purchase succeeds. onCreate reads the token and user id from
 * preferences and the price, order number and ids from the launching Intent, fills the amount
 * label and, if given, the coupon label, then sets up the header and its back action. When an
 * order number is present, it sends a GET for the coupon list built from those ids, fixed
 * coordinates and the token header, and hands the reply to BuySuccessGiftCallback with this
 * activity. Clicks open the order or coupon screens, close the screen, or show a share dialog.
 * onActivityResult passes results on to ShareDispatcher so share flows launched from that dialog
 * get their results.
 */
package com.ralteto.app.activities.activity.home.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.ShareGridAdapter;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;
import com.ruffian.library.widget.RRelativeLayout;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.share.ShareDispatcher;
import app.share.media.ImageData;

import app.misc.DialogUtils;
import app.baoming.pay.BuySuccessGiftCallback;
import app.baoming.pay.CloseClickListener;
import app.baoming.pay.ShareItemClickListener;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaoMingBuySuccessActivity extends BaseActivity {
    @BindView(R.id.baoming_buy_success_getjuan)
    public RRelativeLayout baomingBuySuccessGetjuan;
    @BindView(R.id.baoming_buy_success_duihuan_time)
    public TextView baomingBuySuccessDuihuanTime;
    @BindView(R.id.baoming_buy_success_money)
    public TextView baomingBuySuccessMoney;
    @BindView(R.id.bbaoming_buy_success_youhui)
    public TextView bbaomingBuySuccessYouhui;
    @BindView(R.id.baoming_buy_look_scroll)
    public ScrollView baomingBuyLookScroll;

    /**
     * Read from preferences in onCreate and sent only as the x-access-token request header; it is
     * an empty string when no token is stored.
     */
    public String accessToken;
    public String createBy;



    public String orderNo;
    public String jgId;
    public String kcId;

    /**
     * These fixed coordinate strings go into the coupon query unchanged; no location lookup in
     * this class replaces them.
     */
    public String lat = "22.111";
    public String lng = "114.1111";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_buy_success);
        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //使用颜色加深状态栏
            getWindow().setStatusBarColor(0x55000000);
        }
        // Binding has to come after setContentView, because the @BindView fields and the header
        // views used below are looked up in the inflated layout.
        ButterKnife.bind(this);

        // The "" default means a missing token or user id becomes an empty value, for example
        // "createBy=" with nothing after it in the query.
        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token,"");
        createBy = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId,"");

        Intent intent = getIntent();
        // The form puts the price as a double (its static payPrice), so 99 shows as ￥99.0.
        double jiage = intent.getDoubleExtra("jiage",0);
        // Each string extra is null when the launcher did not put it; only orderNo is checked
        // before the coupon request.
        orderNo = intent.getStringExtra("orderNo");
        jgId = intent.getStringExtra("jg_id");
        kcId = intent.getStringExtra("kc_id");
        String couponMoney = intent.getStringExtra("couponMoney");

        // A missing price reads as the default 0, and any value at or below zero shows the fixed
        // text ￥0.00 instead of the number.
        if (jiage >0.0){
            baomingBuySuccessMoney.setText("￥"+jiage);
        }else {
            baomingBuySuccessMoney.setText("￥0.00");
        }
        // When couponMoney is null or empty the discount label keeps whatever the layout gives it.
        if (!CommonUtils.isEmpty(couponMoney)) {
            util.log.LogUtils.setJoinedText("￥",couponMoney,bbaomingBuySuccessYouhui);
        }


        header_moddle_title.setText("支付成功");
        // Public field set before the header state is applied; the sign-up success screen sets a
        // different text here.
        successTip = "购买课程成功";
        setHeaderState(200);

        View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(backClickListener);

        // The coupon request runs only with a non-empty order number; a null jgId or kcId would
        // still be concatenated into the query as the text "null".
        if (!CommonUtils.isEmpty(orderNo)) {
            getCouponList(accessToken,jgId,kcId,lat,lng,createBy);
        }

    }

    /***
     * 获取所有购买优惠券
     */
    private void getCouponList(String access_token, String businessId, String courseId, String lat, String lng, String userId) {
        // Values are appended as they are, without encoding. With jgId "7" and kcId "3" this gives
        // businessId=7&couponWay=2&courseId=3&currentPage=1&pageSize=10&lat=22.111&lng=114.1111&createBy=
        // followed by the user id, which asks for the first page of 10.
        String str = "businessId=" + businessId + "&couponWay=2&courseId=" + courseId + "&currentPage=1&pageSize=10&lat=" + lat + "&lng=" + lng + "&createBy=" + userId;
        // The query is joined directly onto the configured coupon list URL, so that URL must
        // already end where parameters can begin.
        String url = AppConfig.getInstance().couponListUrl + str;
        Map<String, String> map = new LinkedHashMap<>();
        // The only header sent is the access token; LinkedHashMap keeps insertion order if more
        // headers are added later.
        map.put("x-access-token", access_token);
        GetRequest requestParams = new GetRequest(url, null, null, map, 0);
        RequestCall mHttp = new RequestCall(requestParams);
        // The response is handled by BuySuccessGiftCallback, which receives this activity, so the
        // callback can update this screen.
        mHttp.execute(new BuySuccessGiftCallback(this));
    }


    /**
     * One handler serves four views; the switch on the view id decides between opening orders,
     * closing, sharing and opening coupons.
     */
    @OnClick({R.id.baoming_buy_look_dingdan, R.id.baoming_buy_over,R.id.baoming_buy_success_share, R.id.baoming_buy_success_duihuan_time})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.baoming_buy_look_dingdan:
                 intent = new Intent(this, MyDingDanActivity.class);
                startActivity(intent);
                break;
            case R.id.baoming_buy_over:
                finish();
                break;
            case R.id.baoming_buy_success_share:            //  分享
                // A new share view, adapter and listeners are built on each click, so each tap
                // shows a fresh dialog. The item listener and the cancel listener both receive
                // this activity.
                View dialog_share = View.inflate(this, R.layout.dialog_share, null);
                GridView dialog_share_grid = (GridView) dialog_share.findViewById(R.id.dialog_share_grid);
                TextView dialog_share_cencel = (TextView) dialog_share.findViewById(R.id.dialog_share_cencel);
                //设置Grid数据源
                // 设置adapter
                ShareGridAdapter adapter = new ShareGridAdapter(BaoMingBuySuccessActivity.this);
                dialog_share_grid.setAdapter(adapter);
                dialog_share_grid.setOnItemClickListener(new ShareItemClickListener(this));
                dialog_share_cencel.setOnClickListener(new CloseClickListener(this));
                DialogUtils.showDialog(this, dialog_share);
                break;
            // Tapping the exchange-time label opens the coupon list rather than acting on the
            // coupon itself.
            case R.id.baoming_buy_success_duihuan_time:
                 intent = new Intent(this, MyCouponActivity.class);
                startActivity(intent);
                 break;
        }
    }

    public String successTip = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after the base class handles them, so a share flow started from
        // the dialog can finish its callback.
        ShareDispatcher.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public and never assigned in this class; other code that reads it sees null unless it sets a
     * value first.
     */
    public ImageData shareHelper;
}
