/*
 * Shows a map, finds the device's location and lists nearby points of interest so the user can
 * confirm a location and send it back to the calling screen. Two location clients run side by
 * side. When permission is already held, onCreate starts a one-shot client whose listener checks
 * GPS and then runs a POI search by the area name. The map's location source calls activate and
 * deactivate, and the client made there feeds this class's onLocationChanged, which fills the
 * province, city, district, coordinate and address fields. onPoiSearched fills the list from
 * results of the latest query, and the confirm button saves those fields, sets a result chosen by
 * requestFlag, and finishes.
 */
package com.ralteto.app.activities.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.LocationListAdapter;
import com.ralteto.app.activities.activity.home.SelectCityActivity;

import app.misc.c0;
import app.misc.n1;
import app.misc.n7;
import app.misc.p6;
import app.misc.q1;
import app.misc.r1;
import app.misc.z0;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.poisearch.PoiSearch;

import app.data.model.ScheduleInfo;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.binding.LocationListenerStub;
import app.ui.binding.LocationTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;

//这个LocationActivity 活动,用于需要获取详细地理位置的时候使用
public class LocationActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * 绑定控件
     */
    @BindView(R.id.location_maps)
    public MapView locationMaps;  //绑定地图控件

    /**
     * Search box; a LocationTextWatcher is attached only when the location permission was already
     * granted as onCreate ran.
     */
    @BindView(R.id.location_edittext)
    public EditText locationEdittext;

    /**
     * Vertical list whose adapter is replaced by every accepted POI search result.
     */
    @BindView(R.id.location_listview)
    public RecyclerView locationListview;

    /**
     * 定位完毕之后的数据参数: 包括了 省、市、区、经纬度、建筑物名称
     */
    public LocationSource.OnLocationChangedListener locationSource;
    /**
     * Created lazily in activate, stopped after the first successful fix in onLocationChanged, and
     * destroyed and set to null in deactivate.
     */
    public com.amap.api.location.AMapLocationClient locationClient;      //定位客户端
    public com.amap.api.maps2d.AMap aMap;
    /**
     * Unlike singleClientOption, once-location is not set, so this client keeps reporting until
     * onLocationChanged stops it after the first fix with error code 0.
     */
    public com.amap.api.location.AMapLocationClientOption clientOption; //定位参数

    /**
     * The five location fields start empty and are only filled by a successful onLocationChanged,
     * so the confirm button refuses to return anything until a fix has arrived.
     */
    public String province = "";
    public String city = "";
    public String district = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * Street, street number and POI name joined together; it is returned only for flag 33 and is
     * not among the fields the confirm button checks for emptiness.
     */
    public String address = "";

    /**
     * 根据搜索框中关键字搜索POI参数变量
     */
    // poi搜索关键字
    public String keyword = "";
    /**
     * Holds the most recent query so onPoiSearched can drop responses that belong to an older
     * search.
     */
    public PoiSearch.Query searchQuery;// 搜索查询类
    public com.amap.api.services.poisearch.PoiResult poiResult; // poi返回的结果
    /**
     * Rebuilt from scratch for each accepted result, so earlier results are replaced rather than
     * appended.
     */
    public ArrayList<ScheduleInfo> poiList;
    public LocationListAdapter poiAdapter;

    public MyLocationStyle locationStyle; //定位蓝点风格的实例

    public PoiSearch poiSearch;
    /**
     * Reset to 0 by every searchNearbyPois call before the page number is computed.
     */
    public int currentPage = 0;// 当前页码

    /**
     * 单次定位参数
     */
    public com.amap.api.location.AMapLocationClient onceLocationClient;
    /**
     * Options for the one-shot client: high accuracy, a single fix, a 30 second HTTP timeout and
     * no cached location.
     */
    public com.amap.api.location.AMapLocationClientOption singleClientOption;


    /**
     * 单次定位监听器
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // One-shot listener. If the GPS provider is off it only shows a toast and discards the
        // fix. Otherwise a fix with error code 0 stops the client and searches POIs by the fix's
        // area name, and any other code is only logged.
        @Override
        public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
            if (!isGpsEnabled(LocationActivity.this, getApplicationContext())) {
                Toast toast = Toast.makeText(getApplicationContext(), "未开启GPS", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                if (aMapLocation.getErrorCode() == 0) {//解析定位结果
                    float accuracy = aMapLocation.getAccuracy();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    sdf.format(date);
                    //停止定位
                    if (null != onceLocationClient) {
                        // Stopping before the search keeps this client from delivering another fix
                        // that would start a second search.
                        onceLocationClient.stopLocation();
                    }

                    // 用定位结果搜索附近的建筑物
                    searchNearbyPois(LocationActivity.this, aMapLocation.getAoiName());
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }

            }

        }
    };

    /**
     * 搜索附近建筑物
     */
    public static void searchNearbyPois(LocationActivity locationActivity, String s) {
        //POI检索
        locationActivity.currentPage = 0;
        // The keyword is the only search term; the category and city are passed as empty strings.
        locationActivity.searchQuery = new PoiSearch.Query(s, "", "");
        // Only the first page is requested, so at most 20 POIs ever reach the list.
        locationActivity.searchQuery.setPageSize(20);// 每页最多返回20条
        // currentPage was just set to 0, so the page sent is 1; for example, a currentPage of 3
        // would be sent as 3, but 0 becomes 1.
        locationActivity.searchQuery.setPageNum(locationActivity.currentPage > 0 ? locationActivity.currentPage : 1);

        // Each call replaces the previous PoiSearch object; the activity is passed as the Context.
        locationActivity.poiSearch =
                new PoiSearch(locationActivity, locationActivity.searchQuery);    // 初始化poiSearch对象
        // 设置查询回调
        com.amap.api.services.interfaces.IPoiSearch listenerTarget = locationActivity.poiSearch.a;
        // When poiSearch.a is null, neither the callback assignment below nor the task submission
        // takes place, and no search runs.
        if (listenerTarget != null) {
            ((r1) listenerTarget).c = locationActivity;
        }
        // 在线程池中异步查询
        com.amap.api.services.interfaces.IPoiSearch searchTarget = locationActivity.poiSearch.a;
        if (searchTarget != null) {
            r1 searchImpl = (r1) searchTarget;
            // Anything thrown while submitting the task is printed and swallowed, so the caller is
            // never told the search did not start.
            try {
                n1 threadPool = n1.a();
                q1 searchTask = new q1(searchImpl);
                ExecutorService executor = threadPool.b;
                // With a null executor the task is dropped without any message.
                if (executor != null) {
                    executor.execute(searchTask);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * POI信息查询回调方法
     */
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult result, int rcode) {
        // Any code other than 1000 only shows a toast containing that code.
        int end = 1000;
        if (rcode == end) { // 返回成功
            if (result != null && result.getQuery() != null) {
                // 搜索poi的结果
                if (result.getQuery().equals(searchQuery)) { // 是否是同一条
                    //取出查询后所有的Poiitem信息
                    poiResult = result;
                    // Each PoiItem becomes one ScheduleInfo row, with its coordinates converted to
                    // strings.
                    poiList = new ArrayList<ScheduleInfo>();
                    for (com.amap.api.services.core.PoiItem poiItem : poiResult.getPois()) {
                        com.amap.api.services.core.LatLonPoint point = poiItem.getLatLonPoint();
                        double latitude = point.getLatitude();
                        double longitude = point.getLongitude();
                        String province = poiItem.getProvinceName();
                        String name = poiItem.getTitle();
                        String street = poiItem.getSnippet();
                        String city = poiItem.getCityName();
                        String type = poiItem.getTypeDes();

                        // Argument order matters: latitude, longitude, title, snippet as street,
                        // province, a false flag, city, then type description.
                        ScheduleInfo scheduleInfo = new ScheduleInfo(String.valueOf(latitude), String.valueOf(longitude),
                                name, street, province, false, city, type);
                        poiList.add(scheduleInfo);
                    }
                    // A new adapter is built every time instead of updating the old one, so the
                    // list always shows exactly the latest accepted page.
                    poiAdapter = new LocationListAdapter(this, poiList);
                    locationListview.setAdapter(poiAdapter);
                }
            } else {
                // Reached only when the result or its query is null, not when the query merely
                // differs.
                Toast.makeText(LocationActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            // For example, a return code of 1802 would be shown as 错误码1802.
            Toast.makeText(LocationActivity.this, "错误码" + rcode, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 显示声明周期
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the bound views only exist once the
        // layout has been inflated.
        setContentView(R.layout.activity_location2);
        //注意:如果用到了butterknife ,我们在进入页面的时候,需要进行bind
        ButterKnife.bind(this);
        //状态栏透明
        StatusBarUtils.setTranslucent(this, true);

        StatusBarUtils.adjustPadding(this);

        if (!StatusBarUtils.isLightStatusBarSupported(this, true)) {
            //不支持时置为半透明的黑色
            getWindow().setStatusBarColor(0x55000000);
        }

        //设置顶部标题栏左侧图标
        header_left_image.setImageResource(R.mipmap.back);
        // 设置title
        header_moddle_title.setText("定位");

        // Back closes the page without calling setResult, so the caller gets no location.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        header_left_image.setOnClickListener(listener);
        setHeaderState(500);
        header_right_text.setText("确定");
        // Confirm button: it checks the fields at click time, so it uses whatever the latest
        // successful fix wrote.
        header_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把定位结果传出去
                Log.i("location", "定位省=" + province + "，定位城市=" + city + "," + "定位区=" + district + "," + "定位维度=" + latitude + "," + "定位精度=" +
                        longitude + "," + "返回的建筑物=" + address);
                //返回的数据全不能为空
                if (!CommonUtils.isEmpty(latitude) && !CommonUtils.isEmpty(longitude)
                        && !CommonUtils.isEmpty(province) && !CommonUtils.isEmpty(city)
                        && !CommonUtils.isEmpty(district)) {
                    //把对应的数据保存到本地
                    AppPreferences.getInstance().putString(LocationActivity.this, AppPreferences.getInstance().locationLatitude, latitude);
                    // Latitude, longitude, province, city and district are all saved before the
                    // result is built, so they are stored even when requestFlag matches neither
                    // known flag.
                    AppPreferences.getInstance().putString(LocationActivity.this, AppPreferences.getInstance().locationLongitude, longitude);
                    AppPreferences.getInstance().putString(LocationActivity.this, AppPreferences.getInstance().locationProvince, province);
                    AppPreferences.getInstance().putString(LocationActivity.this, AppPreferences.getInstance().locationCity, city);
                    AppPreferences.getInstance().putString(LocationActivity.this, AppPreferences.getInstance().locationDistrict, district);
                    // Only flags 78 and 33 set a result; with the default flag 0 (no "flag" extra)
                    // the page saves the location and finishes without one.
                    Intent intent = null;
                    // For example, flag 78 returns the city under the "city" extra with result
                    // code 78, and flag 33 returns the address under "address" with code 33.
                    if (requestFlag == 78) {
                        intent = new Intent(LocationActivity.this, SelectCityActivity.class);
                        intent.putExtra("city", city);
                        setResult(78, intent);
                    } else if (requestFlag == 33) {
                        intent = new Intent(LocationActivity.this, MyShangHuRuZhuActivity.class);
                        intent.putExtra("address", address);
                        setResult(33, intent);
                    }
                    // The page always closes here once the five fields are non-empty.
                    finish();
                } else {
                    CommonUtils.showCenterToast(LocationActivity.this, "您未选择新的定位");
                }
            }
        });

        /**
         * 初始化搜索框
         */
        //先获取flag
        requestFlag = getIntent().getIntExtra("flag", 0);
        // Orientation 1 is LinearLayoutManager.VERTICAL; the list is not reversed.
        locationListview.setLayoutManager(new LinearLayoutManager(this, 1, false));

        //首先进行权限的申请
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限.
            requestPermissions(new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION}, 0);
        } else {
            // 已经获取到该权限: 监听搜索框关键字,并开始单次定位
            locationEdittext.addTextChangedListener(new LocationTextWatcher(this));

            // The one-shot client is built on the application context, separate from the
            // map-driven locationClient.
            onceLocationClient = new com.amap.api.location.AMapLocationClient(getApplicationContext());
            onceLocationClient.setLocationListener(locationListener); //设置定位监听器
            singleClientOption = new com.amap.api.location.AMapLocationClientOption();
            singleClientOption.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
            // A single fix is requested; the listener's stopLocation call runs as well.
            singleClientOption.setOnceLocation(true);
            // HTTP timeout in milliseconds: 30000L is 30 seconds.
            singleClientOption.setHttpTimeOut(30000L);

            // With the cache disabled, each fix is freshly measured rather than replayed.
            singleClientOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            onceLocationClient.setLocationOption(singleClientOption);
            //启动定位
            onceLocationClient.startLocation();
        }

        /**
         * 设置地图参数
         */
        locationMaps.onCreate(savedInstanceState);

        // The map is fetched only after locationMaps.onCreate has run, and only once.
        if (aMap == null) {
            aMap = locationMaps.getMap();
        }
        //移动到12的缩放点
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12.0f));

        //设置定位资源
        try {
            // Each map call below sits in its own try block, so one failure does not skip the
            // rest; most failures are passed to z0.f with a label naming the map operation.
            p6 mapDelegate = (p6) aMap.a;
            if (mapDelegate.s != null) {
                LocationSource oldSource = mapDelegate.B;
                // An existing source is deactivated only when it is an n7 instance; the new value
                // is this activity, whose activate and deactivate drive locationClient.
                if (oldSource != null && oldSource instanceof n7) {
                    oldSource.deactivate();
                }
                mapDelegate.B = this;
                mapDelegate.s.b(true);
            }
        } catch (Throwable throwable) {
            z0.f(throwable, "AMap", "setLocationSource");
        }
        //开启定位图层
        try {
            ((p6) aMap.a).z(true);
        } catch (Throwable throwable) {
            z0.f(throwable, "AMap", "setMyLocationEnabled");
        }
        // Failures here are only printed, not passed to z0.f.
        try {
            c0 uiSettings = ((p6) aMap.a).w;
            if (uiSettings != null) {
                uiSettings.b(1, false);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        /**
         * 设置定位蓝点的参数
         */
        locationStyle = new MyLocationStyle();
        // Interval in milliseconds: 2000L asks for a location update every 2 seconds.
        locationStyle.interval(2000L);
        //设置定位蓝点的Style
        try {
            ((p6) aMap.a).A(locationStyle);
        } catch (Throwable throwable) {
            z0.f(throwable, "AMap", "setMyLocationStyle");
        }
        try {
            ((p6) aMap.a).z(true);
        } catch (Throwable throwable) {
            z0.f(throwable, "AMap", "setMyLocationEnabled");
        }
        locationStyle.myLocationType(1);
        locationStyle.showMyLocation(true);

        // The listener receives this activity as its constructor argument.
        LocationListenerStub locationChangeListener = new LocationListenerStub(this);
        try {
            ((p6) aMap.a).u = locationChangeListener;
        } catch (Throwable throwable) {
            z0.f(throwable, "AMap", "setOnMyLocaitonChangeListener");
        }

        CommonUtils.getInstance().getMetaDta(this);

    }

    /**
     * Returns true only when the location service exists and its GPS provider is enabled;
     * network-only location counts as disabled. Only the context argument is used.
     */
    public static boolean isGpsEnabled(LocationActivity locationActivity, Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * MapView must receive each activity lifecycle callback; onDestroy releases the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁地图
        locationMaps.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes map rendering together with the activity.
        locationMaps.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses map rendering together with the activity.
        locationMaps.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the same Bundle that onCreate later passes to
        // locationMaps.onCreate.
        locationMaps.onSaveInstanceState(outState);
    }

    /**
     * The request code is not checked. When the first permission is granted, recreate runs
     * onCreate again, and this time the granted branch attaches the text watcher and starts the
     * one-shot fix. A denial leaves the page without either.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 获取到权限后重新进入页面: 监听搜索框关键字,并开始单次定位
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    //记录是从哪个页面跳转到这个定位页面的(78: 选择城市, 33: 商户入驻)
    public int requestFlag = 0;


    /**
     * 定位完毕之后 在地图上显示定位结果,并记录定位到的地理位置
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation amapLocation) {
        // Fixes are ignored unless the map has activated this source, that is, between activate
        // and deactivate.
        if (locationSource != null) {
            // Only error code 0 is treated as a valid fix; any other code is logged and the stored
            // fields are left as they were.
            if (amapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                locationSource.onLocationChanged(amapLocation);
                // 解析返回的定位数据,省，市，区，建筑物，经纬
                city = amapLocation.getCity();
                // Concatenating with an empty string turns the double into text; for example,
                // 30.25 becomes "30.25".
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                province = amapLocation.getProvince();
                district = amapLocation.getDistrict();
                // For example, street "中山路", number "1号" and POI "大厦" give "中山路1号大厦"; a null part
                // would be joined in as the text "null".
                address = amapLocation.getStreet() + amapLocation.getStreetNum() + amapLocation.getPoiName();
                Log.i("location", "定位省=" + province + "，定位城市=" + city + "," + "定位区=" + district + "," + "定位维度=" + latitude + "," + "定位精度=" +
                        longitude + "," + "自动定位建筑物=" + address);
                //停止定位
                locationClient.stopLocation();

            } else {
                // The error code and message are logged together, and the client keeps running
                // until a successful fix stops it.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " +
                        amapLocation.getErrorInfo();
                Log.e("定位Amap" + "Err", errText);
            }
        }
    }

    /**
     * 定位系统的初始化
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is kept until deactivate, because onLocationChanged uses it to draw the
        // location dot.
        locationSource = onLocationChangedListener;
        // The client is created only when none exists, so a second activate just swaps the
        // listener without restarting location.
        if (locationClient == null) {
            locationClient = new com.amap.api.location.AMapLocationClient(this);
            //定位参数
            clientOption = new com.amap.api.location.AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            clientOption.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The option is applied before startLocation, so the first request already uses
            // high-accuracy mode.
            locationClient.setLocationOption(clientOption);
            //开始定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is destroyed and set to null here, so the next activate builds a fresh one.
        locationSource = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


}
