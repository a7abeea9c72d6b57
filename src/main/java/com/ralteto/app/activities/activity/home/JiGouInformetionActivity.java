/*
 * Shows the detail page of one institution whose id arrives as the "id" intent extra. onCreate
 * reads the stored user id, location and token, and loadDetail then fetches the detail JSON. That
 * JSON fills the banner, card, labels, address, distance, intro and favorite state, and the
 * callback then chains loadCoupons and loadCourses. onViewClicked routes every button tap; the
 * coupon, phone and favorite buttons first confirm the login through CommonUtils.postWithToken.
 * detailJson, courseList, couponList, collectionId and serverPhone are shared between the network
 * callbacks and the click handlers, so most buttons only act fully once the detail request has
 * answered. A Handler advances the banner ViewPager every 3000 ms until onDestroy clears its
 * queue.
 */
package com.ralteto.app.activities.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.JGInforKeChengAdapter;
import com.ralteto.app.activities.activity.adapter.JGInforServiceAdapter;
import com.ralteto.app.activities.activity.adapter.ShareGridAdapter;
import com.ralteto.app.activities.activity.adapter.infordialog.JiGouInforJuanAdapter;
import com.ralteto.app.activities.activity.adapter.jigou.JGInforAroundAdapter;
import com.ralteto.app.activities.activity.adapter.jigou.JGInforJiChuAdapter;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.tools.AntoLineUtil;
import com.ralteto.app.activities.tools.MyGridView;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.misc.DialogUtils;
import app.binding.ImageSliderAdapter;
import app.ui.informetion.JiGouInformetionPageChangeListener;
import app.ui.informetion.JiGouTabListener;
import app.ui.informetion.JiGouScrollListener;
import app.ui.informetion.JiGouShareItemClickListener;
import app.ui.informetion.JiGouOkClickListener;
import app.ui.informetion.JiGouUnfavoriteCallback;
import app.ui.informetion.JiGouFavoriteCallback;
import app.ui.informetion.JiGouCallClickListener;
import app.ui.informetion.JiGouCloseClickListener;
import app.ui.informetion.JiGouContactClickListener;
import app.ui.informetion.JiGouBrowseRecordCallback;
import app.data.model.Credentials;
import app.listeners.AppActivityManager;
import app.listeners.CommonUtils;
import app.listeners.HtmlImageGetter;
import app.listeners.AppConfig;
import app.listeners.statusbar.StatusBarUtils;
import app.listeners.AppPreferences;

import okhttp3.Call;
import okhttp3.MediaType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that keeps all page state in public fields; the static helpers further down take the
 * activity as their argument and read or replace those same fields instead of holding state of
 * their own.
 */
public class JiGouInformetionActivity extends BaseActivity {

    /**
     * Every view field below is assigned by ButterKnife.bind in onCreate and stays null until that
     * call returns, so nothing may touch these views before binding.
     */
    @BindView(R.id.jigou_informetion_viewpager)
    public ViewPager jigouInformetionViewpager;
    @BindView(R.id.jigou_informetion_logo)
    public ImageView jigouInformetionLogo;
    @BindView(R.id.jigou_informetion_start)
    public TextView jigouInformetionStart;
    @BindView(R.id.jigou_informetion_jiaoyu)
    public TextView jigouInformetionJiaoyu;
    @BindView(R.id.jigou_informetion_cardLine)
    public View jigouInformetionCardLine;
    @BindView(R.id.jigou_informetion_title)
    public TextView jigouInformetionTitle;
    @BindView(R.id.jigou_informetion_renzheng)
    public ImageView jigouInformetionRenzheng;
    @BindView(R.id.jigou_informetion_star)
    public TextView jigouInformetionStar;
    /**
     * Container for the label chips; setupLabels empties it and inflates one chip per entry of
     * backstageLabels, and loadDetail hides it when that array is missing or empty.
     */
    @BindView(R.id.jigou_informetion_biaoqian)
    public AntoLineUtil jigouInformetionBiaoqian;
    /**
     * Coupon strip; loadCoupons makes it visible only when couponList holds at least one coupon,
     * and tapping it goes through the login check in onViewClicked.
     */
    @BindView(R.id.jigou_informetion_getjuan)
    public RelativeLayout jigouInformetionGetjuan;
    @BindView(R.id.jigou_informetion_juan_one)
    public RLinearLayout jigouInforJuanOne;
    @BindView(R.id.jigouInformetion_one_text)
    public TextView jjigouInformetionOneText;
    @BindView(R.id.jigou_informetion_juan_two)
    public RLinearLayout jigouInformetionJuanTwo;
    @BindView(R.id.jigouInformetion_two_text)
    public TextView jigouInformetionTwoText;
    @BindView(R.id.jigou_informetion_location)
    public TextView jigouInformetionAddress;
    @BindView(R.id.jigou_informetion_km)
    public TextView jigouInformetionKm;
    /**
     * Tab bar that receives one tab per entry of tabTitles in onCreate, in array order, and gets a
     * JiGouTabListener built with this activity.
     */
    @BindView(R.id.jigou_infor_tab)
    public XTabLayout jjigouInformetionTab;
    @BindView(R.id.jigou_informetion_changgui)
    public TextView jigouInformetionChanggui;
    @BindView(R.id.jigou_informetion_tiyan)
    public TextView jigouInformetionTiyan;
    @BindView(R.id.jigou_informetion_jieshao_content)
    public TextView jigouInformetionJieshaoContent;
    @BindView(R.id.jigou_informetion_kecheng)
    public LinearLayout jigouInformetionKecheng;
    /**
     * List of courses whose adapter is created or updated only through refreshCourseList, so the
     * visible row count always comes from that method.
     */
    @BindView(R.id.jigou_informetion_kcmylist)
    public MyListView jigouInformetionKcmylist;
    /**
     * Toggle under the course list; its text is set in loadCourses to the number of loaded
     * courses, and taps flip courseExpanded in onViewClicked.
     */
    @BindView(R.id.jigou_informetion_kc_more)
    public RTextView jigouInformetionKcMore;
    /**
     * Grid fed by setupServices with at most three items taken from the front of backstageLabels.
     */
    @BindView(R.id.jigou_informetion_service_mygrid)
    public MyGridView jigouInformetionServiceMygrid;
    /**
     * Holder for the experience rows; onCreate clears it and adds four rows inflated from
     * item_jigou_infor_tiyan.
     */
    @BindView(R.id.jigou_informetion_liner)
    public LinearLayout jigouInformetionLiner;
    @BindView(R.id.jigou_infortiyan)
    public LinearLayout jigouInfortiyan;
    @BindView(R.id.jigou_informetion_Scroll)
    public ScrollView jigouInformetionScroll;
    /**
     * Row of banner indicator dots; setupBanner rebuilds it so it holds one dot per banner image.
     */
    @BindView(R.id.jigou_informetion_yuandian)
    public LinearLayout jigouInformetionYuandian;
    /**
     * Header bar that onCreate sets to alpha 0, so it starts invisible although it stays laid out.
     */
    @BindView(R.id.jigou_informetion_header)
    public LinearLayout jigouInformetionHeader;
    @BindView(R.id.jigou_informetion_jieshao)
    public LinearLayout jigouInformetionJieshao;
    @BindView(R.id.jigou_informetion_service)
    public LinearLayout jigouInformetionService;
    @BindView(R.id.jigou_informetion_card)
    public RLinearLayout jigouInformetionCard;
    @BindView(R.id.informetion_foot_save_image)
    public ImageView informetionFootSaveImage;
    @BindView(R.id.informetion_foot_save_text)
    public TextView informetionFootSaveText;
    @BindView(R.id.informetion_foot_kecheng)
    public TextView informetionFootKecheng;
    /**
     * Footer distance label; loadDetail always writes the same text here as into
     * jigouInformetionKm.
     */
    @BindView(R.id.informetion_foot_location_km)
    public TextView informetionFootLocationKm;

    /**
     * Titles of the three tabs, added in this order, so tab index 0 is the regular courses, 1 the
     * introduction and 2 the facilities.
     */
    public String[] tabTitles = new String[]{"常规课程", "机构介绍", "设施/服务"};
    /**
     * Set in onWindowFocusChanged to header height plus tab height plus 80 px; no method in this
     * class reads it after computing it.
     */
    public int stickyThreshold; //触发吸顶的阈值
    /**
     * Cumulative bottom offsets of the page sections measured from the top of the scroll content,
     * filled in onWindowFocusChanged; each one adds the next section's height to the one before
     * it.
     */
    public int cardBottomY, courseBottomY, experienceBottomY, introBottomY;
    public int bannerHeight; //头部轮播图高度
    /**
     * businessId comes from the intent, accountId, latitude, longitude and token from
     * AppPreferences, while serverPhone and collectionId are overwritten on each successful detail
     * response.
     */
    public String businessId, accountId, latitude, longitude, token, serverPhone, collectionId;
    public boolean loadedFlag = false;
    /**
     * Stays null until a detail response with code "200" carries a "data" object; the location,
     * intro and course buttons check for null before reading it.
     */
    public JSONObject detailJson;
    public int bannerPosition = 0; //banner轮播index
    /**
     * One ImageView per banner image, rebuilt by setupBanner; index 0 starts with the selected dot
     * drawable and every other index with the normal one.
     */
    public ArrayList<ImageView> bannerDots = new ArrayList<>(); //banner圆点
    public ImageSliderAdapter bannerAdapter;
    /**
     * changguiCategoryId is sent as categoryIds both for the first course load after the detail
     * response and for the regular-course tab.
     */
    public String categoryId = "1399", changguiCategoryId = "0";
    /**
     * serviceItems holds up to three items for the inline grid, while basicServiceItems and
     * aroundServiceItems split all labels by type for the services dialog.
     */
    public ArrayList<Credentials> serviceItems = new ArrayList<>(), basicServiceItems = new ArrayList<>(), aroundServiceItems = new ArrayList<>();
    /**
     * Created on the first call to refreshCourseList and reused after that, so later calls only
     * change its count.
     */
    public JGInforKeChengAdapter courseAdapter;

    //优惠卷
    public ArrayList<Boolean> juanChecked = new ArrayList<>();

    /**
     * True means the list currently shows at most two courses and the next tap on the toggle
     * expands it; each tap flips the value.
     */
    public boolean courseExpanded = true;
    /**
     * Sent as categoryIds when the experience tab is tapped.
     */
    public String experienceCategoryId = "1265156239450398722";
    /**
     * Used only to build the URL that loadCoupons writes to the log; the coupon request itself
     * sends no page number.
     */
    public int pageIndex = 1;


    /**
     * Sets how many rows of courseList the list shows, clamped to the list size: with five courses
     * loaded, refreshCourseList(2) shows two and refreshCourseList(9) shows five. The adapter
     * reads courseList directly, so the caller must fill that list before calling.
     */
    public final void refreshCourseList(int showCount) {
        // Clamping keeps the adapter's count from exceeding the number of records it can read, for
        // example when a course reload returns only one record but two rows are asked for.
        if (showCount > courseList.size()) {
            showCount = courseList.size();
        }
        // The first call binds a new adapter to the list view; later calls keep that adapter,
        // which still points at the same courseList object, and only change how many rows it
        // shows.
        if (courseAdapter == null) {
            courseAdapter = new JGInforKeChengAdapter(this, showCount, courseList);
            jigouInformetionKcmylist.setAdapter(courseAdapter);
        } else {
            // The count field is written directly and notifyDataSetChanged then makes the list
            // view ask the adapter again, so both steps are needed for the new count to show.
            courseAdapter.count = showCount;
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drives the banner auto-scroll: each message carries the page just scheduled in msg.what, and
     * handling it moves one page further and schedules the next step.
     */
    @SuppressLint("HandlerLeak")
    public Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: setupBanner sends what 0, so the first message after 3000 ms shows page 1
            // and queues what 1, the next shows page 2, and so on; the index only grows.
            int index = msg.what + 1;
            jigouInformetionViewpager.setCurrentItem(index);
            // Each message queues the next one, so the cycle continues until onDestroy removes
            // every pending message with removeCallbacksAndMessages(null).
            bannerHandler.sendEmptyMessageDelayed(index, 3000);
        }
    };

    @OnClick({R.id.jigou_infor_back, R.id.jigou_informetion_changgui, R.id.jigou_informetion_tiyan, R.id.jigou_informetion_location,
            R.id.informetion_foot_phone, R.id.informetion_foot_save, R.id.informetion_foot_share, R.id.jigou_informetion_jieshao_more,
            R.id.jigou_informetion_kc_more, R.id.informetion_foot_location, R.id.informetion_foot_kecheng, R.id.jigou_informetion_getjuan,
            R.id.jigou_informetion_service_more})
    public void onViewClicked(View view) {
        // Every id listed in the @OnClick annotation reaches this switch; an id with no case below
        // does nothing.
        switch (view.getId()) {
            case R.id.jigou_infor_back:
                finish();
                break;
            case R.id.jigou_informetion_changgui:
                // Styles the regular tab as selected (19) and reloads the course list with the
                // regular category id, which replaces the contents of courseList.
                setTabState(19);
                loadCourses(changguiCategoryId);
                break;
            case R.id.jigou_informetion_getjuan:
                // The action runs only if a token is stored and the server then answers code "200"
                // with data true. A false data value, a network error, or no token opens the login
                // screen with pendingLoginCode 10. Any other code only shows the server message.
                if (!CommonUtils.isEmpty(token)) {
                    StringCallback callback = new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("login", "判断是否登录成功=" + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                String code = object.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = object.optBoolean("data");
                                    if (data) {
                                        // Opens the dialog over couponList as loadCoupons left it;
                                        // if the coupon request has not answered yet, the dialog
                                        // lists nothing.
                                        showCouponDialog();
                                    } else {
                                        // Writes the shared static pendingLoginCode before the
                                        // login screen starts; all three login-check buttons use
                                        // the value 10.
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    String message = object.optString("message");
                                    CommonUtils.showCenterToast(JiGouInformetionActivity.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure of the login check is handled like a missing
                            // login, but here the code is assigned after startActivity instead of
                            // before it.
                            Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    };
                    CommonUtils.postWithToken(this, callback);
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.jigou_informetion_jieshao_more:
                // Needs a successful detail response; before one arrives the tap does nothing. The
                // full synopsis HTML is handed to KCInforInInformationActivity under the "details"
                // key.
                if (detailJson != null) {
                    String synopsis = detailJson.optString("synopsis");
                    Intent jieshaoIntent = new Intent(JiGouInformetionActivity.this, KCInforInInformationActivity.class);
                    jieshaoIntent.putExtra("title", "机构详情介绍");
                    jieshaoIntent.putExtra("details", synopsis);
                    startActivity(jieshaoIntent);
                }
                break;
            case R.id.jigou_informetion_kc_more:
                // With five courses the first tap calls refreshCourseList(5) and the next one
                // refreshCourseList(2), and taps keep alternating between the two.
                if (courseExpanded) {
                    //显示全部课程
                    refreshCourseList(courseList.size());
                    courseExpanded = false;
                } else {
                    //只显示前两个课程
                    refreshCourseList(2);
                    courseExpanded = true;
                }
                break;
            case R.id.jigou_informetion_location: {
                // The location screen starts even while detailJson is null, but then it receives
                // no extras at all.
                Intent intent = new Intent(JiGouInformetionActivity.this, InformetionLocationActivity.class);
                if (detailJson != null) {
                    String name = detailJson.optString("name");
                    // These locals hide the fields of the same name; they hold the institution's
                    // coordinates from the detail JSON, not the user's stored position.
                    String latitude = detailJson.optString("lat");
                    String longitude = detailJson.optString("lng");
                    String address = detailJson.optString("detail");
                    String logo = detailJson.optString("logoImg");
                    intent.putExtra("name", name);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    intent.putExtra("address", address);
                    intent.putExtra("logo", logo);
                }
                startActivity(intent);
                break;
            }
            case R.id.informetion_foot_phone:
                // Same token and server login check as the coupon button; after confirmation the
                // call dialog opens only when the detail response supplied a non-empty
                // serverPhone, and otherwise the tap has no visible effect.
                if (!CommonUtils.isEmpty(token)) {
                    StringCallback callback = new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("login", "判断是否登录成功=" + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                String code = object.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = object.optBoolean("data");
                                    if (data) {
                                        if (!CommonUtils.isEmpty(serverPhone)) {
                                            showCallDialog(JiGouInformetionActivity.this);
                                        }
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    String message = object.optString("message");
                                    CommonUtils.showCenterToast(JiGouInformetionActivity.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    };
                    CommonUtils.postWithToken(this, callback);
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.informetion_foot_save:
                // Same login check as the coupon button; after confirmation the favorite is
                // toggled on the server.
                if (!CommonUtils.isEmpty(token)) {
                    StringCallback callback = new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("login", "判断是否登录成功=" + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                String code = object.optString("code");
                                if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                    boolean data = object.optBoolean("data");
                                    if (data) {
                                        // A non-empty collectionId from the last detail response
                                        // means the institution is already a favorite, so it is
                                        // removed; otherwise a new favorite is added.
                                        if (!CommonUtils.isEmpty(collectionId)) {
                                            cancelCollection(JiGouInformetionActivity.this);
                                        } else {
                                            addCollection(JiGouInformetionActivity.this);
                                        }
                                    } else {
                                        AppActivityManager.pendingLoginCode = 10;
                                        Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    String message = object.optString("message");
                                    CommonUtils.showCenterToast(JiGouInformetionActivity.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppActivityManager.pendingLoginCode = 10;
                        }
                    };
                    CommonUtils.postWithToken(this, callback);
                } else {
                    AppActivityManager.pendingLoginCode = 10;
                    Intent intent = new Intent(JiGouInformetionActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.informetion_foot_share:
                //底部分享
                View shareView = View.inflate(JiGouInformetionActivity.this, R.layout.dialog_share, null);
                GridView grid = shareView.findViewById(R.id.dialog_share_grid);
                TextView cencel = (TextView) shareView.findViewById(R.id.dialog_share_cencel);
                grid.setAdapter(new ShareGridAdapter(this));
                grid.setOnItemClickListener(new JiGouShareItemClickListener(this));
                cencel.setOnClickListener(new JiGouOkClickListener(this));
                DialogUtils.showDialog(JiGouInformetionActivity.this, shareView);
                break;
            case R.id.informetion_foot_location:
                // Same extras as the header location tap, so both entry points open
                // InformetionLocationActivity with identical data.
                Intent locationIntent = new Intent(JiGouInformetionActivity.this, InformetionLocationActivity.class);
                if (detailJson != null) {
                    String name = detailJson.optString("name");
                    String latitude = detailJson.optString("lat");
                    String longitude = detailJson.optString("lng");
                    String address = detailJson.optString("detail");
                    String logo = detailJson.optString("logoImg");
                    locationIntent.putExtra("name", name);
                    locationIntent.putExtra("lat", latitude);
                    locationIntent.putExtra("lng", longitude);
                    locationIntent.putExtra("address", address);
                    locationIntent.putExtra("logo", logo);
                }
                startActivity(locationIntent);
                break;
            case R.id.informetion_foot_kecheng:
                if (detailJson != null) {
                    // The returned id is not used; the "id" extra sent to KeChengAllActivity is
                    // businessId from the intent, paired with the institution's coordinates from
                    // detailJson.
                    detailJson.optString("id");
                    String latitude = detailJson.optString("lat");
                    String longitude = detailJson.optString("lng");
                    Intent kechengIntent = new Intent(JiGouInformetionActivity.this, KeChengAllActivity.class);
                    kechengIntent.putExtra("id", businessId);
                    kechengIntent.putExtra("lat", latitude);
                    kechengIntent.putExtra("lng", longitude);
                    startActivity(kechengIntent);
                }
                break;
            case R.id.jigou_informetion_service_more:
                // The dialog shows basicServiceItems and aroundServiceItems as setupCategories
                // last filled them; with no detail response or no labels both grids are empty.
                View serviceView = View.inflate(JiGouInformetionActivity.this, R.layout.dialog_jigou_infor_service, null);
                ImageView close = (ImageView) serviceView.findViewById(R.id.dialog_jigou_infor_service_close);
                MyGridView jichu_grid = serviceView.findViewById(R.id.dialog_jigou_infor_sercice_jichumyGrid);
                MyGridView around_grid = serviceView.findViewById(R.id.dialog_jigou_infor_sercice_zhoubianservice);
                jichu_grid.setAdapter(new JGInforJiChuAdapter(this, basicServiceItems));
                around_grid.setAdapter(new JGInforAroundAdapter(this, aroundServiceItems));
                close.setOnClickListener(new JiGouContactClickListener(this));
                DialogUtils.showDialog(JiGouInformetionActivity.this, serviceView);
                break;
            case R.id.jigou_informetion_tiyan:
                // Styles the experience tab as selected (20) and loads courses for
                // experienceCategoryId, reusing the same list and toggle as the regular tab.
                setTabState(20);
                loadCourses(experienceCategoryId);
                break;
        }
    }

    /**
     * Shows the coupon dialog over couponList; both the close icon and the confirm text only
     * dismiss it through DialogUtils.dismissDialog.
     */
    public void showCouponDialog() {
        // Resets juanChecked to exactly nine false entries whenever the dialog opens, whatever the
        // size of couponList.
        juanChecked.clear();
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        juanChecked.add(false);
        View juanView = View.inflate(JiGouInformetionActivity.this, R.layout.dialog_informetion_youhuijuan, null);
        ImageView close = (ImageView) juanView.findViewById(R.id.dialog_informetion_youhuijuan_close);
        MyListView juanList = juanView.findViewById(R.id.dialog_informetion_youhuijuan_mylist);
        TextView textView = juanView.findViewById(R.id.dialog_informetion_youhuijuan_sure);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog();
            }
        });
        // The adapter gets the live couponList, so the dialog shows whatever loadCoupons has added
        // so far.
        juanList.setAdapter(new JiGouInforJuanAdapter(JiGouInformetionActivity.this, couponList));
        DialogUtils.showDialog(JiGouInformetionActivity.this, juanView);
    }

    /**
     * 设置tab状态
     *
     * @param id
     */
    public final void setTabState(int id) {
        // Only 19 and 20 change anything: each makes its own tab bold in the home_location color
        // and the other normal weight in jigou_normal; any other value leaves both texts
        // untouched.
        switch (id) {
            case 19:
                jigouInformetionChanggui.setTextColor(ContextCompat.getColor(this, R.color.home_location));
                jigouInformetionChanggui.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                jigouInformetionTiyan.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                jigouInformetionTiyan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 20:
                jigouInformetionChanggui.setTextColor(ContextCompat.getColor(this, R.color.jigou_normal));
                jigouInformetionChanggui.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                jigouInformetionTiyan.setTextColor(ContextCompat.getColor(this, R.color.home_location));
                jigouInformetionTiyan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * Requests the institution detail and, on code "200", fills the page from it and then starts
     * the coupon and course requests; a failure is only logged, so the page keeps its layout
     * defaults.
     */
    public final void loadDetail() {
        StringBuffer urlBuffer = new StringBuffer();
        // accountId is appended even when empty, while lat and lng are appended only when
        // non-empty; after onCreate they always are, since it supplies fallback coordinates.
        urlBuffer.append(AppConfig.getInstance().detailUrl + "businessId=" + businessId);
        urlBuffer.append("&accountId=" + accountId);
        if (!CommonUtils.isEmpty(latitude)) {
            urlBuffer.append("&lat=" + latitude);
        }
        if (!CommonUtils.isEmpty(longitude)) {
            urlBuffer.append("&lng=" + longitude);
        }
        Log.e("jigou", "请求机构详情接口=" + urlBuffer.toString());
        GetBuilder requestBuilder = new GetBuilder();
        // Sends the stored token in the x-access-token header, which may be an empty string when
        // no login is stored.
        requestBuilder.addHeader("x-access-token", token);
        requestBuilder.url(urlBuffer.toString());
        requestBuilder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("jigou", "获取机构详情成功" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        // Replaces any previous detailJson; if the response has no "data" object,
                        // none of the fields below are touched and no coupon or course request
                        // starts.
                        detailJson = jsonObject.optJSONObject("data");
                        if (detailJson != null) {
                            String synopsisImg = detailJson.optString("synopsisImg");
                            if (!CommonUtils.isEmpty(synopsisImg)) {
                                // The image URLs are separated by commas, so "a.jpg,b.jpg" gives
                                // two banner pages and two dots.
                                String[] banners = synopsisImg.split(",");
                                if (banners != null && banners.length > 0) {
                                    setupBanner(JiGouInformetionActivity.this, banners);
                                }
                            }
                            String logoImg = detailJson.optString("logoImg");
                            if (!CommonUtils.isEmpty(logoImg)) {
                                //设置logo图片
                                ImageLoader.getInstance().displayImage(logoImg, jigouInformetionLogo, MyApplication.imageOptions());
                            }
                            String foundTime = detailJson.optString("foundTime");
                            Log.e("jigou", "获取机构开业时间=" + foundTime);
                            if (!CommonUtils.isEmpty(foundTime)) {
                                // Only a value longer than ten characters loses its last three
                                // characters before conversion: a thirteen-digit value becomes ten
                                // digits.
                                if (foundTime.length() > 10) {
                                    foundTime = foundTime.substring(0, foundTime.length() - 3);
                                }
                                String time = CommonUtils.getInstance().timestampToDate(foundTime);
                                if (!CommonUtils.isEmpty(time)) {
                                    // The year is the text before the first space and then before
                                    // the first '-', so a formatted "2015-06-01 10:00" shows
                                    // "2015年开业".
                                    String[] split = time.split(" ");
                                    if (split != null && split.length > 0) {
                                        String s = split[0];
                                        String[] dates = s.split("-");
                                        if (dates != null && dates.length > 0) {
                                            String s1 = dates[0];
                                            //可以截取年份
                                            jigouInformetionStart.setText(s1 + "年开业");
                                        }
                                    }
                                }
                            }
                            String categoryNames = detailJson.optString("categoryNames");
                            if (!CommonUtils.isEmpty(categoryNames)) {
                                // Commas become slashes, so "art,music" is shown as "art/music"
                                // after the label prefix.
                                if (categoryNames.contains(",")) {
                                    categoryNames = categoryNames.replace(",", "/");
                                }
                                jigouInformetionJiaoyu.setText("教育范围：" + categoryNames);
                            }
                            // The divider shows only when both values are non-empty; foundTime
                            // here is the possibly shortened value.
                            if (!CommonUtils.isEmpty(foundTime) && !CommonUtils.isEmpty(categoryNames)) {
                                jigouInformetionCardLine.setVisibility(View.VISIBLE);
                            } else {
                                jigouInformetionCardLine.setVisibility(View.GONE);
                            }
                            String name = detailJson.optString("name");
                            if (!CommonUtils.isEmpty(name)) {
                                jigouInformetionTitle.setText(name);
                            }
                            String certified = detailJson.optString("isCertified");
                            if (!CommonUtils.isEmpty(certified)) {
                                //1是认证，非1未认证
                                if (certified.equals("1")) {
                                    jigouInformetionRenzheng.setVisibility(View.VISIBLE);
                                } else {
                                    jigouInformetionRenzheng.setVisibility(View.GONE);
                                }
                            }
                            String score = detailJson.optString("score");
                            if (!CommonUtils.isEmpty(score)) {
                                jigouInformetionStar.setText(score);
                            }
                            //后台标签
                            JSONArray backstageLabels = detailJson.optJSONArray("backstageLabels");
                            // The same label array feeds three helpers: the chips, the inline
                            // service grid (first three entries) and the type split used by the
                            // services dialog.
                            if (backstageLabels != null && backstageLabels.length() > 0) {
                                jigouInformetionBiaoqian.setVisibility(View.VISIBLE);
                                setupLabels(JiGouInformetionActivity.this, backstageLabels);
                                setupServices(JiGouInformetionActivity.this, backstageLabels);
                                setupCategories(JiGouInformetionActivity.this, backstageLabels);
                            } else {
                                jigouInformetionBiaoqian.setVisibility(View.GONE);
                            }
                            // Each missing part is replaced by an empty string before the parts
                            // are joined, so only the parts that are present appear, with no
                            // separators between them.
                            String province = detailJson.optString("province");
                            String province_q = "";
                            if (!CommonUtils.isEmpty(province)) {
                                province_q = province;
                            }
                            String city = detailJson.optString("city");
                            String city_q = "";
                            if (!CommonUtils.isEmpty(city)) {
                                city_q = city;
                            }
                            String region = detailJson.optString("region");
                            String region_q = "";
                            if (!CommonUtils.isEmpty(region)) {
                                region_q = region;
                            }
                            String town = detailJson.optString("town");
                            String town_q = "";
                            if (!CommonUtils.isEmpty(town)) {
                                town_q = town;
                            }
                            String detail = detailJson.optString("detail");
                            String detail_q = "";
                            if (!CommonUtils.isEmpty(detail)) {
                                detail_q = detail;
                            }
                            jigouInformetionAddress.setText(province_q + city_q + region_q + town_q + detail_q);
                            String distance = detailJson.optString("distance");
                            if (!CommonUtils.isEmpty(distance)) {
                                // The distance is read as a number and shown as kilometres above
                                // 1000, otherwise as whole metres: 2350 gives "2.35km", 1000 gives
                                // "1000m", 0.4 gives 0 and leaves both labels unchanged.
                                double dis = Double.valueOf(distance);
                                if (dis > 1000) {
                                    double dis_km = dis / 1000;
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String format = df.format(dis_km);
                                    if (!CommonUtils.isEmpty(format)) {
                                        jigouInformetionKm.setText(format + "km");
                                        informetionFootLocationKm.setText(format + "km");
                                    }
                                } else {
                                    int dis_m = (int) dis;
                                    if (dis_m > 0) {
                                        jigouInformetionKm.setText(dis_m + "m");
                                        informetionFootLocationKm.setText(dis_m + "m");
                                    }
                                }
                            } else if (!CommonUtils.isEmpty(detailJson.optString("lat")) && !CommonUtils.isEmpty(detailJson.optString("lng"))) {
                                //接口未返回距离，手动计算
                                String plat = detailJson.optString("lat");
                                // Used only when the response has no distance but does have
                                // coordinates; the result of CommonUtils.distance goes through the
                                // same km and metre branches as a server distance.
                                String plng = detailJson.optString("lng");
                                Log.e("jigouinfor", "获取机构的lat=" + plat + ",lng=" + plng);
                                // The institution's coordinates come first and the user's stored
                                // or fallback coordinates second.
                                double dis = CommonUtils.distance(Double.valueOf(plat), Double.valueOf(plng), Double.valueOf(latitude), Double.valueOf(longitude));
                                if (dis > 1000) {
                                    double dis_km = dis / 1000;
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String format = df.format(dis_km);
                                    if (!CommonUtils.isEmpty(format)) {
                                        jigouInformetionKm.setText(format + "km");
                                        informetionFootLocationKm.setText(format + "km");
                                    }
                                } else {
                                    int dis_m = (int) dis;
                                    if (dis_m > 0) {
                                        jigouInformetionKm.setText(dis_m + "m");
                                        informetionFootLocationKm.setText(dis_m + "m");
                                    }
                                }
                            }
                            //在获取底部数据请求之前，先清除掉缓存的优惠券列表数据
                            couponList.clear();
                            //开始请求获取优惠券数据
                            loadCoupons();
                            //机构介绍
                            String synopsis = detailJson.optString("synopsis");
                            // The synopsis is rendered as HTML, with inline images loaded through
                            // HtmlImageGetter into the same TextView.
                            if (!CommonUtils.isEmpty(synopsis)) {
                                HtmlImageGetter imgGetter = new HtmlImageGetter(JiGouInformetionActivity.this, jigouInformetionJieshaoContent);
                                //设置图文混合返回
                                jigouInformetionJieshaoContent.setText(Html.fromHtml(synopsis, imgGetter, null));
                            }
                            // Stored for the favorite button: empty means not yet a favorite, so
                            // the next tap adds one, and non-empty means the next tap cancels this
                            // id.
                            collectionId = detailJson.optString("collectionId");
                            if (!CommonUtils.isEmpty(collectionId)) {
                                //说明已收藏
                                informetionFootSaveImage.setImageResource(R.mipmap.infor_foot_save_select);
                            } else {
                                //说明未收藏
                                informetionFootSaveImage.setImageResource(R.mipmap.infor_foot_save);
                            }
                            String collectionCount = detailJson.optString("collectionCount");
                            if (!CommonUtils.isEmpty(collectionCount)) {
                                // A count of "0" shows the plain favorite label instead of the
                                // number; any other non-empty count is shown as it stands.
                                if (collectionCount.equals("0")) {
                                    //说明机构的收藏数量为0，此时底部收藏位置应该显示“收藏”
                                    informetionFootSaveText.setText("收藏");
                                } else {
                                    informetionFootSaveText.setText(collectionCount);
                                }
                            }

                            // Overwritten on every successful response, so an empty value here
                            // later keeps the phone button from opening the call dialog.
                            serverPhone = detailJson.optString("serverPhone");
                            //常规课程的类别id设置为一个固定的id，请求课程列表，显示常规课程列表
                            loadCourses(changguiCategoryId);
                        }
                    } else {
                        // A non-200 code only shows the server message; the page keeps whatever a
                        // previous response filled in.
                        String message = jsonObject.optString("message");
                        CommonUtils.showCenterToast(JiGouInformetionActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure is only logged, so no coupon or course request is made on this path.
                Log.e("jigou", "获取机构详情失败" + e.getMessage());
            }
        });
    }

    //课程列表
    public ArrayList<JSONObject> courseList = new ArrayList<>();

    /**
     * 获取课程列表
     */
    public final void loadCourses(String changgui) {
        // Always requests page 1 with 10 rows of this institution. The argument is sent as
        // categoryIds.
        String url = AppConfig.getInstance().courseListUrl + "currentPage=1&pageSize=10&status=3&businessId=" + businessId + "&categoryIds=" + changgui;
        // Sent without headers, so no token travels with the course request.
        GetRequest request = new GetRequest(url, null, null, null, 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("getCode", "获取兴趣教育类别课程成功=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Cleared as soon as the body parses, before the code is checked, so a non-200
                    // answer also leaves courseList empty while only a toast is shown.
                    courseList.clear();
                    String code = jsonObject.optString("code");
                    if (code != null && code.equals("200")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            JSONArray records = data.optJSONArray("records");
                            if (records != null && records.length() > 0) {
                                jigouInformetionKcmylist.setVisibility(View.VISIBLE);
                                for (int i = 0; i < records.length(); i++) {
                                    // Records that are not JSON objects come back as null from opt
                                    // and are skipped, so courseList can end up shorter than
                                    // records.
                                    JSONObject jsb = (JSONObject) records.opt(i);
                                    if (jsb != null) {
                                        courseList.add(jsb);
                                    }
                                }
                                if (courseList != null && courseList.size() > 0) {
                                    // Starts in the collapsed view with at most two rows;
                                    // courseExpanded is not reset here.
                                    refreshCourseList(2);
                                } else {
                                    jigouInformetionKcmylist.setVisibility(View.GONE);
                                }
                                // The toggle text shows the total loaded, capped at 10 by
                                // pageSize: seven records give "查看其余7个课程" even though two are
                                // already visible.
                                jigouInformetionKcMore.setText("查看其余" + courseList.size() + "个课程");
                            } else {
                                jigouInformetionKcmylist.setVisibility(View.GONE);
                                jigouInformetionKcMore.setText("查看其余" + courseList.size() + "个课程");
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        CommonUtils.showCenterToast(JiGouInformetionActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("getCode", "获取兴趣教育类别课程失败=" + e.getMessage());
            }
        });
    }

    /**
     * 优惠券列表
     */
    public ArrayList<JSONObject> couponList = new ArrayList<>();
    public String unusedText = "";

    /**
     * Appends the institution's coupons to couponList and shows the first one or two names in the
     * strip; it never clears the list itself, so loadDetail clears it first to avoid duplicates.
     */
    public void loadCoupons() {
        Log.e("infor", "获取课程优惠卷接口==" + AppConfig.getInstance().couponApiUrl + "businessId=" + businessId + "&currentPage=" + pageIndex + "&pageSize=10");
        // The request URL carries only businessId, while the log line above is built from
        // couponApiUrl with page parameters.
        String url = AppConfig.getInstance().couponListUrl + "businessId=" + businessId;
        GetRequest request = new GetRequest(url, null, null, null, 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("infor", "获取优惠券成功=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        if (data != null && data.length() > 0) {
                            // Entries that are not objects come back as null from opt and are
                            // skipped.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject couponJson = (JSONObject) data.opt(i);
                                if (couponJson != null) {
                                    couponList.add(couponJson);
                                }
                            }
                        }
                        if (couponList != null && couponList.size() > 0) {
                            //说明优惠卷列表有数据,设置显示
                            jigouInformetionGetjuan.setVisibility(View.VISIBLE);
                            // At least one coupon: the first slot shows couponList[0]'s
                            // couponName, and a blank name leaves the slot's existing text.
                            if (couponList.size() >= 1) {
                                //说明优惠卷列表数据大于等于1
                                jigouInforJuanOne.setVisibility(View.VISIBLE);
                                //获取第一张卷
                                JSONObject optJSONObject = couponList.get(0);
                                if (optJSONObject != null) {
                                    String couponName = optJSONObject.optString("couponName");
                                    if (!CommonUtils.isEmpty(couponName)) {
                                        jjigouInformetionOneText.setText(couponName);
                                    }
                                }
                            }
                            // A second coupon fills the second slot the same way; coupons after
                            // the second appear only in the dialog.
                            if (couponList.size() >= 2) {
                                //说明优惠卷列表数据大于等于2
                                jigouInformetionJuanTwo.setVisibility(View.VISIBLE);
                                //获取第二张卷
                                JSONObject optJSONObject = couponList.get(1);
                                if (optJSONObject != null) {
                                    String couponName = optJSONObject.optString("couponName");
                                    if (!CommonUtils.isEmpty(couponName)) {
                                        jigouInformetionTwoText.setText(couponName);
                                    }
                                }
                            }
                        } else {
                            //说明优惠卷列表无数据
                            jigouInformetionGetjuan.setVisibility(View.GONE);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        CommonUtils.showCenterToast(JiGouInformetionActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("infor", "获取优惠券失败");
            }
        });
    }

    /**
     * 加载预览图
     *
     * @param banners
     */
    public static void setupBanner(JiGouInformetionActivity activity, String[] banners) {
        // Rebuilds the dots from scratch so that their count matches the new banner array even
        // after an earlier load.
        activity.bannerDots.clear();
        activity.jigouInformetionYuandian.removeAllViews();
        for (int i = 0; i < banners.length; i++) {
            ImageView view = new ImageView(activity);
            if (i == 0) {
                view.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuandian_select));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuandian_normal));
            }
            activity.bannerDots.add(view);
            // Each dot is 20 by 20 px with 10 px on its left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10, 0, 10, 0);
            activity.jigouInformetionYuandian.addView(view, params);
        }
        activity.bannerAdapter = new ImageSliderAdapter(activity, banners);
        activity.jigouInformetionViewpager.setAdapter(activity.bannerAdapter);
        // Adds a JiGouInformetionPageChangeListener built with the activity;
        // addOnPageChangeListener adds to the pager's listeners rather than replacing them.
        activity.jigouInformetionViewpager.addOnPageChangeListener(new JiGouInformetionPageChangeListener(activity));
        activity.jigouInformetionViewpager.setCurrentItem(0);
        // Starts the auto-scroll chain with what 0, so the first automatic move to page 1 happens
        // 3000 ms later.
        activity.bannerHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Only CALL_PHONE is checked and requested, with request code 16.
     */
    public String[] callPermissions = {Manifest.permission.CALL_PHONE};

    /**
     * 呼叫弹框
     */
    public static void showCallDialog(final JiGouInformetionActivity activity) {
        // Without the CALL_PHONE permission no dialog is shown; the permission is requested
        // instead and the user has to tap the phone button again.
        int state = ContextCompat.checkSelfPermission(activity, activity.callPermissions[0]);
        if (state == PackageManager.PERMISSION_GRANTED) {
            View view = View.inflate(activity, R.layout.open_call_phone, null);
            RTextView hujiao = view.findViewById(R.id.open_call_phone_hujiao);
            RTextView cencel = view.findViewById(R.id.open_call_phone_cencel);
            if (!CommonUtils.isEmpty(activity.serverPhone)) {
                hujiao.setText("呼叫 " + activity.serverPhone);
                // The call action is attached only when a phone number exists; cancel is always
                // attached.
                hujiao.setOnClickListener(new JiGouCallClickListener(activity));
            }
            cencel.setOnClickListener(new JiGouCloseClickListener(activity));
            DialogUtils.showDialog(activity, view);
        } else {
            ActivityCompat.requestPermissions(activity, activity.callPermissions, 16);
        }
    }

    /**
     * 设置服务（最多显示3个）
     *
     * @param backstageLabels
     */
    public static void setupServices(final JiGouInformetionActivity activity, JSONArray backstageLabels) {
        // Fills serviceItems from the first three labels at most: with five labels, indexes 0, 1
        // and 2 are used and the rest are skipped.
        activity.serviceItems.clear();
        for (int i = 0; i < backstageLabels.length(); i++) {
            if (i < 3) {
                //只取前3个
                JSONObject opt = (JSONObject) backstageLabels.opt(i);
                // An empty Credentials is still added when the entry is not an object, so the grid
                // gets a blank cell in that slot.
                Credentials credentials = new Credentials();
                if (opt != null) {
                    String name = opt.optString("name");
                    if (!CommonUtils.isEmpty(name)) {
                        // The label name goes into the username field and the icon URL into the
                        // password field; the adapters read them from there.
                        credentials.username = name;
                    }
                    String icon = opt.optString("icon");
                    if (!CommonUtils.isEmpty(icon)) {
                        credentials.password = icon;
                    }
                }
                (activity.serviceItems).add(credentials);
            }
        }

        // A new adapter is built on each call, so the grid always reflects the latest
        // serviceItems.
        JGInforServiceAdapter adapter = new JGInforServiceAdapter(activity, activity.serviceItems);
        activity.jigouInformetionServiceMygrid.setAdapter(adapter);
    }

    /**
     * 设置类别集合
     *
     * @param backstageLabels
     */
    public static void setupCategories(final JiGouInformetionActivity activity, JSONArray backstageLabels) {
        // Both lists are cleared first so repeated detail loads do not pile up entries.
        activity.basicServiceItems.clear();
        activity.aroundServiceItems.clear();
        for (int i = 0; i < backstageLabels.length(); i++) {
            JSONObject opt = (JSONObject) backstageLabels.opt(i);
            String type = opt.optString("type");
            Credentials credentials = new Credentials();
            String name = opt.optString("name");
            if (!CommonUtils.isEmpty(name)) {
                credentials.username = name;
            }
            String icon = opt.optString("icon");
            if (!CommonUtils.isEmpty(icon)) {
                credentials.password = icon;
            }
            // Type "1" goes to basicServiceItems and type "2" to aroundServiceItems; any other or
            // empty type is dropped, so the two lists may hold fewer items than the array.
            if (!CommonUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    //说明为基础类型
                    (activity.basicServiceItems).add(credentials);
                } else if (type.equals("2")) {
                    //说明为服务类型
                    (activity.aroundServiceItems).add(credentials);
                }
            }
        }
    }

    /**
     * 设置标签
     *
     * @param backstageLabels
     */
    public static void setupLabels(final JiGouInformetionActivity activity, JSONArray backstageLabels) {
        // Old chips are removed first so that a reload shows each label only once.
        activity.jigouInformetionBiaoqian.removeAllViews();
        for (int i = 0; i < backstageLabels.length(); i++) {
            //标签
            View view = View.inflate(activity, R.layout.item_jigou_infor_biaoqian, null);
            TextView text = view.findViewById(R.id.item_jigou_infor_biaoqian_text);
            JSONObject opt = (JSONObject) backstageLabels.opt(i);
            if (opt != null) {
                String name = opt.optString("name");
                if (!CommonUtils.isEmpty(name)) {
                    text.setText(name);
                }
            }
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first chip gets a 162 px left margin and the highlighted background and color;
            // every later chip gets 24 px and the neutral style, all with 24 px below.
            if (i == 0) {
                ll.setMargins(162, 0, 0, 24);
                text.setBackground(ContextCompat.getDrawable(activity, R.drawable.yuanjiao_back_4976f2));
                text.setTextColor(ContextCompat.getColor(activity, R.color.search_type));
            } else {
                ll.setMargins(24, 0, 0, 24);
                text.setBackground(ContextCompat.getDrawable(activity, R.drawable.yuanjiao_background_f7f9fb));
                text.setTextColor(ContextCompat.getColor(activity, R.color.jigou_normal));
            }
            text.setLayoutParams(ll);
            activity.jigouInformetionBiaoqian.addView(view);
        }
    }

    public app.share.media.ImageData resultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigou_informetion);
        // Binds the view fields; it must run after setContentView and before any view access
        // below.
        ButterKnife.bind(this);

        StatusBarUtils.setRootViewFitsSystemWindows(JiGouInformetionActivity.this, false);
        StatusBarUtils.setTranslucentStatus(JiGouInformetionActivity.this);
        // When the dark status bar text cannot be applied, the status bar color is set to bar_back
        // instead.
        boolean result = StatusBarUtils.setStatusBarDarkTheme(JiGouInformetionActivity.this, true);
        if (!result) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bar_back));
        }

        setHeaderState(200);
        header_moddle_title.setText("机构详情");
        informetionFootKecheng.setText("全部课程");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jigouInformetionViewpager.setFocusable(true);
        jigouInformetionViewpager.setFocusableInTouchMode(true);
        jigouInformetionViewpager.requestFocus();

        //设置tab
        for (int i = 0; i < tabTitles.length; i++) {
            // One tab is created per title, so the tab count always equals tabTitles.length.
            XTabLayout.Tab tab = jjigouInformetionTab.newTab();
            tab.setText(tabTitles[i]);
            jjigouInformetionTab.addTab(tab);// 对tab标题赋值、添加到Tab布局对象
        }
        // The scroll and tab listeners receive this activity, through which they reach its public
        // fields.
        jigouInformetionScroll.setOnScrollChangeListener(new JiGouScrollListener(this));
        jjigouInformetionTab.addOnTabSelectedListener(new JiGouTabListener(this));
        // The institution id comes from the "id" extra; every request below uses it.
        businessId = getIntent().getStringExtra("id");
        accountId = AppPreferences.getInstance().getPrefs(JiGouInformetionActivity.this).getString(AppPreferences.getInstance().userId, "");
        latitude = AppPreferences.getInstance().getPrefs(JiGouInformetionActivity.this).getString(AppPreferences.getInstance().locationLatitude, "");
        longitude = AppPreferences.getInstance().getPrefs(JiGouInformetionActivity.this).getString(AppPreferences.getInstance().locationLongitude, "");
        token = AppPreferences.getInstance().getPrefs(JiGouInformetionActivity.this).getString(AppPreferences.getInstance().token, "");
        // Missing stored coordinates are replaced by fixed fallback values, so latitude and
        // longitude are never empty after onCreate.
        if (CommonUtils.isEmpty(latitude)) {
            latitude = "22.80536";
        }
        if (CommonUtils.isEmpty(longitude)) {
            longitude = "113.29321";
        }

        // Without an institution id the detail request, and with it the coupon and course
        // requests, never start.
        if (!CommonUtils.isEmpty(businessId)) {
            loadDetail();
        }
        // The browse record is posted even when businessId is empty; its body holds the current
        // timestamp, the institution id and the user id.
        JSONObject body = new JSONObject();
        try {
            body.put("createTime", CommonUtils.getInstance().currentTimestamp());
            body.put("businessId", businessId);
            body.put("createAccountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType type = MediaType.parse
                ("application/json");
        String json = body.toString();
        // Sent as a JSON string without a token header; JiGouBrowseRecordCallback handles the
        // answer.
        PostStringRequest params = new PostStringRequest(AppConfig.getInstance().browseRecordUrl, null, null, null, json, type, 0);
        RequestCall executor = new RequestCall(params);
        executor.execute(new JiGouBrowseRecordCallback(this));

        jigouInformetionHeader.setAlpha(0f);

        // Clears the holder and adds four rows inflated from item_jigou_infor_tiyan; their logo,
        // title and nick views are looked up but left as the layout defines them.
        jigouInformetionLiner.removeAllViews();
        for (int i = 0; i < 4; i++) {
            //添加体验课条目
            View view = View.inflate(JiGouInformetionActivity.this, R.layout.item_jigou_infor_tiyan, null);
            ShapeImageView logo = (ShapeImageView) view.findViewById(R.id.item_jigou_infor_tiyan_logo);
            TextView title = view.findViewById(R.id.item_jigou_infor_tiyan_title);
            TextView nick = view.findViewById(R.id.item_jigou_infor_tiyan_nick);

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(ll);
            jigouInformetionLiner.addView(view);
        }
    }


    @Override
    protected void onDestroy() {
        // Drops every pending banner message so that the auto-scroll chain stops when the activity
        // is destroyed.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to ShareDispatcher so that the share flow started from the share
        // dialog gets its callback.
        super.onActivityResult(requestCode, resultCode, data);
        //回调
        app.share.ShareDispatcher.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured heights are 0 until the views are laid out, so these values are only meaningful
        // once the window has focus after layout; they are recomputed on every focus change.
        int height_header = jigouInformetionHeader.getMeasuredHeight();
        int height_tab = jjigouInformetionTab.getMeasuredHeight();
        // Example: a 150 px header and a 120 px tab bar give a threshold of 150 + 120 + 80 = 350.
        stickyThreshold = height_header + height_tab + 80;
        //轮播图
        bannerHeight = jigouInformetionViewpager.getMeasuredHeight();
        int height_card = jigouInformetionCard.getMeasuredHeight();
        int height_kecheng = jigouInformetionKecheng.getMeasuredHeight();
        int height_tiyan = jigouInfortiyan.getMeasuredHeight();
        int height_jieshao = jigouInformetionJieshao.getMeasuredHeight();
        jigouInformetionService.getMeasuredHeight();
        // Example: banner 600, card 300, courses 500, experience 400 and intro 700 give 900, 1400,
        // 1800 and 2500.
        cardBottomY = bannerHeight + height_card;
        courseBottomY = cardBottomY + height_kecheng;
        experienceBottomY = courseBottomY + height_tiyan;
        introBottomY = experienceBottomY + height_jieshao;
    }

    /**
     * 刷新机构详情
     * @param activity
     */
    public static void refreshDetail(JiGouInformetionActivity activity) {
        // Reloads the detail; the whole response path runs again, including the banner rebuild and
        // the coupon and course requests.
        activity.loadDetail();
    }


    /**
     * Shows a cancellable spinner and requests removal of the favorite identified by collectionId;
     * the spinner and the activity are handed to JiGouUnfavoriteCallback.
     */
    public static void cancelCollection(final JiGouInformetionActivity activity) {
        final com.kaopiz.kprogresshud.KProgressHUD loadingDialog = new com.kaopiz.kprogresshud.KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.setCancellable(true);
        loadingDialog.show();
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("x-access-token", activity.token);
        // collectionId comes from the last detail response and is sent as the id query parameter.
        String url = AppConfig.getInstance().cancelCollectionUrl + "id=" + activity.collectionId;
        GetRequest params = new GetRequest(url, null, null, headers, 0);
        RequestCall executor = new RequestCall(params);
        executor.execute(new JiGouUnfavoriteCallback(activity, loadingDialog));
    }

    /**
     * Shows a cancellable spinner and posts a new favorite for this institution and user;
     * JiGouFavoriteCallback receives the spinner and the activity.
     */
    public static void addCollection(final JiGouInformetionActivity activity) {
        final com.kaopiz.kprogresshud.KProgressHUD loadingDialog = new com.kaopiz.kprogresshud.KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.setCancellable(true);
        loadingDialog.show();
        //请求体为json格式
        JSONObject body = new JSONObject();
        try {
            // The body uses the same three fields as the browse record posted in onCreate, but
            // here the token travels in the x-access-token header.
            body.put("createTime", CommonUtils.getInstance().currentTimestamp());
            body.put("businessId", activity.businessId);
            body.put("createAccountId", activity.accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("x-access-token", activity.token);
        String url = AppConfig.getInstance().addCollectionUrl;
        MediaType type = MediaType.parse
                ("application/json");
        String json = body.toString();
        PostStringRequest params = new PostStringRequest(url, null, null, headers, json, type, 0);
        RequestCall executor = new RequestCall(params);
        executor.execute(new JiGouFavoriteCallback(activity, loadingDialog));
    }

}
