/*
 * Shows the screen after signing up for a course. onCreate reads the order number and ids from the
 * launching Intent and the token and user id from preferences, sets the header, and wires the back
 * button. When an order number is present, it sends a GET for the coupon list and hands the reply
 * to SignupGiftCouponCallback with this activity. Clicks open the order list or coupon list, close
 * the screen, or show a share dialog whose listeners receive this activity. onActivityResult
 * passes results on to ShareDispatcher so share flows launched from the dialog get their results.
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
import app.baoming.pay.ActionClickListener;
import app.baoming.pay.SignupSuccessShareItemClickListener;
import app.baoming.pay.SignupGiftCouponCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaoMingSuccessActivity extends BaseActivity {
    @BindView(R.id.baoming_success_scroll)
    public ScrollView baomingSuccessScroll;
    @BindView(R.id.baoming_success_getjuan)
    public RRelativeLayout baomingSuccessGetjuan;
    @BindView(R.id.baoming_success_duihuan_time)
    public TextView baomingSuccessDuihuanTime;


    /**
     * Filled from preferences in onCreate before the coupon request. A missing entry becomes an
     * empty string, so the header or createBy value is sent blank.
     */
    public String accessToken;
    public String createBy;



    public String orderNo;
    public String jgId;
    public String kcId;
    /**
     * Fixed coordinate strings, copied as they are into the coupon query; nothing in this class
     * changes them.
     */
    public String lat = "22.111";
    public String lng = "114.1111";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_ming_success);
        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //使用颜色加深状态栏
            getWindow().setStatusBarColor(0x55000000);
        }
        // Binding follows setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        intent.getIntExtra("jiage",0);
        // Any of these string extras is null when not supplied; only orderNo is checked before the
        // request.
        orderNo = intent.getStringExtra("orderNo");
        jgId = intent.getStringExtra("jg_id");
        kcId = intent.getStringExtra("kc_id");


        // Public field; this screen sets a sign-up text where the purchase success screen sets a
        // purchase text.
        successTip = "报名成功";
        header_moddle_title.setText("报名课程成功");

        // The preferences are read before the request below, which uses these two values.
        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token,"");
        createBy = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId,"");

        setHeaderState(200);

        View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(backClickListener);

        // A null or empty order number skips the coupon request entirely, so the coupon area gets
        // no server data.
        if (!CommonUtils.isEmpty(orderNo)) {
            getCouponList(accessToken,jgId,kcId,lat,lng,createBy);
        }
    }

    /***
     * 获取所有购买优惠券
     */
    private void getCouponList(String access_token, String businessId, String courseId, String lat, String lng, String userId) {
        // The query is built by plain concatenation. With jgId "7" and kcId "3" it reads
        // businessId=7&couponWay=2&courseId=3&currentPage=1&pageSize=10&lat=22.111&lng=114.1111&createBy=
        // followed by the user id. A null id appears as the text "null".
        String str = "businessId=" + businessId + "&couponWay=2&courseId=" + courseId + "&currentPage=1&pageSize=10&lat=" + lat + "&lng=" + lng + "&createBy=" + userId;
        String url = AppConfig.getInstance().couponListUrl + str;
        Map<String, String> map = new LinkedHashMap<>();
        // The token goes only in the x-access-token header, never in the query string.
        map.put("x-access-token", access_token);
        GetRequest requestParams = new GetRequest(url, null, null, map, 0);
        RequestCall mHttp = new RequestCall(requestParams);
        // SignupGiftCouponCallback receives this activity, which lets the response reach this
        // screen's views and fields.
        mHttp.execute(new SignupGiftCouponCallback(this));
    }

    /**
     * Stays empty until onCreate assigns the sign-up text.
     */
    public String successTip = "";

    /**
     * One handler serves four views, and the switch on the view id picks the action.
     */
    @OnClick({R.id.baoming_success_look_order, R.id.baoming_success_look_youhuijuan, R.id.baoming_success_over,R.id.baoming_success_share})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.baoming_success_look_order:
                intent = new Intent(this, MyDingDanActivity.class);
                startActivity(intent);
                 break;
            case R.id.baoming_success_look_youhuijuan:
                intent = new Intent(this, MyCouponActivity.class);
                startActivity(intent);
                 break;
            case R.id.baoming_success_over:
                finish();
                break;
            case R.id.baoming_success_share:            //  分享
                 // The share view is inflated again on every tap. The grid item listener and the
                 // cancel listener both receive this activity, and DialogUtils shows the view.
                 View dialog_share = View.inflate(this,R.layout.dialog_share,null);
                GridView dialog_share_grid = (GridView)dialog_share.findViewById(R.id.dialog_share_grid);
                TextView dialog_share_cencel = (TextView) dialog_share.findViewById(R.id.dialog_share_cencel);
                //设置Grid数据源
                // 设置adapter
                ShareGridAdapter adapter = new ShareGridAdapter(BaoMingSuccessActivity.this);
                dialog_share_grid.setAdapter(adapter);
                dialog_share_grid.setOnItemClickListener(new SignupSuccessShareItemClickListener(this));
                dialog_share_cencel.setOnClickListener(new ActionClickListener(this));
                DialogUtils.showDialog(this,dialog_share);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class, so a share flow started from the dialog can complete.
        ShareDispatcher.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public and not assigned in this class; anything that reads it gets null unless it sets a
     * value first.
     */
    public ImageData shareHelper;
}
