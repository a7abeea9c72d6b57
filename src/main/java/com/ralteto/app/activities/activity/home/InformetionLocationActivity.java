/*
 * Shows one destination on an AMap 2D map, taking its name, address, coordinates and logo from
 * intent extras and rendering the destination marker's icon from a layout that holds the logo.
 * When both saved location coordinates exist in preferences, a marker with a default image is
 * added first, and the camera then animates to a bounds that fits every marker. pageViews and
 * pageData are parallel lists: entry i of each gives the icon and the position of marker i. The
 * activity forwards its lifecycle calls to the map view, and the navigation button opens a dialog
 * whose option listeners receive this activity.
 */
package com.ralteto.app.activities.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.misc.DialogUtils;

import app.listeners.CommonUtils;
import app.listeners.AppPreferences;
import app.listeners.statusbar.StatusBarUtils;

import app.ui.informetion.AmapNavigationClickListener;
import app.ui.informetion.BaiduMapNavigationClickListener;
import app.ui.informetion.LocationNoopClickListener;
import app.ui.informetion.TencentMapNavigationClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class InformetionLocationActivity extends Activity implements AMap.OnMapClickListener, CustomAdapt, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    @BindView(R.id.informetion_location_map)
    public MapView informetionLocationMap;
    @BindView(R.id.informetion_location_title)
    public TextView informetionLocationTitle;
    @BindView(R.id.informetion_location_address)
    public TextView informetionLocationAddress;
    public String name;
    public String address;
    public String latitude;
    public String longitude;
    public String logo;
    /**
     * Title, content, latitude and longitude strings for each marker, kept in the same order as
     * pageViews.
     */
    public List<Map<String, String>> pageData;
    public String savedLatitude;
    public String savedLongitude;
    public AMap aMap;
    public ArrayList<View> pageViews;
    /**
     * Collects every marker position so the final camera update can fit them all.
     */
    public LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    public UiSettings uiSettings;
    /**
     * Marker built from logoView; it stays null until the marker loop runs, which is why the image
     * callback checks it.
     */
    private Marker targetMarker;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informetion_location);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTransparent(this);
        if (!StatusBarUtils.supportsLightMode(this, true)) {

            getWindow().setStatusBarColor(0x55000000);
        }

        //创建地图
        informetionLocationMap.onCreate(savedInstanceState);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        if (!CommonUtils.isEmpty(name)) {
            informetionLocationTitle.setText(name);
        }
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lng");
        address = intent.getStringExtra("address");
        logo = intent.getStringExtra("logo");
        Log.e("inforlocation", "传过来的logo=" + logo + ",lat=" + latitude + ",lng=" + longitude + ",address=" + address);
        if (!CommonUtils.isEmpty(address)) {
            informetionLocationAddress.setText(address);
        }
        // Default coordinates are used only when both extras are empty.
        if (CommonUtils.isEmpty(latitude) && CommonUtils.isEmpty(longitude)) {
            latitude = "22.818338";
            longitude = "113.25142";
        }
        // An empty logo falls back to a fixed image address, so the image loader always has
        // something to load.
        if (CommonUtils.isEmpty(logo)) {
            logo = "http://images.example/1591598921125qrcode.jpg?Expires=1906958912&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE";
        }

        pageViews = new ArrayList<View>();
        pageData = new ArrayList<>();
        View defaultView = View.inflate(this, R.layout.location_defout_image, null);
        // The saved location is only drawn when both saved coordinates are present.
        savedLatitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLatitude, "");
        savedLongitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLongitude, "");
        Map<String, String> bj = new HashMap<>();
        bj.put("title", "");
        bj.put("content", "");
        bj.put("latitude", savedLatitude);
        bj.put("longitude", savedLongitude);
        if (!CommonUtils.isEmpty(savedLatitude) && !CommonUtils.isEmpty(savedLongitude)) {
            pageViews.add(defaultView);
            pageData.add(bj);
        }

        final View logoView = View.inflate(this, R.layout.location_icon, null);
        ShapeImageView iconLogo = logoView.findViewById(R.id.location_icon_logo);
        if (!CommonUtils.isEmpty(logo)) {
            // Loading is asynchronous, and when it finishes the target marker's icon is rendered
            // again from logoView so it shows the image. If loading completes before the marker
            // exists, the null check skips the update, and the loop's own fromView call renders
            // whatever image the view holds by then.
            ImageLoader.getInstance().displayImage(logo, iconLogo, MyApplication.imageOptions(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (targetMarker != null) {
                        targetMarker.setIcon(BitmapDescriptorFactory.fromView(logoView));
                    }
                }
            });
        }
        // The logo view is always appended last, matching the destination entry appended to
        // pageData below.
        pageViews.add(logoView);

        Map<String, String> map = new HashMap<>();
        map.put("title", name);
        map.put("content", "");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        pageData.add(map);

        // aMap is null on every fresh onCreate, so the map is set up once here: zoom 12, zoom
        // buttons off, and this activity as the marker-click, info-window and map-click listener.
        if (aMap == null) {
            aMap = informetionLocationMap.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12.0F));
            uiSettings.setZoomControlsEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMapClickListener(this);
        }
        // Index 0 is the saved user location with the default image when one is saved; the last
        // entry is the target with its logo.
        for (int i = 0; i < pageData.size(); i++) {
            // 定义Maker坐标点
            LatLng point = new LatLng(Double.parseDouble(pageData.get(i).get("latitude")), Double.parseDouble(pageData.get(i).get("longitude")));

            MarkerOptions options = new MarkerOptions();
            options.position(point);
            options.title(pageData.get(i).get("title"));
            options.snippet(pageData.get(i).get("content"));
            options.icon(BitmapDescriptorFactory.fromView(pageViews.get(i)));
            options.infoWindowEnable(true);
            Marker marker = aMap.addMarker(options);
            // An identity comparison picks out the destination marker, whatever its index.
            if (pageViews.get(i) == logoView) {
                targetMarker = marker;
            }
            boundsBuilder.include(point);
        }

        // Animates to a bounds around all markers with 10 pixels of padding; with a single marker
        // the bounds shrink to that one point.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10));


    }

    /**
     * Back closes the screen. The navigation button shows a dialog with three navigation choices
     * and a cancel option, each wired to a listener that is given this activity.
     */
    @OnClick({R.id.informetion_location_back, R.id.informetion_location_daohang})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.informetion_location_back:
                finish();
                break;
            case R.id.informetion_location_daohang:
                View dialogView = View.inflate(this, R.layout.informetion_loaction_daohang, null);
                TextView gaodeTv = dialogView.findViewById(R.id.location_daohang_gaode);
                TextView baiduTv = dialogView.findViewById(R.id.location_daohang_baidu);
                TextView tencentTv = dialogView.findViewById(R.id.location_daohang_tencen);
                TextView cancelTv = dialogView.findViewById(R.id.location_daohang_concel);
                cancelTv.setOnClickListener(new LocationNoopClickListener(this));
                gaodeTv.setOnClickListener(new AmapNavigationClickListener(this));
                baiduTv.setOnClickListener(new BaiduMapNavigationClickListener(this));
                tencentTv.setOnClickListener(new TencentMapNavigationClickListener(this));
                DialogUtils.showDialog(this, dialogView);
                break;
        }
    }

    /**
     * The MapView gets its destroy, resume, pause and save-state calls forwarded from the matching
     * activity callbacks below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        informetionLocationMap.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        informetionLocationMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        informetionLocationMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        informetionLocationMap.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(this);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Returning false does not consume the click, so the map's default marker behaviour still
     * runs.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
