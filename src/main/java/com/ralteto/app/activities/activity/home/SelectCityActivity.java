/*
 * Lets the user pick a city. onCreate shows the passed-in location, sets up the indexed list and
 * its letter overlay, then fetches the city list while showing a cancelable loading dialog, which
 * it hands to CityListCallback. The relocate control opens LocationActivity with request code 78,
 * and a non-empty "city" that comes back replaces the location label. reverseGeocode runs an AMap
 * reverse-geocode query on a pooled thread with this activity as the listener. onRegeocodeSearched
 * then saves the province, city and district to preferences and finishes with result code 20
 * carrying the city. It reads mainIntent, so it must run after onCreate.
 */
package com.ralteto.app.activities.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.home.selectcity.adapter.CYBChangeCityGridViewAdapter;
import com.ralteto.app.activities.activity.home.selectcity.adapter.ContactAdapter;
import com.ralteto.app.activities.activity.my.LocationActivity;
import com.ralteto.app.activities.tools.MyGridView;

import app.misc.GeocodeSearchImpl;
import app.misc.ReverseGeocodeTask;
import app.misc.ThreadPoolManager;
import com.amap.api.services.interfaces.IGeocodeSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import app.ui.informetion.CityListCallback;
import app.text.model.EditableText;
import app.data.model.ProfileInfo;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.contact.adapter.BannerListAdapter;
import app.contact.res.IndexableDrawable;
import com.kaopiz.kprogresshud.KProgressHUD;
import support.log.PushLogger;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.indexableLayout)
    public IndexableLayout indexableLayout;
    @BindView(R.id.select_city_location)
    public TextView selectCityLocation;
    public ArrayList<String> cityNames;
    public CYBChangeCityGridViewAdapter cityGridAdapter;
    public Intent mainIntent;
    public String location;
    /**
     * Fixed array of six city names.
     */
    public String[] hotCities = new String[]{"北京市", "上海市", "深圳市","广州市","佛山市","杭州市"};
    public BannerHeaderAdapter bannerAdapter;
    public List<ProfileInfo> cityItems;
    /**
     * Replaced with a new GeocodeSearch on every reverseGeocode call, so it only points at the
     * most recent search.
     */
    public GeocodeSearch geocodeSearch;
    /**
     * Emptied in onCreate before the city list request starts.
     */
    public List<EditableText> bannerItems = new ArrayList<EditableText>();
    public ContactAdapter contactAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        StatusBarUtils.setFitsSystemWindows(this, true);

        StatusBarUtils.setTranslucentStatus(this);
        // If dark status bar text cannot be applied, the status bar falls back to black at 0x55
        // alpha, which keeps light text readable.
        boolean miuiResult = StatusBarUtils.setDarkStatusBarText(this, true);
        if (!miuiResult) {
            getWindow().setStatusBarColor(0x55000000);
        }

        // Can be null when the caller sends no "location" extra; the label then shows no text, and
        // the same value is passed on to LocationActivity.
        location = getIntent().getStringExtra("location");
        selectCityLocation.setText(location);
        // Created once here and reused as the result intent in onRegeocodeSearched.
        mainIntent = new Intent(SelectCityActivity.this, MainActivity.class);


        indexableLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setHeaderState((short) 200);
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header_moddle_title.setText("选择城市");

        contactAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(contactAdapter);
        // Centered overlay that shows the touched index letter
        if (indexableLayout.mCenterOverlay == null) {
            indexableLayout.mCenterOverlay = new TextView(indexableLayout.mContext);
            indexableLayout.mCenterOverlay.setBackgroundResource(IndexableDrawable.indexable_bg_center_overlay);
            indexableLayout.mCenterOverlay.setTextColor(Color.WHITE);
            indexableLayout.mCenterOverlay.setTextSize(40.0F);
            indexableLayout.mCenterOverlay.setGravity(Gravity.CENTER);
            // Converts 70dp to pixels for the current screen, e.g. 70 × 3.0 density gives 210px,
            // so the overlay is square at the same physical size on every screen.
            int overlaySize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F,
                    indexableLayout.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(overlaySize, overlaySize);
            overlayParams.gravity = Gravity.CENTER;
            indexableLayout.mCenterOverlay.setLayoutParams(overlayParams);
            indexableLayout.mCenterOverlay.setVisibility(View.INVISIBLE);
            indexableLayout.addView(indexableLayout.mCenterOverlay);
        }
        // Clearing this overlay leaves the centred TextView as the only index overlay this screen
        // sets up.
        indexableLayout.mMDOverlay = null;

        bannerItems.clear();
        final KProgressHUD loadingDialog = new KProgressHUD(this);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("加载数据中…");
        // The user can dismiss the spinner with back while the request is still running.
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        String url = AppConfig.getInstance().cityListUrl;
        GetRequest params = new GetRequest(url, null, null, null, 0);
        // CityListCallback gets both this activity and the dialog, so the response handling can
        // reach the list and the spinner.
        new RequestCall(params).execute(new CityListCallback(this, loadingDialog));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // 78 is the request code used in onViewClicked. Null data, such as when
            // LocationActivity is closed without a result, leaves the label as it was.
            case 78:
                if(data!=null){
                    String city = data.getStringExtra("city");
                    // An empty city string is ignored, so the label never goes blank.
                    if(!CommonUtils.isEmpty(city)){
                        selectCityLocation.setText(city);
                    }

                }

                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Only the relocate view is wired here; any other id that reaches onViewClicked falls through
     * the switch and does nothing.
     */
    @OnClick({ R.id.select_city_restarlocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_city_restarlocation://重新定位
               Intent locationIntent = new Intent(this, LocationActivity.class);
                locationIntent.putExtra("location",location);
                // The current location and the request code 78 are both passed along, and the
                // answer comes back through onActivityResult.
                locationIntent.putExtra("flag",78);
               startActivityForResult(locationIntent, 78);

                break;
        }

    }

    /**
     * Inner, non-static class, so every instance holds a reference to its enclosing activity, kept
     * in activity.
     */
    public class BannerHeaderAdapter<T> extends BannerListAdapter<T> {
        public SelectCityActivity activity = SelectCityActivity.this;

        public BannerHeaderAdapter(String indexTitle, String suspensionTitle, ArrayList<T> datas ) {
            // Passes indexTitle and datas up to BannerListAdapter, with null in the second
            // position.
            super(indexTitle, null, datas);

        }


        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.head_home_change_city_gridview)
            public MyGridView head_home_change_city_gridview;

            public VH(View itemView) {
                super(itemView);
                // Butter Knife binds the grid view through
                // SelectCityActivity$BannerHeaderAdapter$VH_ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Called as the search listener registered in reverseGeocode. rCode is not checked, and the
     * result's address is read directly.
     */
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        String provinceName = regeocodeAddress.getProvince();
        String cityName = regeocodeAddress.getCity();
        String districtName = regeocodeAddress.getDistrict();
        String formatAddress = regeocodeAddress.getFormatAddress();
        Log.e("select", "选中的城市获取的省市区="+provinceName+",city="+cityName+",district="+districtName+"formatAddress="+formatAddress);
        AppPreferences provincePrefs = AppPreferences.getInstance();
        String provinceKey = AppPreferences.getInstance().locationProvince;
        // Each of the three values is written with its own editor and committed synchronously, so
        // all three are stored before the result is set and the screen closes.
        SharedPreferences.Editor provinceEditor = provincePrefs.getPrefs(this).edit();
        provinceEditor.putString(provinceKey, provinceName);//省级
        provinceEditor.commit();
        AppPreferences cityPrefs = AppPreferences.getInstance();
        String cityKey = AppPreferences.getInstance().locationCity;
        SharedPreferences.Editor cityEditor = cityPrefs.getPrefs(this).edit();
        cityEditor.putString(cityKey, cityName);//城市
        cityEditor.commit();
        AppPreferences districtPrefs = AppPreferences.getInstance();
        String districtKey = AppPreferences.getInstance().locationDistrict;
        SharedPreferences.Editor districtEditor = districtPrefs.getPrefs(this).edit();
        districtEditor.putString(districtKey, districtName);
        districtEditor.commit();
        // Uses the intent made in onCreate; the caller receives result code 20 with the city under
        // "city".
        mainIntent.putExtra("city", cityName);
        setResult(20, mainIntent);
        finish();


    }
    /**
     * Static helper that starts an asynchronous reverse-geocode lookup for the given coordinate
     * strings; the answer arrives later in onRegeocodeSearched.
     */
    public static void reverseGeocode(SelectCityActivity activity,String latitude,String  longitude) {
        // A fresh GeocodeSearch is built and stored on the activity; its handler, when present,
        // gets the activity as its listener.
        IGeocodeSearch listenerHandler = (activity.geocodeSearch = new GeocodeSearch(activity.getApplicationContext())).handler;
        if (listenerHandler != null) {
            ((GeocodeSearchImpl) listenerHandler).listener = activity;
        }
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for null. This happens before the try, so the caller gets the
        // exception. The query searches within a radius of 25 using the "autonavi" coordinate
        // type.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.valueOf(latitude), Double.valueOf(  longitude)), 25, "autonavi");
        IGeocodeSearch searchHandler = activity.geocodeSearch.handler;
        if (searchHandler != null) {
            GeocodeSearchImpl searchImpl = (GeocodeSearchImpl) searchHandler;
            // Run the reverse geocode query on the shared thread pool
            try {
                ThreadPoolManager threadPool = ThreadPoolManager.getInstance();
                ReverseGeocodeTask task = new ReverseGeocodeTask(searchImpl, query);
                ExecutorService executor = threadPool.executor;
                // With no executor the task is never submitted, and no result callback follows.
                if (executor != null) {
                    executor.execute(task);
                }
            } catch (Throwable e) {
                // Catches only failures while creating or submitting the task; errors inside the
                // task happen on the pool thread, not here.
                PushLogger.logError(e, "GeocodeSearch", "getFromLocationAsyn_threadcreate");
            }
        }
    }
}
