/*
 * Hosts four tab fragments in one container and switches between them by showing one and hiding
 * the rest, with a bottom bar whose icons and titles follow the selected tab. onCreate adds the
 * fragments, picks the first tab from the "select" extra, asks for the location and storage
 * permissions and starts an AMap location client once they are granted. Location results go from
 * the listener to the handler as message 1111, which stores the place and coordinates through
 * AppPreferences and puts the city on the home fragment; message 777, posted five seconds after
 * each start, stops the client. The stored user id and token drive the JPush alias and, when a
 * token exists, one GET request handled by MainDataCallback.
 */
package com.ralteto.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralteto.app.R;
import com.ralteto.app.activities.activity.fragment.CommunityFragment;
import com.ralteto.app.activities.activity.fragment.HomeFragment;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;
import com.ralteto.app.activities.activity.fragment.MyFragment;

import app.main.base.common.DefaultAliasCallback;
import app.main.base.common.MainDataCallback;
import app.main.base.common.UserAliasCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import e.b.a.c.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;

public class MainActivity extends FragmentActivity implements CustomAdapt {

    @BindView(R.id.main_foot)
    public LinearLayout mainFoot;
    @BindView(R.id.foot_home_image)
    public ImageView footHomeImage;
    @BindView(R.id.foot_home_title)
    public TextView footHomeTitle;
    @BindView(R.id.foot_shequ_image)
    public ImageView footShequImage;
    @BindView(R.id.foot_shequ_title)
    public TextView footShequTitle;
    @BindView(R.id.foot_course_image)
    public ImageView footCourseImage;
    @BindView(R.id.foot_course_title)
    public TextView footCourseTitle;
    @BindView(R.id.foot_my_image)
    public ImageView footMyImage;
    @BindView(R.id.foot_my_title)
    public TextView footMyTitle;
    @BindView(R.id.home_numberprogressbar)
    public NumberProgressBar home_numberprogressbar;
    /**
     * Both the initial add transaction in onCreate and each selectTab transaction are built on
     * this manager, so their commits run in the order they were made.
     */
    public FragmentManager fragmentManager;
    /**
     * The four fragments are created once in onCreate and never replaced. selectTab passes all
     * four to show or hide, and the handler and onActivityResult write to
     * homeFragment.homeLocationCity.
     */
    public HomeFragment homeFragment;//首页
    public CommunityFragment communityFragment;//知识问答
    public KeChengFragment courseFragment;//课程本
    public MyFragment myFragment;//我的

    /**
     * Holds the "select" intent extra, which defaults to 0. A value of 0 opens the home tab (11),
     * and any other value opens the community tab (12); for example, select=3 gives HANDLER_MORES,
     * so the community tab is shown.
     */
    public int selectedIndex;

    /**
     * The value 11 does two jobs: it is the home-tab code for selectTab, and it is the handler
     * message that resets backPressState.
     */
    private static final int HANDLER_NEWS = 11;
    private static final int HANDLER_MORES = 12;
    /**
     * Holds 0 when no back press is pending and 1 after the first press. Message 11 sets it back
     * to 0 two seconds later.
     */
    public int backPressState;
    /**
     * The order of this array matters. onCreate checks indexes 0 to 4 one by one,
     * onRequestPermissionsResult reads grantResults[0..4], and the rationale check uses index 2,
     * so adding or reordering entries means updating all three places.
     */
    public String[] permissions =

            new String[]{Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    /**
     * A new client is assigned on each startLocation call. Message 777 stops whichever client this
     * field holds at that moment.
     */
    public AMapLocationClient locationClient;
    /**
     * This value must stay equal to the 1111 case in the handler, because the listener tags its
     * result messages with it.
     */
    private static final int LOCATION_COMPLETED = 1111;
    public AMapLocationClientOption locationClientOption;

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        // The fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // Binding has to come after setContentView, since the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        CommonUtils.activityStack.add(this);

        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        boolean isSupport = StatusBarUtils.setStatusBarDarkTheme(this, true);//支持状态栏变色
        // When the status bar cannot be switched to the dark theme, a black colour with alpha 0x55
        // (about one third opaque) is used instead.
        if (!isSupport) {
            getWindow().setStatusBarColor(0x55000000);
        }

        Intent intent = getIntent();
        selectedIndex = intent.getIntExtra("select", 0);

        locationClientOption = new AMapLocationClientOption();

        fragmentManager = getSupportFragmentManager();
        // One transaction adds all four fragments to main_fragment. selectTab then only decides
        // which one goes to show and which to hide, so switching tabs reuses these same instances.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("home", "home");
        homeFragment.setArguments(bundle);
        communityFragment = new CommunityFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("communit", "community");
        communityFragment.setArguments(bundle2);

        courseFragment = new KeChengFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("kecheng", "curriculum");
        courseFragment.setArguments(bundle3);
        myFragment = new MyFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("my", "my");
        myFragment.setArguments(bundle4);
        transaction.doAddOp(R.id.main_fragment, homeFragment, "home", 1);
        transaction.doAddOp(R.id.main_fragment, communityFragment, "community", 1);
        transaction.doAddOp(R.id.main_fragment, courseFragment, "curriculum", 1);
        transaction.doAddOp(R.id.main_fragment, myFragment, "my", 1);
        transaction.commit();

        // This transaction is committed after the add transaction above, so the fragments already
        // exist when it shows one and hides the others.
        selectTab(selectedIndex == 0 ? HANDLER_NEWS : HANDLER_MORES);
        // Below API 23 permissions are granted at install time, so location starts at once. From
        // API 23 on, location starts only when all five are already granted; otherwise the request
        // uses code 1001, which onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int per0 = ContextCompat.checkSelfPermission(this, permissions[0]);
            int per1 = ContextCompat.checkSelfPermission(this, permissions[1]);
            int per2 = ContextCompat.checkSelfPermission(this, permissions[2]);
            int per3 = ContextCompat.checkSelfPermission(this, permissions[3]);
            int per4 = ContextCompat.checkSelfPermission(this, permissions[4]);

            if (per0 == PackageManager.PERMISSION_GRANTED
                    && per1 == PackageManager.PERMISSION_GRANTED
                    && per2 == PackageManager.PERMISSION_GRANTED
                    && per3 == PackageManager.PERMISSION_GRANTED
                    && per4 == PackageManager.PERMISSION_GRANTED) {

                startLocation();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1001);
            }
        } else {
            startLocation();
        }
        // The user id and the token are read from AppPreferences under the key names it holds,
        // with "" as the default, so an absent value counts as empty below.
        AppPreferences vale_token = AppPreferences.getInstance();
        String vale_user_name = AppPreferences.getInstance().userId;

        createBy = vale_token.getPrefs(this)
                .getString(vale_user_name, "");
        AppPreferences vale_token1 = AppPreferences.getInstance();
        String token_name = AppPreferences.getInstance().token;
        String token = vale_token1.getPrefs(this)
                .getString(token_name, "");
        accessToken = token;

        // The JPush alias is the stored user id when there is one, and the fixed alias "jiguan"
        // otherwise, each with its own callback.
        if (!CommonUtils.isEmpty(createBy)) {

            cn.jpush.android.api.JPushInterface.setAliasAndTags(this, createBy, null, new UserAliasCallback(this));
        } else {

            cn.jpush.android.api.JPushInterface.setAliasAndTags(this, "jiguan", null, new DefaultAliasCallback(this));
        }
        if (!CommonUtils.isEmpty(accessToken)) {
            // The URL is createByUrl followed by createBy=<user id>&nowTime=<timestamp>, and the
            // token goes in the x-access-token header. The request is sent only when a token
            // exists.
            String httppath = AppConfig.getInstance().createByUrl + "createBy=" + createBy + "&nowTime=" + CommonUtils.getInstance().currentTimestamp();
            HashMap<String, String> headers = new LinkedHashMap<>();
            headers.put("x-access-token", accessToken);
            GetRequest requestParams = new GetRequest(httppath, null, null, headers, 0);
            RequestCall httpExecutor = new RequestCall(requestParams);
            httpExecutor.execute(new MainDataCallback(this));
        }

    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so all cases here can touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    backPressState = 0;
                    break;
                // Each field is saved only when it is non-empty, so a missing value keeps the
                // previously stored one. The city also updates the home fragment's label.
                case 1111:
                    Bundle data = msg.getData();
                    if (data != null) {
                        String province = data.getString("province");
                        //省
                        if (!CommonUtils.isEmpty(province)) {
                            AppPreferences.getInstance()
                                    .putString(MainActivity.this, AppPreferences.getInstance().locationProvince, province);
                        }
                        String city = data.getString("city");
                        //获取市
                        if (!CommonUtils.isEmpty(city)) {
                            AppPreferences.getInstance()
                                    .putString(MainActivity.this, AppPreferences.getInstance().locationCity, city);
                            if (homeFragment != null) {
                                util.log.LogUtils.log("获取定位信息city", city, "main");
                                homeFragment.homeLocationCity.setText(city);
                            }
                        }
                        String district = data.getString("district");
                        //区县
                        if (!CommonUtils.isEmpty(district)) {
                            AppPreferences.getInstance()
                                    .putString(MainActivity.this, AppPreferences.getInstance().locationDistrict, district);
                        }
                        String latitude = data.getString("latitude");
                        //当前城市纬度
                        if (latitude != null && latitude.length() > 0) {
                            AppPreferences.getInstance()
                                    .putString(MainActivity.this, AppPreferences.getInstance().locationLatitude, latitude);
                        }
                        String longitude = data.getString("longitude");
                        Log.e("main", "获取latitude" + latitude + ",longitude=" + longitude);
                        //当前城市经度ls
                        if (longitude != null && longitude.length() > 0) {
                            AppPreferences.getInstance()
                                    .putString(MainActivity.this, AppPreferences.getInstance().locationLongitude, longitude);
                        }
                    }

                    break;
                // Posted 5000 ms after each startLocation. It stops the client held at that time,
                // so location runs for about five seconds per start.
                case 777:
                    if (locationClient != null)
                        locationClient.stopLocation();
                    break;
                // arg1 sets the maximum and arg2 the current progress of the bar; for example,
                // arg1=200 and arg2=50 shows a quarter of the bar filled.
                case 201:
                    home_numberprogressbar.setMax(msg.arg1);
                    home_numberprogressbar.setProgress(msg.arg2);

                    break;
            }

        }
    };
    public String accessToken;
    public String createBy;

    /**
     * For AutoSize, returning false makes height the baseline, with the design size taken from
     * getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. Any result with code 20 and a "city" extra
        // updates the home fragment's label, whichever request started it.
        switch (resultCode) {
            case 20:
                if (data != null) {
                    String city = data.getStringExtra("city");
                    util.log.LogUtils.log("获取返回的城市的定位=", city, "mainactivity");
                    homeFragment.homeLocationCity.setText(city);
                }
                break;
        }
    }

    /**
     * Creates a new client on every call. The listener is registered and the options applied
     * before startLocation() is called, and 777 is posted 5 seconds later.
     */
    public void startLocation() {
        // 初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(aMapLocationListener);
        // Each start builds a fresh option object, so settings from an earlier call are not
        // carried over.
        locationClientOption = new AMapLocationClientOption();

        locationClientOption.i = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        locationClientOption.f = true;
        locationClientOption.e_4 = true;
        locationClientOption.d = true;
        locationClientOption.n = false;
        // This field is assigned on the class rather than on this instance, so it is not limited
        // to this option object.
        AMapLocationClientOption.x = AMapLocationClientOption.AMapLocationProtocol.HTTPS;
        locationClientOption.o = false;
        locationClientOption.p = true;
        locationClientOption.g = locationClientOption.h;
        locationClientOption.m = true;
        locationClientOption.s = AMapLocationClientOption.GeoLanguage.DEFAULT;


        locationClient.setLocationOption(locationClientOption);
        locationClient.startLocation();
        // This schedules the stop (message 777) for five seconds after the client starts.
        handler.sendEmptyMessageDelayed(777, 5 * 1000);

    }

    /*****
     *
     * 定位结果回调
     *
     **/
    public AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // toStr() is called before the error code is checked, so failed fixes are logged here
            // too.
            Log.i("mainactivity", "定位信息=" + amapLocation.toStr());

            // An error code of 0 takes the result path; any other value is logged as the error code along
            // with getErrorInfo().
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果，
                Log.i("mainactivity", "当前定位结果来源-----" + amapLocation.getLocationType());
                //获取纬度
                Log.i("mainactivity", "纬度 ----------------" + amapLocation.getLatitude());
                //获取经度----
                Log.i("mainactivity", "经度-----------------" + amapLocation.getLongitude());
                //---获取精度信息
                Log.i("mainactivity", "精度信息-------------" + amapLocation.getAccuracy());
                //地址
                Log.i("mainactivity", "地址-----------------" + amapLocation.getAddress());
                //国家信息
                Log.i("mainactivity", "国家信息-------------" + amapLocation.getCountry());
                //省信息
                Log.i("mainactivity", "省信息---------------" + amapLocation.getProvince());
                //城市信息
                Log.i("mainactivity", "城市信息-------------" + amapLocation.getCity());
                //城区信息
                Log.i("mainactivity", "城区信息-------------" + amapLocation.getDistrict());
                //街道信息
                Log.i("mainactivity", "街道信息-------------" + amapLocation.getStreet());
                //街道门牌号信息-------
                Log.i("mainactivity", "街道门牌号信息-------" + amapLocation.getStreetNum());
                //城市编码
                Log.i("mainactivity", "城市编码-------------" + amapLocation.getCityCode());
                //地区编码
                Log.i("mainactivity", "地区编码-------------" + amapLocation.getAdCode());
                //当前定位点的信息
                Log.i("mainactivity", "当前定位点的信息-----" + amapLocation.getAoiName());

                Log.i("mainactivity", "当前定位点的信息-----" + amapLocation.getPoiName());


                // Every value is stored as a string by appending "", for example latitude 39.9
                // becomes "39.9". The 1111 case reads only province, city, district, latitude and
                // longitude.
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                //定位类型
                int locationType = amapLocation.getLocationType();
                bundle.putString("locationtype", locationType + "");
                //纬度
                double latitude = amapLocation.getLatitude();
                bundle.putString("latitude", latitude + "");
                // 经度
                double longitude = amapLocation.getLongitude();
                bundle.putString("longitude", longitude + "");
                //精度信息
                float accuracy = amapLocation.getAccuracy();
                bundle.putString("accuracy", accuracy + "");
                bundle.putString("address", amapLocation.getAddress() + "");
                //国家信息
                bundle.putString("country", amapLocation.getCountry() + "");
                //省信息
                bundle.putString("province", amapLocation.getProvince() + "");
                //城市信息
                bundle.putString("city", amapLocation.getCity() + "");
                //精度信息
                accuracy = amapLocation.getAccuracy();

                //城区信息
                bundle.putString("district", amapLocation.getDistrict() + "");
                //街道信息
                bundle.putString("stree", amapLocation.getStreet() + "");
                //街道门牌号信息
                bundle.putString("streetnum", amapLocation.getStreetNum() + "");
                //城市编码
                bundle.putString("citycode", amapLocation.getCityCode() + "");
                //地区编码
                bundle.putString("adcode", amapLocation.getAdCode() + "");
                //当前定位点的信息
                bundle.putString("aoiname", amapLocation.getAoiName() + "");
                message.setData(bundle);
                message.what = LOCATION_COMPLETED;
                // Sending a message hands the result to the handler, so the saving and the label
                // update run there and not inside this callback.
                handler.sendMessage(message);


            } else {
                //定位错误
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }
    };

    @OnClick({R.id.foot_home, R.id.foot_shequ, R.id.foot_course, R.id.foot_my})
    public void onViewClicked(View view) {
        // Each footer button maps to a selectTab code: home 11, community 12, course 13, my 15. No
        // button uses 14.
        switch (view.getId()) {
            case R.id.foot_home:
                selectTab(HANDLER_NEWS);
                break;
            case R.id.foot_shequ:
                selectTab(12);
                break;
            case R.id.foot_course:
                selectTab(13);
                break;
            case R.id.foot_my:
                selectTab(15);
                break;
        }
    }

    /**
     * Passes the chosen fragment to show and the other three to hide, then marks only that tab's icon
     * and title as selected (bold, foot_select). An unknown idx changes nothing but still commits
     * an empty transaction.
     */
    public void selectTab(int idx) {
        // Begin the transaction
        FragmentTransaction ft = new BackStackRecord(fragmentManager);
        // Each case shows one fragment, hides the other three and restyles all four footer
        // entries, so only one entry is ever bold with the foot_select colour.
        switch (idx) {
            case 11:
                ft.show(homeFragment);
                ft.hide(communityFragment);
                ft.hide(courseFragment);
                ft.hide(myFragment);
                footHomeImage.setImageResource(R.mipmap.home_select);
                footHomeTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_select));
                footHomeTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                footHomeTitle.postInvalidate();

                footShequImage.setImageResource(R.mipmap.zhishi_normal);
                footShequTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footShequTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footShequTitle.postInvalidate();

                footCourseImage.setImageResource(R.mipmap.kcb_normal);
                footCourseTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footCourseTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footCourseTitle.postInvalidate();

                footMyImage.setImageResource(R.mipmap.my_normal);
                footMyTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footMyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footMyTitle.postInvalidate();
                break;
            case 12:
                ft.show(communityFragment);
                ft.hide(homeFragment);
                ft.hide(courseFragment);
                ft.hide(myFragment);
                footHomeImage.setImageResource(R.mipmap.home_normal);
                footHomeTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footHomeTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footHomeTitle.postInvalidate();

                footShequImage.setImageResource(R.mipmap.zhishi_select);
                footShequTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_select));
                footShequTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                footShequTitle.postInvalidate();

                footCourseImage.setImageResource(R.mipmap.kcb_normal);
                footCourseTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footCourseTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footCourseTitle.postInvalidate();

                footMyImage.setImageResource(R.mipmap.my_normal);
                footMyTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footMyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footMyTitle.postInvalidate();
                break;
            case 13:
                ft.show(courseFragment);
                ft.hide(communityFragment);
                ft.hide(homeFragment);
                ft.hide(myFragment);
                footHomeImage.setImageResource(R.mipmap.home_normal);
                footHomeTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footHomeTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footHomeTitle.postInvalidate();

                footShequImage.setImageResource(R.mipmap.zhishi_normal);
                footShequTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footShequTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footShequTitle.postInvalidate();

                footCourseImage.setImageResource(R.mipmap.kcb_select);
                footCourseTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_select));
                footCourseTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                footCourseTitle.postInvalidate();

                footMyImage.setImageResource(R.mipmap.my_normal);
                footMyTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footMyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footMyTitle.postInvalidate();
                break;
            case 15:
                ft.show(myFragment);
                ft.hide(communityFragment);
                ft.hide(courseFragment);
                ft.hide(homeFragment);
                footHomeImage.setImageResource(R.mipmap.home_normal);
                footHomeTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footHomeTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footHomeTitle.postInvalidate();

                footShequImage.setImageResource(R.mipmap.zhishi_normal);
                footShequTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footShequTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footShequTitle.postInvalidate();

                footCourseImage.setImageResource(R.mipmap.kcb_normal);
                footCourseTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_normal));
                footCourseTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                footCourseTitle.postInvalidate();

                footMyImage.setImageResource(R.mipmap.my_select);
                footMyTitle.setTextColor(ContextCompat.getColor(this, R.color.foot_select));
                footMyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                footMyTitle.postInvalidate();
                break;
        }

        // The transaction is committed in every case, including an unknown idx.
        ft.commit();
    }

    /**
     * A first press shows a toast and schedules message 11 in 2000 ms; a second press before then
     * finishes the activity. For example, presses at 0 s and 1.5 s exit, while a second press at
     * 2.5 s only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (backPressState == 0) {
            Toast.makeText(MainActivity.this, "再按一次退出程序 ", Toast.LENGTH_SHORT).show();
            backPressState = 1;
            handler.sendEmptyMessageDelayed(11, 2000);
        } else if (backPressState == 1) {
            finish();
        }
    }

    /**
     * Location starts only if all five results are granted. The indexes assume the results come
     * back in the order of the permissions array, and the length check skips an empty result, as
     * happens when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED
                        && grantResults[4] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else {
                    // The settings dialog appears only when no rationale is due for fine location,
                    // which is typically after the user has denied it with "don't ask again".
                    if (!shouldShowRequestPermissionRationale(this.permissions[2])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示");
                        builder.setMessage("您已经禁止了获取GPRS权限，定位需要获取GPRS权限，请到“权限管理”中开启");
                        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                // This opens the system app-details screen for this package, where
                                // the user can grant the permission by hand.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        }
    }

    public static void dispatchResult(MainActivity activity, JSONArray array) {
        activity.handleResult();
    }

    public final void handleResult() {

    }

}
