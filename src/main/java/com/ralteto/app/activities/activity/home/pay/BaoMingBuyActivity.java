/*
 * Runs the course sign-up payment screen. On creation it reads the token, user id and location
 * from preferences, requests the course detail when an id was passed, requests the parent's child
 * list and prepares the WeChat API. The user picks a child, a coupon, a payment method and an
 * optional buyer note through three picker dialogs that share one layout. Each choice is kept in
 * public fields and in boolean lists that run parallel to babyList and couponList. createOrder
 * posts those fields as JSON; once an order number comes back it calls requestAlipayParams when
 * the static payPrice is positive and requestWechatParams otherwise. When run, alipayRunnable
 * hands the Alipay result to payResultHandler on the main thread, while wxPayRunnable turns the
 * pay fields into a WeChat request.
 */
package com.ralteto.app.activities.activity.home.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingSelectBabyAdapter;
import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingSelectBuyAdapter;
import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingYouHuiAdapter;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

import app.baoming.pay.AddBabyClick;
import app.baoming.pay.BabyDialogCloseClick;
import app.baoming.pay.BabyListCallback;
import app.baoming.pay.BabySelectConfirmClick;
import app.baoming.pay.BabySelectItemClick;
import app.baoming.pay.CourseDetailCallback;
import app.baoming.pay.OrderParamsCallback;
import app.baoming.pay.PayDialogCloseClick;
import app.baoming.pay.PayDialogConfirmClick;
import app.baoming.pay.PayResult;
import app.baoming.pay.PaySelectItemClick;
import app.baoming.pay.SignUpResultCallback;
import app.data.model.detail.Detail;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.misc.DialogUtils;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoMingBuyActivity extends BaseActivity {

    /**
     * State 1 makes the back arrow ask for confirmation first, and any other value finishes at
     * once. The back handler writes 2 here only on the path that is already leaving.
     */
    public int backClickState = 1;
    /**
     * Static, so every instance in the process shares this value and it outlives this screen. A
     * positive price picks the "unpaid order" wording in the back dialog and the
     * requestAlipayParams path after an order is created. Zero or less picks requestWechatParams.
     * The value is also sent to the success screen as the "jiage" extra.
     */
    public static double payPrice;

    /**
     * Runs parallel to babyList: selectBaby rebuilds it with one entry per child and true only at
     * the chosen index.
     */
    public ArrayList<Boolean> babySelection = new ArrayList<>();
    /**
     * Rebuilt each time the payment dialog opens, with exactly two entries: WeChat first and
     * checked, Alipay second and unchecked.
     */
    public ArrayList<Detail> payMethods = new ArrayList<Detail>();
    public ArrayList<JSONObject> babyList = new ArrayList<JSONObject>();
    /**
     * Filled from data.records by requestCoupon. Index i here matches index i in couponSelection
     * once selectCoupon has run.
     */
    public ArrayList<JSONObject> couponList = new ArrayList<JSONObject>();
    public ArrayList<Boolean> couponSelection = new ArrayList<>();

    //接口请求参数
    public String courseId = "";
    /**
     * Read from preferences in onCreate and empty when absent. It is sent as the x-access-token
     * header on every request except the child list.
     */
    public String accessToken = "";
    public String parentId = "";
    /**
     * Must be non-empty before the back dialog's confirm button or the pay button will call
     * createOrder. submitOrder does not check it.
     */
    public String childId = "";
    public String childName = "";
    public String setMealId = "";
    public String businessId = "";
    public String businessLogo = "";
    public String addressDetail = "";
    /**
     * A non-empty value makes createOrder send isUseCoupon true and send this id as
     * platformVolumeId or businessVolumeId, depending on couponWay.
     */
    public String couponId = "";
    /**
     * Sent as paymentType when the order is created and as the payType query of
     * requestAlipayParams. Reopening the payment dialog does not reset it.
     */
    public int payType = 1;
    /**
     * Kept as text. Only the exact text "0" counts as a free course in the coupon handler.
     * Otherwise the value is parsed with Double.valueOf for the full-cut threshold, so "0.00" is
     * treated as a paid course and coupons are requested.
     */
    public String totalPrice = "";
    /**
     * Has no default, so it stays null until a coupon is taken from a list. It is stored in
     * preferences and passed to the success screen as it is.
     */
    public String couponMoney;
    /**
     * "1" marks a full-cut coupon whose discount applies only when totalPrice reaches
     * fullCutCouponMoney. In createOrder, "4" sends the coupon id as platformVolumeId and any
     * other non-empty value sends it as businessVolumeId.
     */
    public String couponWay = "";
    public String businessName = "";
    /**
     * Course id from the launching intent's "id" extra. The course detail is requested only when
     * it is non-empty.
     */
    public String infoId;
    public String courseImg = "";
    public String courseName = "";
    //生成订单后返回的订单号
    public String orderNo;

    /**
     * wxPayRunnable copies these pay fields into the WeChat request, each one only when it is
     * non-empty, so an empty field leaves the request's own value in place.
     */
    public String payTitle;
    public String payChannel;
    public String payMchId;
    public String payMethodCode;
    public String payBody;
    public String payNotifyUrl;
    public String payTradeType;
    /**
     * Created in onCreate, where the configured app id is read and handed to it. wxPayRunnable
     * reads it to build and send the payment request.
     */
    public e.y.a.a.f.c_2 wxApi;

    //支付宝支付订单信息
    public String alipayOrderInfo;
    //优惠券是否被成功选择
    public boolean couponChosen;
    /**
     * Both coordinates come from preferences as strings and fall back to fixed values when empty,
     * so the course detail URL always carries lat and lng.
     */
    public String latitude;
    public String longitude;
    public JSONObject extraJson;

    @BindView(R.id.baoming_zhifu_image)
    public ShapeImageView baomingZhifuImage;
    @BindView(R.id.baoming_zhifu_title)
    public TextView baomingZhifuTitle;
    @BindView(R.id.baoming_zhifu_type)
    public RTextView baomingZhifuType;

    @BindView(R.id.baoming_zhifu_ke)
    public TextView baomingZhifuKe;
    @BindView(R.id.baoming_zhifu_keong)
    public TextView baomingZhifuKelong;
    @BindView(R.id.baoming_zhifu_time)
    public TextView baomingZhifuKetime;

    @BindView(R.id.baoming_zhifu_ketype)
    public TextView baomingZhifuKetype;
    @BindView(R.id.baoming_zhifu_person)
    public TextView baomingZhifuPerson;
    @BindView(R.id.baoming_zhifu_money)
    public TextView baomingZhifuMoney;
    @BindView(R.id.baoming_zhifu_teacher)
    public TextView baomingZhifuTeacher;

    @BindView(R.id.baoming_zhifu_juli)
    public TextView baomingZhifuJuli;
    @BindView(R.id.baoming_zhifu_scoll)
    public TextView baomingZhifuScoll;
    @BindView(R.id.baoming_zhifu_start)
    public TextView baomingZhifuStart;
    @BindView(R.id.baoming_zhifu_jie)
    public TextView baomingZhifuJie;
    @BindView(R.id.baoming_zhifu_jies)
    public TextView baomingZhifuJies;

    @BindView(R.id.baoming_zhifu_select_baby_title)
    public TextView baomingZhifuSelectBabyTitle;
    /**
     * Shows the applied discount as "-￥amount". It is hidden when a coupon load finds no coupons.
     */
    @BindView(R.id.baoming_zhifu_youhui_money)
    public TextView baomingZhifuYouhuiMoney;
    @BindView(R.id.baoming_zhifu_youhui_num)
    public TextView baomingZhifuYouhuiNum;
    /**
     * Shown with a "no coupon available" text only when a coupon load returns an empty list. It is
     * hidden when the first coupon is chosen by default.
     */
    @BindView(R.id.baoming_zhifu_youhui_content)
    public TextView baomingZhifuYouhuiContent;

    @BindView(R.id.baoming_zhifu_select_zhifu_title)
    public TextView baomingZhifuSelectZhifuTitle;
    @BindView(R.id.baoming_zhifu_buy_zhifu)
    public TextView baomingZhifuBuyZhifu;
    /**
     * Holds the buyer note. onActivityResult writes it, and createOrder reads it for buyerNotes.
     */
    @BindView(R.id.baoming_zhifu_buyer_liuyan)
    public TextView baomingZhifuBuyerLiuyan;
    @BindView(R.id.baoming_zhifu_beizhu_text)
    public TextView baomingZhifuBeizhuText;
    @BindView(R.id.baoming_zhifu_buy_money)
    public TextView baomingZhifuBuyMoney;

    /**
     * Only calls CommonUtils.getInstance() and drops the returned instance.
     */
    public BaoMingBuyActivity() {
        CommonUtils.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_buy);
        StatusBarUtils.setStatusBarFullScreen(this, true);
        StatusBarUtils.setStatusBarDarkFont(this);
        // When the light status-bar mode cannot be applied, a fixed status bar color is set
        // instead.
        if (!StatusBarUtils.isStatusBarLightModeSupported(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }
        // Binding has to follow setContentView so that the @BindView ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setHeaderState(200);
        header_moddle_title.setText("报名支付");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 asks for confirmation before leaving, and any other value leaves at
                // once. Confirming submits the order with the same childId check as the pay button.
                if (backClickState == 1) {
                    final Dialog kfDialog;
                    View servicesDatils = View.inflate(BaoMingBuyActivity.this, R.layout.dialog_baoming, null);
                    TextView dialogTitle = servicesDatils.findViewById(R.id.dialog_baoming_title);
                    TextView dialogContent = servicesDatils.findViewById(R.id.dialog_baoming_content);
                    LinearLayout cencel = servicesDatils.findViewById(R.id.dialog_baoming_cencel);
                    LinearLayout sure = servicesDatils.findViewById(R.id.dialog_baoming_sure);
                    TextView sureText = servicesDatils.findViewById(R.id.dialog_baoming_sure_text);
                    kfDialog = new Dialog(BaoMingBuyActivity.this, R.style.Theme_Light_Dialog);
                    // The wording follows payPrice: a positive price offers to continue paying,
                    // and zero asks to confirm the sign-up. Either way, the confirm button runs
                    // the same order path.
                    if (payPrice > 0) {
                        dialogTitle.setText("您还有订单未支付");
                        dialogContent.setText("好课程不容错失哦~");
                        sureText.setText("继续支付");
                    } else {
                        dialogTitle.setText("确定要报名该课程吗？");
                        dialogContent.setText("学习之旅等你开启哦~");
                        sureText.setText("确认报名");
                    }
                    // Cancel closes the dialog and also leaves the screen, so only the confirm
                    // button keeps the user here.
                    cencel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kfDialog.dismiss();
                            finish();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the check, so a missing child shows
                            // its toast on the payment screen itself.
                            kfDialog.dismiss();
                            //            宝宝必须选择
                            if (CommonUtils.isEmpty(childId)) {
                                CommonUtils.showCenterToast(BaoMingBuyActivity.this, "请选择宝宝");
                            } else {
                                createOrder();
                            }
                        }
                    });
                    kfDialog.setContentView(servicesDatils);
                    kfDialog.show();
                } else {
                    // Only reached when the state is not 1, so the confirmation dialog is skipped.
                    backClickState = 2;
                    finish();
                }
            }
        });

        //获取课程id
        infoId = getIntent().getStringExtra("id");
        // Token and user id fall back to "" when absent. An empty user id still goes into the
        // child list URL.
        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");
        parentId = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId, "");
        latitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLatitude, "");
        longitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLongitude, "");
        if (CommonUtils.isEmpty(latitude)) {
            latitude = "22.80536";
        }
        if (CommonUtils.isEmpty(longitude)) {
            longitude = "113.29321";
        }

        // Without a course id no detail request is sent, but the child list below is still
        // requested.
        if (!CommonUtils.isEmpty(infoId)) {
            requestCourseDetail();
        }
        // The WeChat API object is created here without an app id. The configured app id is read
        // from AppConfig and passed to it on the next line.
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null, true);
        String appId = AppConfig.getConfig().wxAppId;
        ((e.y.a.a.f.b_2) wxApi).e(appId);

        // Requested on every creation. BabyListCallback receives this activity to handle the
        // reply.
        requestBabyList();
    }

    /**
     * One handler for the five bound views, chosen by view id. The buyer-note, child and payment
     * branches only open a screen or dialog. The coupon branch may also start a request, and the
     * pay button creates the order.
     */
    @OnClick({R.id.baoming_zhifu_buyer, R.id.baoming_zhifu_select_baby, R.id.baoming_zhifu_select_youhui, R.id.baoming_zhifu_select_zhifu, R.id.baoming_zhifu_buy_zhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baoming_zhifu_buyer:
                // Request code 76 is the one onActivityResult matches to copy the returned note
                // into the buyer note view.
                startActivityForResult(new Intent(this, BaoMingLiuYanActivity.class), 76);
                break;
            case R.id.baoming_zhifu_select_baby:
                //1.宝宝选择器
                View views1 = View.inflate(BaoMingBuyActivity.this, R.layout.dialog_informetion_youhuijuan, null);
                TextView title1 = views1.findViewById(R.id.dialog_informetion_youhuijuan_title);
                RelativeLayout relative1 = views1.findViewById(R.id.dialog_informetion_youhuijuan_relative);
                ImageView close1 = views1.findViewById(R.id.dialog_informetion_youhuijuan_close);
                MyListView youhuiList1 = views1.findViewById(R.id.dialog_informetion_youhuijuan_mylist);
                TextView sure1 = views1.findViewById(R.id.dialog_informetion_youhuijuan_sure);
                LinearLayout selectBaby2 = views1.findViewById(R.id.dialog_informetion_youhuijuan_selectbaby);
                relative1.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color));
                title1.setText("宝宝选择");
                // Unlike the coupon dialog, this child dialog shows the add-child row and the
                // confirm button.
                selectBaby2.setVisibility(View.VISIBLE);
                sure1.setVisibility(View.VISIBLE);
                // Closing, item taps, adding a child and confirming are handled by app.baoming.pay
                // classes that receive this activity.
                close1.setOnClickListener(new BabyDialogCloseClick(this));

                //宝宝资料列表
                BaoMingSelectBabyAdapter selectBabyAdapter1 = new BaoMingSelectBabyAdapter(this, babySelection, babyList);
                youhuiList1.setAdapter(selectBabyAdapter1);
                youhuiList1.setOnItemClickListener(new BabySelectItemClick(this, selectBabyAdapter1));
                selectBaby2.setOnClickListener(new AddBabyClick(this));
                sure1.setOnClickListener(new BabySelectConfirmClick(this));
                DialogUtils.showDialogView(this, views1);
                break;
            case R.id.baoming_zhifu_select_youhui:
                // The dialog is built only from coupons already loaded. The request below runs on
                // every tap with a non-zero price and refills couponList for later taps.
                if (couponList != null && couponList.size() > 0) {
                    View views = View.inflate(BaoMingBuyActivity.this, R.layout.dialog_informetion_youhuijuan, null);
                    TextView title = views.findViewById(R.id.dialog_informetion_youhuijuan_title);
                    ImageView close = views.findViewById(R.id.dialog_informetion_youhuijuan_close);
                    MyListView youhuiList = views.findViewById(R.id.dialog_informetion_youhuijuan_mylist);
                    TextView sure = views.findViewById(R.id.dialog_informetion_youhuijuan_sure);
                    title.setText("订单优惠");
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog();
                        }
                    });
                    DialogUtils.showDialogView(BaoMingBuyActivity.this, views);
                    //优惠券列表
                    BaoMingYouHuiAdapter youHuiAdapter = new BaoMingYouHuiAdapter(this, couponList, couponSelection);
                    youhuiList.setAdapter(youHuiAdapter);
                    youhuiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // selectCoupon rebuilds couponSelection with only the tapped index
                            // true, and notifyDataSetChanged redraws the rows from it.
                            selectCoupon(BaoMingBuyActivity.this, position);
                            youHuiAdapter.notifyDataSetChanged();
                        }
                    });

                    // Confirm scans couponSelection for true entries, which selectCoupon keeps to
                    // at most one. It copies that coupon's id, amount and type into the fields
                    // before updating the discount views.
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < couponSelection.size(); i++) {
                                if (couponSelection.get(i)) {
                                    JSONObject selectedBean = couponList.get(i);
                                    if (selectedBean != null) {
                                        couponId = selectedBean.optString("id");
                                        couponMoney = selectedBean.optString("couponMoney");
                                        couponWay = selectedBean.optString("couponWay");
                                        if (!CommonUtils.isEmpty(couponWay)) {
                                            // In the full-cut case the discount shows only when
                                            // the price reaches the threshold. Example: totalPrice
                                            // "100", fullCutCouponMoney "99" and couponMoney "10"
                                            // show "-￥10". With totalPrice "50" the views show
                                            // "-￥0", while couponId still names the coupon.
                                            if (couponWay.equals("1")) {
                                                String springfulmoney = selectedBean.optString("fullCutCouponMoney");
                                                if (CommonUtils.isEmpty(springfulmoney)) {
                                                    // A missing threshold skips only the display update,
                                                    // because couponId, couponMoney and couponWay were
                                                    // already overwritten above.
                                                    continue;
                                                }
                                                double fullMoney = Double.valueOf(springfulmoney);           //满减
                                                double price = Double.valueOf(totalPrice);
                                                baomingZhifuYouhuiMoney.setVisibility(View.VISIBLE);
                                                if (price >= fullMoney) {
                                                    baomingZhifuYouhuiMoney.setText("-￥" + couponMoney);
                                                    baomingZhifuYouhuiNum.setText("￥"+couponMoney);
                                                } else {
                                                    baomingZhifuYouhuiMoney.setText("-￥0");
                                                    baomingZhifuYouhuiNum.setText("￥0");
                                                }
                                            } else {
                                                // Any other non-empty type shows couponMoney as the
                                                // discount with no threshold. An empty couponWay
                                                // leaves the views untouched.
                                                if (CommonUtils.isEmpty(couponMoney)) {
                                                    continue;
                                                }
                                                baomingZhifuYouhuiMoney.setVisibility(View.VISIBLE);
                                                baomingZhifuYouhuiMoney.setText("-￥" + couponMoney);
                                                baomingZhifuYouhuiNum.setText("￥"+couponMoney);
                                            }
                                        }
                                    }
                                }
                            }
                            // Set even when no row was selected. Once it is set, later coupon
                            // loads keep the coupon named by couponId selected instead of
                            // defaulting to the first.
                            couponChosen = true;
                            DialogUtils.dismissDialog();
                        }
                    });
                }
                // An empty totalPrice neither shows a toast nor sends a request. Only the exact
                // text "0" is treated as free.
                if (!CommonUtils.isEmpty(totalPrice)) {
                    if (totalPrice.equals("0")) {
                        CommonUtils.showCenterToast(this, "免费课程，无需选择优惠券");
                    } else {
                        requestCoupon();
                    }
                }
                break;
            // The list is rebuilt on each opening, so the dialog always starts with WeChat checked
            // even if payType was changed earlier. Close, item taps and confirm are handled by
            // app.baoming.pay classes that receive this activity.
            case R.id.baoming_zhifu_select_zhifu:
                //1.支付方式
                payMethods.clear();
                Detail detailInfo = new Detail();
                detailInfo.score = R.mipmap.select_weixin;
                detailInfo.comment = "微信支付";
                detailInfo.checked = true;
                payMethods.add(detailInfo);

                Detail aliDetail = new Detail();
                aliDetail.score = R.mipmap.select_zhifubao;
                aliDetail.comment = "支付宝";
                aliDetail.checked = false;
                payMethods.add(aliDetail);

                View views2 = View.inflate(BaoMingBuyActivity.this, R.layout.dialog_informetion_youhuijuan, null);
                TextView title2 = views2.findViewById(R.id.dialog_informetion_youhuijuan_title);
                RelativeLayout relative = views2.findViewById(R.id.dialog_informetion_youhuijuan_relative);
                ImageView close2 = views2.findViewById(R.id.dialog_informetion_youhuijuan_close);
                MyListView youhuiList = views2.findViewById(R.id.dialog_informetion_youhuijuan_mylist);
                TextView sure = views2.findViewById(R.id.dialog_informetion_youhuijuan_sure);
                relative.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color));
                title2.setText("支付方式");
                sure.setVisibility(View.VISIBLE);
                close2.setOnClickListener(new PayDialogCloseClick(this));
                sure.setOnClickListener(new PayDialogConfirmClick(this));

                //支付方式列表
                BaoMingSelectBuyAdapter selectBabyAdapter = new BaoMingSelectBuyAdapter(this, payMethods, 0.0F);
                youhuiList.setAdapter(selectBabyAdapter);
                youhuiList.setOnItemClickListener(new PaySelectItemClick(this, selectBabyAdapter));
                DialogUtils.showDialogView(this, views2);
                break;
            // Same rule as the back dialog's confirm button: no order is created until a child has
            // been picked.
            case R.id.baoming_zhifu_buy_zhifu:
                //            宝宝必须选择
                if (CommonUtils.isEmpty(childId)) {
                    CommonUtils.showCenterToast(this, "请选择宝宝");
                } else {
                    createOrder();
                }
                break;
        }
    }

    /**
     * 宝宝列表请求
     */
    private void requestBabyList() {
        // The base URL is joined directly with "parentId=", so it must already end with "?" or
        // "&". Unlike the other requests, no token header map is passed.
        String getUrl = AppConfig.getConfig().babyListUrl + "parentId=" + parentId;
        final com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(getUrl, null, null, null, 0);
        new com.zhy.http.okhttp.request.RequestCall(requestParams).execute(new BabyListCallback(this));
    }

    /**
     * 优惠券获取接口请求
     */
    public final void requestCoupon() {
        // Builds a GET with the token header and the business, course and set-meal ids. Any id
        // still empty is sent as an empty parameter.
        final com.zhy.http.okhttp.builder.OkHttpRequestBuilder<com.zhy.http.okhttp.builder.GetBuilder> builder = new com.zhy.http.okhttp.builder.GetBuilder();
        builder.addHeader("x-access-token", accessToken);
        final com.zhy.http.okhttp.builder.GetBuilder addHeaderBuilder = (com.zhy.http.okhttp.builder.GetBuilder) builder;
        addHeaderBuilder.url = AppConfig.getConfig().couponListUrl + "businessId=" + businessId + "&courseId=" + courseId + "&setMealId=" + setMealId;
        addHeaderBuilder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String getCoupon, int id) {
                Log.e("infor", "获取优惠券成功=" + getCoupon);
                try {
                    JSONObject jsonObject = new JSONObject(getCoupon);
                    String code = jsonObject.optString("code");
                    // Only code "200" with a data object replaces the lists. Any other code shows
                    // the server's message, and a 200 without data changes nothing.
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            // Both lists are cleared together so the selection list never keeps
                            // entries for coupons that are gone.
                            couponList.clear();
                            couponSelection.clear();
                            JSONArray records = dataObject.optJSONArray("records");
                            // Null entries are skipped, so couponList can end up shorter than
                            // records.
                            if (records != null && records.length() > 0) {
                                for (int i = 0; i < records.length(); i++) {
                                    JSONObject record = (JSONObject) records.opt(i);
                                    if (record != null) {
                                        couponList.add(record);
                                    }
                                }
                            }
                            // After a successful load, a coupon the user already confirmed stays
                            // selected. Otherwise the first coupon is selected and shown as if it
                            // had been confirmed, using the same threshold rule as the dialog's
                            // confirm button.
                            if (couponChosen && indexOfCoupon(couponId) >= 0) {
                                // The confirmed coupon is found again by its id. If it is missing
                                // from the new list, control falls to the branch that defaults to
                                // the first coupon.
                                selectCoupon(BaoMingBuyActivity.this, indexOfCoupon(couponId));
                            } else if (couponList != null && couponList.size() > 0) {
                                //默认选中第一张优惠券
                                selectCoupon(BaoMingBuyActivity.this, 0);
                                // The first coupon is applied as if confirmed: the money view is
                                // shown, the "no coupon" text is hidden, and the coupon's id,
                                // amount and type are copied into the fields.
                                baomingZhifuYouhuiMoney.setVisibility(View.VISIBLE);
                                baomingZhifuYouhuiContent.setVisibility(View.GONE);
                                JSONObject firstCoupon = couponList.get(0);
                                if (firstCoupon == null) {
                                    return;
                                }
                                couponId = firstCoupon.optString("id");
                                couponMoney = firstCoupon.optString("couponMoney");
                                couponWay = firstCoupon.optString("couponWay");
                                if (CommonUtils.isEmpty(couponWay)) {
                                    // An empty coupon type ends here after couponId and
                                    // couponMoney are already set. The money view stays visible
                                    // with whatever text it had before.
                                    return;
                                }
                                if (couponWay.equals("1")) {
                                    String fullCutMoney = firstCoupon.optString("fullCutCouponMoney");
                                    if (CommonUtils.isEmpty(fullCutMoney)) {
                                        return;
                                    }
                                    double fullMoney = Double.valueOf(fullCutMoney);           //满减
                                    baomingZhifuYouhuiMoney.setVisibility(View.VISIBLE);
                                    // Same threshold rule as the confirm button. For example,
                                    // totalPrice "80" with fullCutCouponMoney "100" shows "-￥0".
                                    if (Double.valueOf(totalPrice) >= fullMoney) {
                                        baomingZhifuYouhuiMoney.setText("-￥" + couponMoney);
                                        baomingZhifuYouhuiNum.setText("￥" + couponMoney);
                                    } else {
                                        baomingZhifuYouhuiMoney.setText("-￥0");
                                        baomingZhifuYouhuiNum.setText("￥0");
                                    }
                                } else {
                                    if (CommonUtils.isEmpty(couponMoney)) {
                                        return;
                                    }
                                    baomingZhifuYouhuiMoney.setVisibility(View.VISIBLE);
                                    baomingZhifuYouhuiMoney.setText("-￥" + couponMoney);
                                    baomingZhifuYouhuiNum.setText("￥" + couponMoney);
                                }
                            } else {
                                // An empty list hides the discount and shows the "no coupon
                                // available" text. couponId keeps any earlier value.
                                baomingZhifuYouhuiMoney.setVisibility(View.GONE);
                                baomingZhifuYouhuiContent.setVisibility(View.VISIBLE);
                                baomingZhifuYouhuiContent.setText("无优惠券可用");
                            }
                        }
                    } else {
                        CommonUtils.showCenterToast(BaoMingBuyActivity.this, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A failed request only logs, and couponList and couponSelection keep their
                // previous contents.
                Log.e("infor", "获取优惠券失败");
            }
        });
    }

    /**
     * 选择宝宝
     */
    public static void selectBaby(BaoMingBuyActivity activity, int position) {
        // Rebuilds the list with one entry per child in babyList and true only at position. For
        // three children and position 1 it becomes [false, true, false]. An out-of-range position
        // leaves every entry false. childId is not touched here.
        activity.babySelection.clear();
        for (int i = 0; i < activity.babyList.size(); i++) {
            activity.babySelection.add(i == position ? true : false);
        }
    }

    /**
     * 优惠券列表选择
     */
    public static void selectCoupon(BaoMingBuyActivity activity, int position) {
        // Same scheme over couponList: two coupons and position 0 give [true, false]. A position
        // of -1 or past the end clears every selection.
        activity.couponSelection.clear();
        for (int i = 0; i < activity.couponList.size(); i++) {
            activity.couponSelection.add(position == i ? true : false);
        }
    }

    /**
     * Returns the first index whose "id" text equals the given id, or -1. Because optString gives
     * "" for a missing id, an empty id matches the first coupon without one, and a null id matches
     * nothing.
     */
    private int indexOfCoupon(String id) {
        for (int i = 0; i < couponList.size(); i++) {
            if (couponList.get(i).optString("id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Static entry for code that holds the activity. Unlike the two buttons, it does not check
     * childId before creating the order.
     */
    public static void submitOrder(BaoMingBuyActivity activity) {
        activity.createOrder();
    }

    /**
     * 下一步处理订单
     */
    public final void createOrder() {
        // The note is read from the view at call time, so the text onActivityResult last wrote is
        // what gets sent.
        String liuyan = baomingZhifuBuyerLiuyan.getText().toString();
        // The progress HUD is cancelable, so the user can hide it while the request keeps running.
        // Both callbacks dismiss it.
        final com.kaopiz.kprogresshud.KProgressHUD loading = new com.kaopiz.kprogresshud.KProgressHUD(this);
        loading.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        loading.setLabel("数据加载中…");
        loading.mProgressDialog.setCancelable(true);
        loading.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("childId", childId);
            // With a coupon id the order is marked as using a coupon. couponWay "4" sends the id
            // as platformVolumeId and any other non-empty type sends it as businessVolumeId. An
            // empty type sends neither, while isUseCoupon stays true.
            if (!CommonUtils.isEmpty(couponId)) {
                jsonObject.put("isUseCoupon", true);
                if (!CommonUtils.isEmpty(couponWay)) {
                    if (couponWay.equals("4")) {
                        jsonObject.put("platformVolumeId", couponId);
                    } else {
                        jsonObject.put("businessVolumeId", couponId);
                    }
                }
            } else {
                jsonObject.put("isUseCoupon", false);
            }
            //必要参数
            jsonObject.put("courseId", courseId);
            jsonObject.put("setMealId", setMealId);
            // payType goes out as text, so 1 becomes "1".
            jsonObject.put("paymentType", payType + "");
            // An empty note is still sent, as "".
            if (!CommonUtils.isEmpty(liuyan)) {
                jsonObject.put("buyerNotes", liuyan);
            } else {
                jsonObject.put("buyerNotes", "");
            }
            jsonObject.put("businessId", businessId);

            jsonObject.put("businessName", businessName);
            jsonObject.put("childName", childName);
            jsonObject.put("businessLogo", businessLogo);
            jsonObject.put("addressDetail", addressDetail);
            jsonObject.put("courseImg", courseImg);
            jsonObject.put("appId", "1003");
            jsonObject.put("courseName", courseName);
        } catch (JSONException e) {
            // A JSONException here only prints its trace. The request is still posted with the
            // fields that were put before the failure.
            e.printStackTrace();
        }
        Log.e("baoming", "获取下订单的参数=" + jsonObject.toString());

        // POSTs the JSON body with the token header to the configured create-order URL.
        final com.zhy.http.okhttp.builder.OkHttpRequestBuilder<com.zhy.http.okhttp.builder.PostStringBuilder> builder1 = new com.zhy.http.okhttp.builder.PostStringBuilder();
        builder1.addHeader("x-access-token", accessToken);
        final com.zhy.http.okhttp.builder.PostStringBuilder addHeaderBuilder = (com.zhy.http.okhttp.builder.PostStringBuilder) builder1;
        addHeaderBuilder.url = AppConfig.getConfig().createOrderUrl;
        addHeaderBuilder.mediaType = MediaType.parse("application/json");
        addHeaderBuilder.content = jsonObject.toString();
        addHeaderBuilder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String getOrder = response;
                Log.e("baomig", "生成订单成功=" + getOrder);
                if (loading != null) {
                    loading.dismiss();
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(getOrder);
                    String code = jsonObject1.optString("code");
                    // Only a "200" code with a non-empty orderNo continues to the payment step.
                    // Any other code shows the server message; the HUD has already been dismissed.
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        JSONObject dataObject = jsonObject1.optJSONObject("data");
                        if (dataObject != null) {
                            orderNo = dataObject.optString("orderNo");
                            if (!CommonUtils.isEmpty(orderNo)) {
                                // Example: payPrice 99.0 requests the Alipay parameters with the
                                // current payType, while payPrice 0 posts the order with payType
                                // "5" through requestWechatParams.
                                if (payPrice > 0) {
                                    requestAlipayParams(BaoMingBuyActivity.this);
                                } else {
                                    requestWechatParams(BaoMingBuyActivity.this);
                                }
                                // The order number, institution, course and coupon amount (read
                                // by the WeChat pay entry) are stored in preferences only after
                                // the follow-up request has been dispatched, so they are saved
                                // even if that request later fails.
                                AppPreferences.getInstance().putString(BaoMingBuyActivity.this, AppPreferences.getInstance().order, orderNo);
                                AppPreferences.getInstance().putString(BaoMingBuyActivity.this, AppPreferences.getInstance().orgId, businessId);
                                AppPreferences.getInstance().putString(BaoMingBuyActivity.this, AppPreferences.getInstance().courseId, courseId);
                                AppPreferences.getInstance().putString(BaoMingBuyActivity.this, AppPreferences.getInstance().couponMoney, couponMoney);
                            }
                        }
                    } else {
                        CommonUtils.showCenterToast(BaoMingBuyActivity.this, jsonObject1.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A failure only logs and hides the HUD. The user sees no message and can press
                // pay again.
                Log.e("baomig", "生成订单失败" + e.getMessage());
                if (loading != null) {
                    loading.dismiss();
                }
            }

        });
    }

    /**
     * 获取课程详情接口
     */
    private void requestCourseDetail() {
        // Sends a GET with the token header, the course id and the coordinates prepared in
        // onCreate. CourseDetailCallback receives this activity to handle the reply.
        String token = accessToken;
        Map<String, String> tokenMap = new LinkedHashMap<>();
        tokenMap.put("x-access-token", token);
        String getUrl = AppConfig.getConfig().courseDetailUrl + "id=" + infoId + "&lat=" + latitude + "&lng=" + longitude;
        final com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(getUrl, null, null, tokenMap, 0);
        new com.zhy.http.okhttp.request.RequestCall(requestParams).execute(new CourseDetailCallback(this));
    }

    /**
     * 非0元时需要调的接口
     */
    public static void requestAlipayParams(BaoMingBuyActivity activity) {
        // The configured URL is followed by "&orderNo=", so it must already hold a query string.
        // orderNo and payType are read from the activity at call time.
        String getUlr = AppConfig.getConfig().alipayParamsUrl + "&orderNo=" + activity.orderNo + "&payType=" + activity.payType;
        Log.e("zhifu", "获取支付参数接口=" + AppConfig.getConfig().alipayParamsUrl + "&orderNo=" + activity.orderNo + "&payType=" + activity.payType);
        String token = activity.accessToken;
        Map<String, String> tokenMap = new LinkedHashMap<>();
        tokenMap.put("x-access-token", token);
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(getUlr, null, null, tokenMap, 0);
        new com.zhy.http.okhttp.request.RequestCall(requestParams).execute(new OrderParamsCallback(activity));
    }

    /**
     * 0元时支付接口
     */
    public static void requestWechatParams(BaoMingBuyActivity activity) {

        // Posts a JSON body with the order number and a fixed payType "5", whatever the activity's
        // payType is. SignUpResultCallback receives the activity to handle the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", activity.orderNo);
            jsonObject.put("payType", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = activity.accessToken;
        Map<String, String> tokenMap = new LinkedHashMap<>();
        tokenMap.put("x-access-token", token);
        final com.zhy.http.okhttp.request.PostStringRequest requestParams = new com.zhy.http.okhttp.request.PostStringRequest(AppConfig.getConfig().wechatParamsUrl
                , null, null, tokenMap, jsonObject.toString(), MediaType.parse("application/json"), 0);
        new com.zhy.http.okhttp.request.RequestCall(requestParams).execute(new SignUpResultCallback(activity));
    }

    /**
     * When run, fills a request from the pay fields, each copied only when non-empty, and then
     * sends it only if the checks below pass. Every check failure only logs, apart from the
     * version branch, which posts a "not supported" toast.
     */
    public Runnable wxPayRunnable =new Runnable() {

        @Override
        public void run() {
            e.y.a.a.e.b_2 request = new e.y.a.a.e.b_2();
            if (!CommonUtils.isEmpty(payTitle)) {
                request.c = payTitle;
            }
            if (!CommonUtils.isEmpty(payChannel)) {
                request.d = payChannel;
            }
            if (!CommonUtils.isEmpty(payMchId)) {
                request.e = payMchId;
            }
            if (!CommonUtils.isEmpty(payMethodCode)) {
                request.h = payMethodCode;
            }
            if (!CommonUtils.isEmpty(payBody)) {
                request.f = payBody;
            }
            if (!CommonUtils.isEmpty(payNotifyUrl)) {
                request.g = payNotifyUrl;
            }
            if (!CommonUtils.isEmpty(payTradeType)) {
                request.i = payTradeType;
            }
            Log.e("login", "获取支付信息=" + request);
            // Below the threshold read from wxApi, the else branch shows a toast instead of
            // sending.
            if (((e.y.a.a.f.b_2) wxApi).a() >= 620823808) {
                final e.y.a.a.e.b_2 req = request;
                final e.y.a.a.f.b_2 api = (e.y.a.a.f.b_2) wxApi;
                // The IllegalStateException thrown in this branch propagates out of run, on
                // whatever thread is running this Runnable.
                if (api.d) {
                    throw new IllegalStateException("sendReq fail, WXMsgImpl has been detached");
                } else {
                    // The request is sent only when the WeChat package passes the signature check
                    // and the request passes its own argument check. Each failure is only logged.
                    if (!com.tencent.mm.opensdk.openapi.WXApiImplComm.validateAppSignatureForPackage(api.a, "com.tencent.mm", api.c)) {
                        Log.e("MicroMsg.SDK.WXApiImplV10", "sendReq failed for wechat app signature check failed");
                    } else if (req.a()) {
                        Log.i("MicroMsg.SDK.WXApiImplV10", "sendReq, req type = 5");
                        Bundle bundle = new Bundle();
                        req.d(bundle);

                        // The pay entry class name is looked up only while the static holder is
                        // null, first in stored preferences and then in the WeChat app's metadata,
                        // so a name that is found is reused by later runs.
                        if (e.y.a.a.f.b_2.f == null) {
                            e.y.a.a.f.b_2.f = (new e.y.a.a.f.e_2(api.a)).getString("_wxapp_pay_entry_classname_", (String) null);
                            Log.d("MicroMsg.SDK.WXApiImplV10", "pay, set wxappPayEntryClassname = " + e.y.a.a.f.b_2.f);
                            if (e.y.a.a.f.b_2.f == null) {
                                try {
                                    // Flag 128 asks the package manager to include metadata. A
                                    // missing package or an absent metaData ends in the catch,
                                    // which only logs.
                                    e.y.a.a.f.b_2.f = api.a.getPackageManager().getApplicationInfo("com.tencent.mm", 128).metaData
                                            .getString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", (String) null);
                                } catch (Exception metaDataError) {
                                    Log.e("MicroMsg.SDK.WXApiImplV10", "get from metaData failed : " + metaDataError.getMessage());
                                }
                            }

                            // With no class name from either source, the run returns without
                            // sending anything.
                            if (e.y.a.a.f.b_2.f == null) {
                                Log.e("MicroMsg.SDK.WXApiImplV10", "pay fail, wxappPayEntryClassname is null");
                                return;
                            }
                        }

                        // The target package, the entry class and the request bundle are set on
                        // the message before it is sent to WeChat.
                        e.y.a.a.a.a_2 payReq = new e.y.a.a.a.a_2();
                        payReq.f = bundle;
                        payReq.a = "com.tencent.mm";
                        payReq.b = e.y.a.a.f.b_2.f;
                        com.tencent.mm.opensdk.channel.MMessageActV2.send(api.a, payReq);
                    } else {
                        Log.e("MicroMsg.SDK.WXApiImplV10", "sendReq checkArgs fail");
                    }
                }
            } else {
                // This Runnable runs on its own thread, which has no Looper to toast on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BaoMingBuyActivity.this, "not supported", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };

    //支付宝
    public String alipayAppIdParam = "app_id=" + "YOUR_ALIPAY_APP_ID";
    public String alipayMethodParam = "&method=" + "alipay.trade.app.pay";
    public String alipayCharsetParam = "&utf-8";
    public String alipaySignTypeParam = "&RSA2";

    /**
     * payV2 waits for the Alipay flow to finish, so this Runnable has to run off the main thread,
     * and alipayOrderInfo must hold the order string first. The result map goes to
     * payResultHandler as message 1011 so that it is handled on the main thread.
     */
    public Runnable alipayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask aliPay = new PayTask(BaoMingBuyActivity.this);

            Map<String, String> result = aliPay.payV2(alipayOrderInfo, true);
            Message msg = Message.obtain();
            msg.what = 1011;
            msg.obj = result;
            payResultHandler.sendMessage(msg);

        }
    };

    /**
     * Created during construction with the no-argument Handler constructor, so it uses the looper
     * of the thread building the activity, the main thread. The Alipay result toasts and the
     * success screen start run there.
     */
    @SuppressLint("HandlerLeak")
    public Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1011:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(map);
                    String resultStatus = payResult.resultStatus;
                    Log.e("resultStatus", "resultStatus-------------------" + resultStatus);
                    // Status "9000" opens the success screen with the price, order number,
                    // business id, course id and coupon amount. "8000" only says the result is
                    // still being confirmed, "6001" reports a cancel, and anything else reports a
                    // failure. This screen is not finished on success.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showCenterToast(BaoMingBuyActivity.this, "支付成功");
                        Intent intent = new Intent(BaoMingBuyActivity.this, BaoMingBuySuccessActivity.class);
                        intent.putExtra("jiage", payPrice);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("jg_id", businessId);
                        intent.putExtra("kc_id", courseId);
                        intent.putExtra("couponMoney", couponMoney);
                        startActivity(intent);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommonUtils.showCenterToast(BaoMingBuyActivity.this, "支付结果确认中");
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Log.e("error", "error: ========" + payResult);
                                CommonUtils.showCenterToast(BaoMingBuyActivity.this, "取消支付");
                            } else {
                                Log.e("error", "error: ========" + payResult);
                                CommonUtils.showCenterToast(BaoMingBuyActivity.this, "支付失败");
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 76 with returned data is handled, whatever the result code. An empty
        // note keeps the current text.
        if (requestCode == 76 && data != null) {
            String liuyan = data.getStringExtra("liuyan");
            if (!CommonUtils.isEmpty(liuyan)) {
                baomingZhifuBuyerLiuyan.setText(liuyan);
            }
        }
    }
}
