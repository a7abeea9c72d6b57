/*
 * Shows one course's detail page and owns the state its request callbacks write into. onCreate
 * reads the course id, token and coordinates, falling back to fixed defaults, records a browse and
 * calls loadCourseDetail, whose DetailCallback fills courseDetail and the views and starts
 * loadCoupons and loadComments. onViewClicked routes footer and section clicks; the phone and
 * coupon actions first ask the server whether the token is still valid, otherwise opening
 * LoginActivity. Static helpers take the activity as a parameter so callbacks can rebuild banners,
 * tags and dialogs, and bannerHandler auto-advances the banner until onDestroy clears it.
 */
package com.ralteto.app.activities.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.ShareGridAdapter;
import com.ralteto.app.activities.activity.adapter.infordialog.KCInforPinglunAdapter;
import com.ralteto.app.activities.activity.adapter.infordialog.KeChengDialogAdapter;
import com.ralteto.app.activities.activity.adapter.infordialog.KeChengInforJuanAdapter;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.binding.ImageSliderAdapter;
import app.ui.informetion.CallPhoneClickListener;
import app.ui.informetion.CollectCourseCallback;
import app.ui.informetion.CourseBrowseRecordCallback;
import app.ui.informetion.CourseCommentCallback;
import app.ui.informetion.CourseIndicatorPageListener;
import app.ui.informetion.CourseInfoClickListener;
import app.ui.informetion.CourseCallCancelClickListener;
import app.ui.informetion.CourseCouponCloseClickListener;
import app.ui.informetion.CourseCouponOkClickListener;
import app.ui.informetion.CourseBuyCloseClickListener;
import app.ui.informetion.CourseCommentCloseClickListener;
import app.ui.informetion.CourseOkClickListener;
import app.ui.informetion.CourseRefreshListener;
import app.ui.informetion.CourseScrollChangeListener;
import app.ui.informetion.CourseTabSelectedListener;
import app.ui.informetion.CourseUnfavoriteCallback;
import app.ui.informetion.ShareItemClickListener;
import app.ui.informetion.ShareRecordCallback;
import app.listeners.AppActivityManager;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import util.log.LogUtils;
import app.misc.DialogUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import app.share.media.ImageData;

import okhttp3.Call;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:课程详情活动容器
 */
public class KeChengInformetionActivity extends BaseActivity {
    /**
    * 缓存的课程数据
    */
    public JSONObject courseDetail;
    /**
    * 业务id
    */
    public String businessId;
    /**
    * 日志标签
    */
    public String logTag = "kecheng_infro";
    /**
    * 顶部tab标签名
    */
    public String[] tabTitles = {"课程概况", "课程特色", "授课老师", "课程评价", "课程机构", "课程详情", "购买须知"};
    /**
    * 展开收起使用的字段
    */
    public String gaikuangShortText;

    /**
    * 展开收起使用的字段
    */
    public String teseShortText;
    /**
     * Kept as strings because they come from preferences and go into query strings; DetailCallback
     * parses them with Double.valueOf when the server sends no distance.
     */
    public String latitude;
    public String longitude;
    /**
     * Full feature and overview texts. They start empty so the expand toggles and onCreate can
     * call length() before the detail arrives.
     */
    public String featureText = "";
    public String overviewText = "";
    /**
     * Set in onCreate from the "id" intent extra, with a fixed fallback, before any request uses
     * it.
     */
    public String courseId;
    /**
     * Empty string when no token is stored; the phone and coupon clicks then go straight to
     * LoginActivity without asking the server.
     */
    public String accessToken;
    public String subtitle;
    public String extraText = "";
    public ImageData helper;

    @BindView(R.id.kecheng_informetion_mysv)
    public ScrollView kechengInformetionMyscollview;

    /**
     * Starts fully transparent (alpha 0 in onCreate); its measured height also feeds
     * topSectionHeight.
     */
    @BindView(R.id.kecheng_informetion_header_rltlt)
    public LinearLayout inforHeader;
    /**
     * Measured pixel heights filled by onWindowFocusChanged. Each heightUpTo value is a running
     * total from the top of the banner, so it marks where that section ends.
     */
    public int topSectionHeight;
    public int viewPagerHeight;
    public int cardHeight;
    public int heightUpToCard;
    public int heightUpToGaikuang;
    public int heightUpToTese;
    public int heightUpToTeacher;
    public int heightUpToPingjia;
    public int heightUpToHezuojg;
    public int heightUpToInfor;


    @BindView(R.id.kechegn_informetion_title)
    public TextView kechengInformetionTitle;

    @BindView(R.id.kecheng_informetion_jingxuan)
    public RTextView kechengInformetionJingxuan;

    @BindView(R.id.kecheng_informetion_age)
    public TextView kechengInformetionAge;

    @BindView(R.id.kecheng_informetion_baoming)
    public TextView kechengInformetionBaoming;

    @BindView(R.id.kecheng_informetion_start_and_pingji)
    public TextView kechengInformetionStartAndPl;

    @BindView(R.id.searc_kecheng_biaoqian)
    public LinearLayout searchKechengBiaoqian;

    @BindView(R.id.kecheng_informetion_getjuan)
    public RelativeLayout kechengInformetionGetjuan;

    /**
     * Two coupon slots; loadCoupons shows the first when at least one coupon exists and the second
     * only from two coupons on.
     */
    @BindView(R.id.kecheng_informetion_juan_one)
    public RLinearLayout kechengInformetionJuanOne;
    @BindView(R.id.kecheng_informetion_juan_one_text)
    public TextView kechengInformetionJuanOneText;

    @BindView(R.id.kecheng_informetion_juan_two)
    public RLinearLayout kechengInformetionJuanTwo;
    @BindView(R.id.kecheng_informetion_juan_two_text)
    public TextView kechengInformetionJuanTwoText;

    @BindView(R.id.kecheng_informetion_gaikuang_content)
    public TextView kechengInformetionGaikuangContent;

    @BindView(R.id.kecheng_informetion_tese_content)
    public TextView kechengInformetionTeseContent;

    @BindView(R.id.kecheng_informetion_teacher_headerimage)
    public ShapeImageView kechengInformetionTeacherHeaderimage;

    @BindView(R.id.kecheng_informetion_teacher_name)
    public TextView kechengInformetionTeacherName;

    /**
     * Receives the distance text, "距离您…km" or "距您…m", from DetailCallback.
     */
    @BindView(R.id.kecheng_informetion_teacher_sclool)
    public TextView kechengInformetionTeacherSclool;


    @BindView(R.id.kecheng_informetion_pingjia_header)
    public ShapeImageView kechengInformetionPingjiaHeader;

    @BindView(R.id.kecheng_informetion_pingjia_nick)
    public TextView kechengInformetionPingjiaNick;

    @BindView(R.id.kecheng_informetion_pingjia_start_pl)
    public TextView kechengInformetionPingjiaStartPl;

    @BindView(R.id.kecheng_informetion_pingjia_content)
    public TextView kechengInformetionPingjiaContent;

    @BindView(R.id.kecheng_informetion_pingjia_time)
    public TextView kechengInformetionPingjiaTime;


    @BindView(R.id.kcinfor_teacher_bianqian)
    public LinearLayout informetionTeacherBiaoqian;

    /**
     * Footer distance view, written together with the teacher-row distance text and left unchanged
     * for non-positive distances.
     */
    @BindView(R.id.informetion_foot_location_km)
    public TextView informetionFootLocationKm;

    /**
     * Pager and dot row are rebuilt together by showBanner, one dot per image, and paged by
     * bannerHandler.
     */
    @BindView(R.id.kecheng_informetion_viewpager)
    public ViewPager kechengInformetionViewpager;

    @BindView(R.id.kecheng_informetion_yuandian)
    public LinearLayout kechengInformetionYuandian;

    @BindView(R.id.kecheng_informetion_card)
    public RLinearLayout kechengInformetionCard;


    @BindView(R.id.kecheng_informetion_gaikuang)
    public LinearLayout kechengInformetionGaikuang;

    @BindView(R.id.kecheng_informetion_tese)
    public LinearLayout kechengInformetionTese;

    @BindView(R.id.kecheng_informetion_teacher)
    public LinearLayout kechengInformetionTeacher;

    @BindView(R.id.kecheng_informetion_pingjia)
    public LinearLayout kechengInformetionPingjia;

    @BindView(R.id.kecheng_informetion_hezuojg)
    public LinearLayout kechengInformetionHezuojg;

    @BindView(R.id.kecheng_informetion_infor)
    public LinearLayout kechengInformetionInfor;

    @BindView(R.id.kecheng_informetion_hezuojg_name)
    public TextView kechengInformetionHezuojgName;

    @BindView(R.id.kecheng_informetion_jigou_biaoqian)
    public LinearLayout kechengInformetionJigouBiaoqian;


    @BindView(R.id.kecheng_informetion_infor_content)
    public TextView kechengInformetionInforContent;


    /**
     * Tabs are added in tabTitles order in onCreate, one per title, and CourseTabSelectedListener
     * receives selections.
     */
    @BindView(R.id.kecheng_informetion_tab)
    public XTabLayout kechengInformetionTab;


    @BindView(R.id.kecheng_informetion_buy_time)
    public TextView kechengInformetionBuyTime;
    @BindView(R.id.kecheng_informetion_buy_person)
    public TextView kechengInformetionBuyPerson;


    /**
     * Opens the comment dialog through onViewClicked, which fills it from the comments list.
     */
    @BindView(R.id.kecheng_informetion_pingjia_more)
    public RTextView kechengInformetionPingjiaMore;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share dispatcher so share flows started from the share
        // dialog receive their outcome.
        app.share.ShareDispatcher.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * ButterKnife sends all eleven listed view ids to this one method, which switches on the
     * clicked id.
     */
    @OnClick({R.id.kecheng_informetion_header, R.id.informetion_foot_phone, R.id.informetion_foot_location,
            R.id.informetion_foot_kecheng, R.id.informetion_foot_share, R.id.kecheng_informetion_getjuan,
            R.id.kecheng_informetion_gaikuang_more, R.id.kecheng_informetion_tese_more,
            R.id.kecheng_informetion_buy_more, R.id.kecheng_informetion_pingjia_more,
            R.id.kecheng_informetion_infor_all})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.kecheng_informetion_header:
                //关闭当前页面
                finish();
                break;
            case R.id.informetion_foot_phone:
                //拨打电话
                if (!CommonUtils.isEmpty(accessToken)) {
                    // With a stored token the server is asked whether it is still valid: data true
                    // opens the call dialog, false or a transport error opens LoginActivity, and
                    // any non-200 code only shows the message.
                    StringCallback callback = new StringCallback() {
                        @Override
                        public void onResponse(String jsonString, int id) {
                            LogUtils.log("判断是否登录成功=", jsonString, "login");
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                String code = jsonObject.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    //请求成功，判断登录状态
                                    boolean judge = jsonObject.optBoolean("data");
                                    if (judge) {
                                        showCallDialog(KeChengInformetionActivity.this);
                                    } else {
                                        // pendingLoginCode is set to 10 on every path from this
                                        // page that opens the login screen.
                                        AppActivityManager.pendingLoginCode = 10;
                                        //去登录
                                        Intent intent = new Intent(KeChengInformetionActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    String message = jsonObject.optString("message");
                                    CommonUtils.showCenterToast(KeChengInformetionActivity.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Intent intent = new Intent(KeChengInformetionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    };
                    // postWithToken sends the login check; the callback above runs when it
                    // completes, so the call dialog appears only after that round trip.
                    CommonUtils.postWithToken(this, callback);
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.informetion_foot_location:
                //定位地址
                intent = new Intent(this, InformetionLocationActivity.class);
                // Extras are added only once the detail has loaded; before that the location
                // screen opens with none. The logo extra is the raw introducePictures value, which
                // may hold several comma-separated URLs.
                if (courseDetail != null) {
                    String name = courseDetail.optString("name");
                    String lat = courseDetail.optString("businessLat");
                    String lng = courseDetail.optString("businessLng");
                    String address = courseDetail.optString("businessAddress");
                    String logo = courseDetail.optString("introducePictures");
                    intent.putExtra("logo", logo);
                    intent.putExtra("name", name);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("address", address);
                }
                startActivity(intent);
                break;
            case R.id.informetion_foot_kecheng:
                //加载课程套餐的数据
                View contentView1 = View.inflate(this, R.layout.dialog_informetion_taocan, null);
                ImageView dialogJuanClose = contentView1.findViewById(R.id.dialog_informetion_taocan_close);
                ListView dialogJuanMyList = contentView1.findViewById(R.id.dialog_informetion_taocan_mylist);
                // The package dialog is shown even when courseSetMeals is missing or empty; its
                // list then has no adapter.
                if (courseDetail != null) {
                    //套餐信息列表courseSetMeals
                    JSONArray jsonArray = courseDetail.optJSONArray("courseSetMeals");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        dialogJuanMyList.setAdapter(new KeChengDialogAdapter(this, jsonArray));
                    }
                }
                dialogJuanClose.setOnClickListener(new CourseOkClickListener(this));
                DialogUtils.showDialog(this, contentView1);
                break;
            case R.id.informetion_foot_share:
                //分享课程
                if (!CommonUtils.isEmpty(courseId)) {
                    //添加分享记录
                    String shareUrl = AppConfig.getInstance().shareRecordUrl + "id=" + courseId;
                    // The share record request goes out before the dialog opens and its result
                    // goes to ShareRecordCallback; the dialog is shown whether or not courseId is
                    // set.
                    com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(shareUrl, null, null, null, 0);
                    RequestCall httpExecutor = new RequestCall(requestParams);
                    httpExecutor.execute(new ShareRecordCallback(this));
                }

                View contentView = View.inflate(this, R.layout.dialog_share, null);
                GridView shareGV = contentView.findViewById(R.id.dialog_share_grid);
                TextView dialog_share_cencel = contentView.findViewById(R.id.dialog_share_cencel);
                //设置适配器
                shareGV.setAdapter(new ShareGridAdapter(this));
                shareGV.setOnItemClickListener(new ShareItemClickListener(this));
                dialog_share_cencel.setOnClickListener(new CourseInfoClickListener(this));
                DialogUtils.showDialog(this, contentView);
                break;
            case R.id.kecheng_informetion_getjuan:
                // Same login check as the phone button; a valid token opens the coupon dialog with
                // whatever coupons loadCoupons has collected so far.
                if (!CommonUtils.isEmpty(accessToken)) {
                    StringCallback callback = new StringCallback() {
                        @Override
                        public void onResponse(String jsonString, int id) {
                            LogUtils.log("判断是否登录成功=", jsonString, "login");
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                String code = jsonObject.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    //请求成功，判断登录状态
                                    boolean judge = jsonObject.optBoolean("data");
                                    if (judge) {
                                        //如果有优惠券
                                        if (coupons != null) {
                                            showCouponDialog(KeChengInformetionActivity.this);
                                        }
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        //去登录
                                        Intent intent = new Intent(KeChengInformetionActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    String message = jsonObject.optString("message");
                                    CommonUtils.showCenterToast(KeChengInformetionActivity.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Intent intent = new Intent(KeChengInformetionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    };
                    CommonUtils.postWithToken(this, callback);
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.kecheng_informetion_gaikuang_more:
                //课程概况的展开收起
                if (overviewText.length() >= 150) {
                    // The short text is recomputed from overviewText on every click. The flag
                    // starts false, so the first click expands to the full text and the next
                    // collapses to 150 characters plus "...", e.g. a 400-character overview
                    // alternates between 400 and 153 characters. A text under 150 characters still
                    // gets "..." when collapsed.
                    gaikuangShortText = overviewText.substring(0, 150);
                } else {
                    gaikuangShortText = overviewText;
                }
                if (!flagGaikuangIsLoadmore) {
                    kechengInformetionGaikuangContent.setText(overviewText);
                    flagGaikuangIsLoadmore = true;
                } else {
                    kechengInformetionGaikuangContent.setText(gaikuangShortText + "...");
                    flagGaikuangIsLoadmore = false;
                }
                break;
            case R.id.kecheng_informetion_tese_more:
                // Same expand/collapse cycle as the overview, driven by featureText and
                // flagTeseIsLoadmore.
                if (featureText.length() >= 150) {
                    teseShortText = featureText.substring(0, 150);
                } else {
                    teseShortText = featureText;
                }

                if (!flagTeseIsLoadmore) {
                    kechengInformetionTeseContent.setText(featureText);
                    flagTeseIsLoadmore = true;
                } else {
                    kechengInformetionTeseContent.setText(teseShortText + "...");
                    flagTeseIsLoadmore = false;
                }
                break;
            case R.id.kecheng_informetion_buy_more:
                //购买须知
                if (courseDetail != null) {
                    // The purchase-notes dialog opens only after the detail has loaded; each of
                    // the four protocol fields replaces its layout text only when non-empty.
                    View contentView3 = View.inflate(this, R.layout.dialog_informetion_buy, null);
                    ImageView dialogBuyClose = contentView3.findViewById(R.id.dialog_informetion_buy_close);
                    TextView dialogLong = contentView3.findViewById(R.id.dialog_kecheng_informetion_buy_long);
                    TextView dialogTime = contentView3.findViewById(R.id.dialog_kecheng_informetion_buy_time);
                    TextView dialogPerson = contentView3.findViewById(R.id.dialog_kecheng_informetion_buy_person);
                    TextView dialogFuwu = contentView3.findViewById(R.id.dialog_kecheng_informetion_buy_fuwu);
                    TextView dialogTishi = contentView3.findViewById(R.id.dialog_kecheng_informetion_buy_tishi);
                    //加载购买协议信息
                    JSONObject agree = courseDetail.optJSONObject("courseProtocolTemplate");
                    if (agree != null) {
                        //schooltime
                        String schooltime = agree.optString("schooltime");
                        if (!CommonUtils.isEmpty(schooltime)) {
                            dialogTime.setText(schooltime);
                        }
                        //userCount
                        String userCount = agree.optString("userCount");
                        if (!CommonUtils.isEmpty(userCount)) {
                            dialogPerson.setText(userCount);
                        }
                        //services
                        String services = agree.optString("services");
                        if (!CommonUtils.isEmpty(services)) {
                            dialogFuwu.setText(services);
                        }
                        //tips
                        String tips = agree.optString("tips");
                        if (!CommonUtils.isEmpty(tips)) {
                            dialogTishi.setText(tips);
                        }
                    }
                    dialogBuyClose.setOnClickListener(new CourseBuyCloseClickListener(this));
                    DialogUtils.showDialog(this, contentView3);
                }
                break;
            case R.id.kecheng_informetion_pingjia_more:
                //更多评价
                View contentView2 = View.inflate(this, R.layout.dialog_informetion_pinglun, null);
                ImageView dialogPinglunClose = contentView2.findViewById(R.id.dialog_informetion_pinglun_close);
                // commentListView is assigned here and nowhere else in this class, so
                // refreshHandler can end a refresh only once this dialog has been opened.
                commentListView = contentView2.findViewById(R.id.dialog_informetion_pinglun_mylist);
                TextView dialogPinglunNum = contentView2.findViewById(R.id.dialog_informetion_pinglun_num);
                dialogPinglunClose.setOnClickListener(new CourseCommentCloseClickListener(this));
                // The score shown comes from the first comment's score field: with three comments
                // whose first has "4.5" the header reads "4.5 · 3条评论"; with no comments it reads
                // "0.0 · 0条评论" and the list gets no adapter.
                String score = "0.0";
                if (comments != null && comments.size() > 0) {
                    JSONObject jsonObject = comments.get(0);
                    if (jsonObject != null) {
                        //当前平均分
                        score = jsonObject.optString("score");
                        if (CommonUtils.isEmpty(score)) {
                            score = "0.0";
                        }
                    }
                    //添加适配器的数据
                    KCInforPinglunAdapter kcInforPinglunAdapter = new KCInforPinglunAdapter(this, comments);
                    commentListView.setAdapter(kcInforPinglunAdapter);
                    // BOTH enables pull gestures at the top and bottom of the list, handled by
                    // CourseRefreshListener.
                    commentListView.setMode(PullToRefreshBase.Mode.BOTH);
                    commentListView.setOnRefreshListener(new CourseRefreshListener(this));
                }
                String dialogpinglun = score + " · " + comments.size() + "条评论";

                dialogPinglunNum.setText(dialogpinglun);
                DialogUtils.showDialog(this, contentView2);
                break;

            case R.id.kecheng_informetion_infor_all:
                //点击查看所有的详情
                if (courseDetail != null) {
                    // The raw HTML string is passed on, so the receiving screen renders it itself.
                    String details = courseDetail.optString("details");
                    Intent inforIntent = new Intent(this, KCInforInInformationActivity.class);
                    inforIntent.putExtra("title", "课程详情");
                    inforIntent.putExtra("details", details);
                    startActivity(inforIntent);
                }

                break;

        }
    }

    /**
     * 查看优惠券明细
     */
    public static void showCouponDialog(KeChengInformetionActivity activity) {
        //优惠券
        View contentView1 = View.inflate(activity, R.layout.dialog_informetion_youhuijuan, null);
        ImageView dialogJuanClose = contentView1.findViewById(R.id.dialog_informetion_youhuijuan_close);
        ListView dialogJuanMyList = contentView1.findViewById(R.id.dialog_informetion_youhuijuan_mylist);
        TextView dialogJuanSure = contentView1.findViewById(R.id.dialog_informetion_youhuijuan_sure);
        dialogJuanClose.setOnClickListener(new CourseCouponCloseClickListener(activity));
        dialogJuanSure.setOnClickListener(new CourseCouponOkClickListener(activity));
        // The adapter gets the live coupons list and courseId, so the dialog reflects every record
        // loadCoupons has appended up to now.
        KeChengInforJuanAdapter youhuiJuanAdapter = new KeChengInforJuanAdapter(activity, activity.coupons, activity.courseId);
        dialogJuanMyList.setAdapter(youhuiJuanAdapter);
        DialogUtils.showDialog(activity, contentView1);
    }

    /**
     * Shows the dialer dialog only when CALL_PHONE is already granted; otherwise it requests the
     * permission with request code 0x10 and returns without a dialog. Without a businessPhone the
     * call button keeps its layout text and gets no listener.
     */
    public static void showCallDialog(KeChengInformetionActivity activity) {

        //检查是否开启了拨打电话权限
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, activity.callPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            //如果没有权限则去获取权限
            androidx.core.app.ActivityCompat.requestPermissions(activity, activity.callPermissions, 0x10);
        } else {
            //说明开启了权限
            View contentView = View.inflate(activity, R.layout.open_call_phone, null);
            RTextView open_call_phone_hujiao = contentView.findViewById(R.id.open_call_phone_hujiao);
            RTextView open_call_phone_cencel = contentView.findViewById(R.id.open_call_phone_cencel);
            if (activity.courseDetail != null) {
                String businessPhone = activity.courseDetail.optString("businessPhone");
                if (!CommonUtils.isEmpty(businessPhone)) {
                    open_call_phone_hujiao.setText("呼叫 " + businessPhone);
                    open_call_phone_hujiao.setOnClickListener(new CallPhoneClickListener(activity, businessPhone));
                }
            }
            open_call_phone_cencel.setOnClickListener(new CourseCallCancelClickListener(activity));
            DialogUtils.showDialog(activity, contentView);
        }

    }

    /**
     * Clears the organisation label row and inflates one tag per string, hiding the divider only
     * on the last, e.g. three labels give dividers after the first two. Calling it again replaces
     * the row rather than appending.
     */
    public static void showOrgTags(KeChengInformetionActivity activity, String[] str_array) {
        activity.kechengInformetionJigouBiaoqian.removeAllViews();
        //遍历添加数据
        for (int i = 0; i < str_array.length; i++) {
            View contentView = View.inflate(activity, R.layout.item_kcinfor_teacher_bianqian, null);
            TextView itemTeacherTagName = contentView.findViewById(R.id.kecheng_informetion_teacher_teachage);
            View view = contentView.findViewById(R.id.kecheng_informetion_teacher_view);
            itemTeacherTagName.setText(str_array[i]);
            //最后一个标签不显示分割线
            if (i == (str_array.length - 1)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            //添加到外层父容器
            activity.kechengInformetionJigouBiaoqian.addView(contentView);
        }
    }

    /**
     * Same layout and divider rule as showOrgTags, applied to the teacher tag row.
     */
    public static void showTeacherTags(KeChengInformetionActivity activity, String[] str_array) {
        activity.informetionTeacherBiaoqian.removeAllViews();
        //遍历添加数据
        for (int i = 0; i < str_array.length; i++) {
            View contentView = View.inflate(activity, R.layout.item_kcinfor_teacher_bianqian, null);
            TextView itemTeacherTagName = contentView.findViewById(R.id.kecheng_informetion_teacher_teachage);
            View view = contentView.findViewById(R.id.kecheng_informetion_teacher_view);
            itemTeacherTagName.setText(str_array[i]);
            //最后一个标签不显示分割线
            if (i == (str_array.length - 1)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            //添加到外层父容器
            activity.informetionTeacherBiaoqian.addView(contentView);
        }
    }

    /**
     * Rebuilds the course tag row with one item per string and no dividers; an empty element, as
     * from "a,,b", still produces an empty tag.
     */
    public static void showTags(KeChengInformetionActivity activity, String[] str_array) {
        activity.searchKechengBiaoqian.removeAllViews();
        //遍历添加数据
        for (int i = 0; i < str_array.length; i++) {
            View contentView = View.inflate(activity, R.layout.item_search_kecheng_biaoqian, null);
            RTextView biaoqianname = contentView.findViewById(R.id.item__biaoqian_text);
            biaoqianname.setText(str_array[i]);
            activity.searchKechengBiaoqian.addView(contentView);
        }
    }

    /**
     * Creates the lists and the permission array before onCreate runs, so code that reads
     * dotViews, comments, coupons or callPermissions never sees null.
     */
    public KeChengInformetionActivity() {
        new ArrayList<>();
        featureText = "";
        overviewText = "";
        dotViews = new ArrayList<>();
        comments = new ArrayList<>();
        coupons = new ArrayList<>();
        extraText = "";
        new LevelListDrawable();
        callPermissions = new String[]{Manifest.permission.CALL_PHONE};
    }

    /**
     * 展示图片轮播
     */
    public static void showBanner(KeChengInformetionActivity activity, String[] logos) {

        // Clearing the list and the container first keeps dotViews and the visible dots in step
        // with the new image list.
        activity.dotViews.clear();
        activity.kechengInformetionYuandian.removeAllViews();


        //添加圆点的数据
        for (int i = 0; i < logos.length; i++) {
            ImageView imageView = new ImageView(activity);
            if (i == 0) {
                imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.yuandian_select));
            } else {
                imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.yuandian_normal));
            }
            activity.dotViews.add(imageView);

            // LayoutParams take raw pixels, so each dot is 20 px square with 10 px on each side on
            // every screen density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.setMargins(10, 0, 10, 0);
            activity.kechengInformetionYuandian.addView(imageView, lp);
        }

        //设置适配器，然后添加圆点的操作
        ImageSliderAdapter viewPagerAdapter = new ImageSliderAdapter(activity, logos);
        activity.kechengInformetionViewpager.setAdapter(viewPagerAdapter);
        activity.kechengInformetionViewpager.addOnPageChangeListener(new CourseIndicatorPageListener(activity));
        activity.kechengInformetionViewpager.setCurrentItem(0);
        // Starts the auto-advance chain with what 0; after 3000 ms bannerHandler moves to index 1
        // and keeps scheduling itself.
        activity.bannerHandler.sendEmptyMessageDelayed(0, 3000);

    }

    /**
     * Expanded state of the overview and feature texts; false means collapsed, which matches how
     * DetailCallback first fills the views.
     */
    public boolean flagGaikuangIsLoadmore;
    public boolean flagTeseIsLoadmore;

    /**
     * 轮播指示圆点
     */
    public ArrayList<ImageView> dotViews;

    /**
     * 评论数据
     */
    public ArrayList<JSONObject> comments;

    /**
     * 优惠券数据
     */
    public ArrayList<JSONObject> coupons;
    /**
     * Holds only CALL_PHONE; showCallDialog checks its first entry and requests the whole array.
     */
    public String[] callPermissions;

    /**
     * Recomputed on every focus gain and loss; each total adds one section to the previous one,
     * e.g. banner 600, card 300 and overview 400 give heightUpToCard 900 and heightUpToGaikuang
     * 1300. topSectionHeight adds 80 to the header and organisation-label heights. Heights are
     * only remeasured here, so later content changes count from the next focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        int inforH = inforHeader.getMeasuredHeight();
        topSectionHeight = inforH + kechengInformetionJigouBiaoqian.getMeasuredHeight() + 80;
        viewPagerHeight = kechengInformetionViewpager.getMeasuredHeight();

        cardHeight = kechengInformetionCard.getMeasuredHeight();
        heightUpToCard = viewPagerHeight + cardHeight;

        int gaikuangHeight = kechengInformetionGaikuang.getMeasuredHeight();
        heightUpToGaikuang = heightUpToCard + gaikuangHeight;

        int teseHeight = kechengInformetionTese.getMeasuredHeight();
        heightUpToTese = heightUpToGaikuang + teseHeight;

        int teacherHeight = kechengInformetionTeacher.getMeasuredHeight();
        heightUpToTeacher = heightUpToTese + teacherHeight;

        int pingjiaHeight = kechengInformetionPingjia.getMeasuredHeight();
        heightUpToPingjia = heightUpToTeacher + pingjiaHeight;

        int hezuojgHeight = kechengInformetionHezuojg.getMeasuredHeight();
        heightUpToHezuojg = heightUpToPingjia + hezuojgHeight;

        int inforHeight = kechengInformetionInfor.getMeasuredHeight();
        heightUpToInfor = heightUpToHezuojg + inforHeight;

    }

    /**
     * 获取课程优惠券
     */
    public void loadCoupons() {
        // Requests page couponPage with 10 records for the current businessId and courseId;
        // DetailCallback calls this only after setting businessId and clearing coupons.
        String HttpUrl = AppConfig.getInstance().couponListUrl + "businessId=" + businessId + "&courseId=" + courseId + "&currentPage=" + couponPage + "&pageSize=10";
        Log.e("infor", "获取课程优惠卷接口==" + AppConfig.getInstance().couponListUrl + "businessId=" + businessId + "&courseId=" + courseId + "&currentPage=" + couponPage + "&pageSize=10");
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(HttpUrl, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(requestParams);
        httpExecutor.execute(new StringCallback() {
            @Override
            public void onResponse(String result, int id) {
                LogUtils.log("获取优惠券成功=", result, "infor");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        //请求成功
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            JSONArray jsonArray = dataObject.optJSONArray("records");
                            if (jsonArray != null && jsonArray.length() > 0) {

                                // Records are appended to coupons, never replacing earlier ones;
                                // null entries from opt are skipped.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = (JSONObject) jsonArray.opt(i);
                                    if (jsonObject1 != null) {
                                        coupons.add(jsonObject1);
                                    }
                                }
                            }
                            // Visibility follows the whole list, not just this page. The second
                            // slot appears only from two coupons, so one coupon fills only slot
                            // one and an empty list hides the coupon row.
                            if (coupons != null && coupons.size() > 0) {
                                kechengInformetionGetjuan.setVisibility(View.VISIBLE);

                                if (coupons.size() >= 1) {
                                    kechengInformetionJuanOne.setVisibility(View.VISIBLE);
                                    JSONObject jsonObject2 = coupons.get(0);
                                    if (jsonObject2 != null) {
                                        String couponName = jsonObject2.optString("couponName");
                                        if (!CommonUtils.isEmpty(couponName)) {
                                            kechengInformetionJuanOneText.setText(couponName);
                                        }
                                    }
                                }
                                if (coupons.size() >= 2) {
                                    kechengInformetionJuanTwo.setVisibility(View.VISIBLE);
                                    JSONObject jsonObject2 = coupons.get(1);
                                    if (jsonObject2 != null) {
                                        String couponName = jsonObject2.optString("couponName");
                                        if (!CommonUtils.isEmpty(couponName)) {
                                            kechengInformetionJuanTwoText.setText(couponName);
                                        }
                                    }
                                }
                            } else {
                                kechengInformetionGetjuan.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        // A non-200 code shows the server message and leaves the coupon row as it
                        // was.
                        String message = jsonObject.optString("message");
                        CommonUtils.showCenterToast(KeChengInformetionActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; coupons and the coupon row keep their current state.
                Log.e("infor", "获取优惠券失败");
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ButterKnife.bind must run before any bound view is touched below.
        setContentView(R.layout.activity_informetion);
        //绑定控件
        ButterKnife.bind(this);
        //设置全屏
        StatusBarUtils.setFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);

        // When setDarkStatusBar returns false the status bar gets the bar_back colour instead.
        boolean darkmode = StatusBarUtils.setDarkStatusBar(this, true);
        if (!darkmode) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.bar_back));
        }

        setHeaderState(200);
        header_moddle_title.setText("课程详情");
        //加载头部的标题和点击事件
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //加载顶部的tab
        for (int i = 0; i < tabTitles.length; i++) {
            kechengInformetionTab.addTab(kechengInformetionTab.newTab().setText(tabTitles[i]));
        }
        //获取课程id
        courseId = getIntent().getStringExtra("id");
        //加载用户的token
        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");
        //获取经纬度数据
        latitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLatitude, "");
        longitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLongitude, "");

        // Empty coordinates fall back to fixed values so the detail query string and the
        // Double.valueOf parses in DetailCallback get a value.
        if (CommonUtils.isEmpty(latitude)) {
            latitude = "22.80536";
        }
        if (CommonUtils.isEmpty(longitude)) {
            longitude = "113.29321";
        }

        // A missing id falls back to a fixed course id, so every request below carries an id.
        if (CommonUtils.isEmpty(courseId)) {
            courseId = "1269810503286091778";
        }

        //添加课程的浏览记录
        String shareUrl = AppConfig.getInstance().browseRecordUrl + "id=" + courseId;
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(shareUrl, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(requestParams);
        // The browse record is sent before the detail request; its result goes to
        // CourseBrowseRecordCallback.
        httpExecutor.execute(new CourseBrowseRecordCallback(this));

        //进入加载当前页面的数据
        loadCourseDetail();

        //选中课程的监听事件
        kechengInformetionTab.addOnTabSelectedListener(new CourseTabSelectedListener(this));

        //监听滚动
        kechengInformetionMyscollview.setOnScrollChangeListener(new CourseScrollChangeListener(this));

        // The header starts invisible; its alpha is changed only outside this method.
        inforHeader.setAlpha(0);

        //课程特色
        if (featureText.length() >= 150) {
            // Fills the feature view from the current featureText, which starts as an empty
            // string, so until DetailCallback writes a non-empty feature the view can show just
            // "...".
            teseShortText = featureText.substring(0, 150);
        } else {
            teseShortText = featureText;
        }
        kechengInformetionTeseContent.setText(teseShortText + "...");

    }


    /**
     * msg.what carries the index just shown; each message moves the pager one page on and posts
     * the next index after 3000 ms, e.g. 0 moves to page 1, then 1 moves to page 2. The chain runs
     * until onDestroy removes all messages.
     */
    @SuppressLint("HandlerLeak")
    public Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int curIndex = msg.what + 1;
            kechengInformetionViewpager.setCurrentItem(curIndex);
            bannerHandler.sendEmptyMessageDelayed(curIndex, 3000);
        }
    };

    @Override
    public void onDestroy() {
        // Removing every pending message stops the banner chain, so no delayed message reaches the
        // pager after the activity is destroyed.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Builds the detail URL from courseId and the stored coordinates and sends the token as the
     * x-access-token header; onCreate sets all four before calling this. DetailCallback handles
     * the reply and writes back into this activity.
     */
    public final void loadCourseDetail() {
        String HttpUrl = AppConfig.getInstance().courseDetailUrl;
        Log.e("infor", "获取课程的接口==" + AppConfig.getInstance().courseDetailUrl + "id=1269810503286091778&lng=&lat=");
        com.zhy.http.okhttp.builder.GetBuilder requestBuilder = new com.zhy.http.okhttp.builder.GetBuilder();
        requestBuilder.addHeader("x-access-token", accessToken);
        HttpUrl += "id=" + courseId + "&lng=" + longitude + "&lat=" + latitude;
        requestBuilder.url = HttpUrl;
        requestBuilder.build().execute(new DetailCallback(this));
    }


    /**
     * Only what 1 is handled: it ends the pull-to-refresh state of commentListView, which is
     * non-null only once the comment dialog has been opened.
     */
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //结束刷新状态
                commentListView.onRefreshComplete();
            }
        }
    };
    /**
     * Page counters start at 1 and go into the comment and coupon URLs as currentPage.
     */
    public int commentPage = 1;
    public int couponPage = 1;
    public int pendingCount = 0;

    public boolean hasLoaded = false;
    public PullToRefreshListView commentListView;


    /**
     * Requests page commentPage of 10 comments for courseId; CourseCommentCallback handles the
     * result.
     */
    public static void loadComments(KeChengInformetionActivity activity) {
        String HttpUrl = AppConfig.getInstance().commentListUrl + "currentPage=" + activity.commentPage + "&pageSize=10" + "&id=" + activity.courseId;
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(HttpUrl, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(requestParams);
        httpExecutor.execute(new CourseCommentCallback(activity));
    }


    /**
     * Favourite button views; DetailCallback sets the icon and count text and attaches
     * CourseFavoriteClickListener to the container.
     */
    @BindView(R.id.informetion_foot_save_image)
    public ImageView informetionFootSaveImage;
    @BindView(R.id.informetion_foot_save_text)
    public TextView informetionFootSaveText;
    @BindView(R.id.informetion_foot_save)
    public LinearLayout informetionFootSave;

    /**
     * Same endpoint as likeCourse with isLike=false and the activity's token as the x-access-token
     * header; CourseUnfavoriteCallback handles the reply.
     */
    public static void unlikeCourse(KeChengInformetionActivity activity, final String courseId) {
        String HttpUrl = AppConfig.getInstance().collectCourseUrl + "courseId=" + courseId + "&isLike=false";
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(HttpUrl, null, null, java.util.Collections.singletonMap("x-access-token", activity.accessToken), 0);
        RequestCall httpExecutor = new RequestCall(requestParams);
        httpExecutor.execute(new CourseUnfavoriteCallback(activity));
    }


    /**
     * Sends isLike=true for the given course with the activity's token; CollectCourseCallback
     * handles the reply.
     */
    public static void likeCourse(KeChengInformetionActivity activity, final String courseId) {
        String HttpUrl = AppConfig.getInstance().collectCourseUrl + "courseId=" + courseId + "&isLike=true";
        com.zhy.http.okhttp.request.GetRequest requestParams = new com.zhy.http.okhttp.request.GetRequest(HttpUrl, null, null, java.util.Collections.singletonMap("x-access-token", activity.accessToken), 0);
        RequestCall httpExecutor = new RequestCall(requestParams);
        httpExecutor.execute(new CollectCourseCallback(activity));


    }
}
