/*
 * Shows nearby institutions as markers on an AMap 2D map, with a detail card for the selected one.
 * onCreate settles the search radius (a stored preference, 15 km by default), reads area and
 * category from the intent and the saved location from preferences, sets up the map, and then
 * calls requestNearbyInstitutions. That request appends the returned records to institutions and
 * builds one logo view per record in markerViews. It adds one marker per record, with the record's
 * id as the snippet, fits the camera to all markers and shows the first record through
 * showInstitution. Marker clicks and info-window content find a record by matching the snippet
 * against each record's id, so institutions, markerViews and the marker snippets must stay
 * aligned.
 */
package com.ralteto.app.activities.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ralteto.app.activities.tools.picker.TextColorNumberPicker;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.informetion.MapItemClickListener;
import app.ui.informetion.MapLocationClickListener;
import app.ui.informetion.MapPickerListener;

import app.misc.DialogUtils;
import app.misc.p6;
import app.misc.z0;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLocationActivity extends BaseActivity implements e.b.a.d.a_2.e_2, com.amap.api.maps2d.AMap.OnMarkerClickListener, com.amap.api.maps2d.AMap.InfoWindowAdapter, com.amap.api.maps2d.AMap.OnMapClickListener {

    public int selectedIndex;
    /**
     * Search radius in whole kilometres; 0 means no value has been stored yet.
     */
    public int rangeKm = 0;
    public String latitude, longitude,province,city,district,typeid;
    public UiSettings uiSettings;
    public com.amap.api.maps2d.AMap aMap;

    @BindView(R.id.map_location_map2d)
    public MapView mapLocationMap2d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }
        setHeaderState(200);
        header_moddle_title.setText("附近机构");
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(onClick);

        DialogUtils.newRequestQueue(this);
        // A stored 0, or no stored value, which also reads as 0, is treated as unset: 15 is used
        // and written back with commit, so later launches read 15 directly.
        rangeKm = AppPreferences.getInstance().getPrefs(this).getInt(AppPreferences.getInstance().orgSelectScope, 0);
        if (rangeKm == 0) {
            rangeKm = 15;
            AppPreferences.getInstance().getPrefs(this).edit().putInt(AppPreferences.getInstance().orgSelectScope, rangeKm).commit();
        }


        // The intent is optional; without it district and typeid stay null, and district is
        // concatenated into the request as the text "null".
        Intent intent = getIntent();
        if (intent != null) {
            district = intent.getStringExtra("area");
            typeid =intent.getStringExtra("typeid");
        }
        province= AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationProvince,"");
        city= AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationCity,"");
        AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationDistrict,"");
        // Coordinates stay strings because they go straight into the query string; empty values
        // fall back to fixed coordinates, so the request always carries a position.
        latitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLatitude,"");
        longitude = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().locationLongitude,"");
        if(CommonUtils.isEmpty(latitude)){
            latitude="22.816546";
        }
        if(CommonUtils.isEmpty(longitude)){
            longitude="113.270234";
        }

        //在activity执行onCreate时执行mapView.onCreate（savedInstanceState），实现地图生命周期管理
        this.mapLocationMap2d.onCreate(savedInstanceState);

        // The map and its settings are fetched only once; zoom 12 is the opening view until the
        // institution bounds replace it, and the built-in zoom buttons are hidden.
        if (aMap == null) {
            aMap = this.mapLocationMap2d.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
            uiSettings.setZoomControlsEnabled(false);
            // Each of the three assignments sits in its own try, so a Throwable from one is passed
            // to z0.f with a label and the remaining assignments still run.
            try {
                ((p6) aMap.a).Q = this;
            } catch (Throwable e) {
                z0.f(e, "AMap", "setOnMarkerClickListener");
            }
            try {
                ((p6) aMap.a).O = this;
            } catch (Throwable e) {
                z0.f(e, "AMap", "setInfoWindowAdapter");
            }
            try {
                ((p6) aMap.a).b0 = this;
            } catch (Throwable e) {
                z0.f(e, "AMap", "setOnMapClickListener");
            }
        }

        // Must come after aMap is set, because the response handler adds markers to it and moves
        // its camera.
        requestNearbyInstitutions();
    }

    /**
     * One inflated marker view per institution, in the same order as institutions; the response
     * handler's markerViews.get(ii) depends on that order.
     */
    public ArrayList<View> markerViews=new ArrayList();
    public ArrayList<JSONObject> institutions = new ArrayList();
    /**
     * Collects every marker position so the camera can be fitted to all of them at once.
     */
    public LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    // 为每个机构生成自定义覆盖物图标视图
    public static void addInstitutionMarkers(MapLocationActivity activity) {
        // Rebuilds the list on each call, inflating the location_icon layout for each non-null
        // record and starting an image load into its logo view; the response handler later turns
        // each view into a marker icon.
        activity.markerViews.clear();
        for (int i = 0; i < activity.institutions.size(); i++) {
            JSONObject institution = activity.institutions.get(i);
            if (institution != null) {
                View view = View.inflate(activity, R.layout.location_icon, null);
                ShapeImageView iv_instiLogo = (ShapeImageView) view.findViewById(R.id.location_icon_logo);
                String logoStr = institution.optString("logoImg");
                Log.e("location","获取机构logo="+logoStr);
                // A record without logoImg gets a fixed image address, so every marker still has
                // an image to load.
                if(CommonUtils.isEmpty(logoStr)){
                    logoStr="http://oss.example/1591598921125qrcode.jpg?Expires=1906958912&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE";
                }
                ImageLoader.getInstance().displayImage(logoStr, iv_instiLogo, MyApplication.imageOptions());
                activity.markerViews.add(view);
            }
        }
    }


    /**
     * Builds the nearby-institutions query: first page of 10, status 2, position, province, city
     * and region, and the radius in metres (rangeKm 15 gives range=15000). categoryNames is added
     * only when typeid is non-empty.
     */
    public final void requestNearbyInstitutions() {
        StringBuffer bf = new StringBuffer();
        String url = AppConfig.getInstance().nearbyInstitutionUrl;
        bf.append(url + "lat=" + latitude + "&lng=" + longitude + "&currentPage=1&pageSize=10&province=" + province
                + "&city=" + city + "&region=" + district);
        bf.append("&status=2");
        bf.append("&range=" + (rangeKm * 1000));
        if (!CommonUtils.isEmpty(typeid)) {
            bf.append("&categoryNames=" + typeid);
        }
        Log.e("jigou","获取附近机构请求接口=="+bf.toString());
        com.zhy.http.okhttp.request.GetRequest params = new com.zhy.http.okhttp.request.GetRequest(bf.toString(), null, null, null, 0);
        new com.zhy.http.okhttp.request.RequestCall(params).execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int requestCode) {
                String result= response;
                Log.e("jigou", "获取附近机构成功" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String codeStr = jsonObject.optString("code");
                    // Only a code of exactly "200" counts as success; any other code shows the
                    // server's message as a centred toast and adds nothing.
                    if (!CommonUtils.isEmpty(codeStr) && codeStr.equals("200")) {
                        JSONObject jobject = jsonObject.optJSONObject("data");
                        if (jobject != null) {
                            JSONArray array = jobject.optJSONArray("records");
                            // Records are appended to any already held rather than replacing them,
                            // and null entries are skipped, so this path never puts null into
                            // institutions.
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject orgObject = (JSONObject) array.opt(i);
                                    if (orgObject != null) {
                                        institutions.add(orgObject);
                                    }
                                }
                            }

                            // Markers are built only when at least one institution exists; with an
                            // empty result the map keeps its opening zoom and the card stays
                            // unfilled.
                            if (institutions != null && institutions.size() > 0) {
                                addInstitutionMarkers(MapLocationActivity.this);
                                for (int ii = 0; ii < institutions.size(); ii++) {
                                    JSONObject orgObject = institutions.get(ii);
                                    if (orgObject != null) {
                                        // optDouble gives NaN when lat or lng is missing or not
                                        // numeric.
                                        double lat = orgObject.optDouble("lat");
                                        double lng = orgObject.optDouble("lng");
                                        LatLng latLng = new LatLng(lat, lng);
                                        MarkerOptions markerOption = new MarkerOptions();
                                        markerOption.position(latLng);
                                        markerOption.title(orgObject.optString("name"));
                                        // The snippet carries the institution id; onMarkerClick
                                        // and getInfoContents read it back to find the record.
                                        markerOption.snippet(orgObject.optString("id"));
                                        // The icon comes from the view at the same index, which
                                        // lines up because institutions and markerViews are filled
                                        // in the same order from the same non-null records.
                                        markerOption.icon(com.amap.api.maps2d.model.BitmapDescriptorFactory.fromView(markerViews.get(ii)));
                                        markerOption.infoWindowEnable(true);
                                        aMap.addMarker(markerOption);
                                        boundsBuilder.include(latLng);
                                    }
                                }
                                // The bounds cover every position included so far, with a padding
                                // of 10 around them.
                                com.amap.api.maps2d.CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10);
                                // The camera update is handed over inside a try; a Throwable goes
                                // to z0.f instead of stopping the handler, so showInstitution
                                // still runs.
                                try {
                                    ((p6) aMap.a).k(cameraUpdate);
                                } catch (Throwable throwable) {
                                    z0.f(throwable, "AMap", "animateCamera");
                                }
                                // The first record fills the detail card, so a card is showing as
                                // soon as the markers appear.
                                showInstitution(0);
                            }

                        }
                    } else {
                        CommonUtils.showCenterToast(MapLocationActivity.this, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed response body only prints a stack trace; the user sees nothing.
                    e.printStackTrace();
                }

            }

            // Network failures are only logged, and the map keeps its opening view.
            @Override
            public void onError(okhttp3.Call call, Exception e, int requestCode) {
                Log.e("jigou", "获取附近机构失败" + e.getMessage());
            }
        });

    }


    /**
     * Search opens the radius picker dialog; showmap closes this activity.
     */
    @OnClick({R.id.map_location_search, R.id.map_location_showmap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_location_search:
                View view1 = View.inflate(MapLocationActivity.this, R.layout.dialog_location_select, null);
                // Fifteen labels from "1km" to "15km"; picker index i stands for i + 1 km, so
                // index 0 shows "1km" and index 14 shows "15km".
                String[] values = new String[15];
                for (int i = 0; i < 15; i++) {
                    values[i] = (i + 1) + "km";
                }
                ImageView dialog_location_close = (ImageView) view1.findViewById(R.id.dialog_location_close);
                TextColorNumberPicker dialog_locationg_picker = (TextColorNumberPicker) view1.findViewById(R.id.dialog_locationg_picker);
                TextView dialog_location_sure = (TextView) view1.findViewById(R.id.dialog_location_sure);
                dialog_locationg_picker.setDisplayedValues(values);
                dialog_locationg_picker.setMinValue(0);
                dialog_locationg_picker.setMaxValue(14);
                // The picker starts at index 0 ("1km") whatever rangeKm currently holds.
                dialog_locationg_picker.setValue(0);
                dialog_locationg_picker.refreshTextColor();
                dialog_locationg_picker.setOnValueChangedListener(new MapPickerListener(this));
                dialog_location_close.setOnClickListener(new MapLocationClickListener(this));
                // The confirm listener receives the label array along with the activity, and the
                // dialog is shown through DialogUtils.
                dialog_location_sure.setOnClickListener(new MapItemClickListener(this, values));
                DialogUtils.showDialog(MapLocationActivity.this, view1);
                break;
            case R.id.map_location_showmap:
                finish();
                break;
        }
    }

    @BindView(R.id.map_location_header)
    public ShapeImageView mapLocationHeader;
    @BindView(R.id.map_location_name)
    public TextView mapLocationName;
    @BindView(R.id.map_location_isrenzheng)
    public ImageView mapLocationIsrenzheng;
    @BindView(R.id.map_location_start)
    public TextView mapLocationStart;
    @BindView(R.id.map_location_fanwei)
    public TextView mapLocationFanwei;
    @BindView(R.id.map_location_juli)
    public TextView mapLocationJuli;
    @BindView(R.id.map_location_juli_km)
    public TextView mapLocationJuliKm;

    /**
     * Fills the detail card from institutions at position, which must be a valid index because get
     * throws otherwise. Name, score and scope are written only when the record has a non-empty
     * value, so an empty field keeps the previous institution's text. A missing logo shows
     * floor_logo.
     */
    public final void showInstitution(int position) {
        JSONObject orgObject = institutions.get(position);
        if (orgObject != null) {

            String icon = orgObject.optString("logoImg");
            if (!CommonUtils.isEmpty(icon)) {
                ImageLoader.getInstance().displayImage(icon, mapLocationHeader, MyApplication.imageOptions());
            } else {
                mapLocationHeader.setImageResource(R.mipmap.floor_logo);
            }

            String orgname = orgObject.optString("name");
            if (!CommonUtils.isEmpty(orgname)) {
                mapLocationName.setText(orgname);
            }

            // optBoolean yields false when isCertified is missing, which hides the badge.
            boolean isRenzheng = orgObject.optBoolean("isCertified");
            mapLocationIsrenzheng.setVisibility(isRenzheng ? View.VISIBLE : View.GONE);

            String score = orgObject.optString("score");
            if (!CommonUtils.isEmpty(score)) {
                mapLocationStart.setText(score);
            }

            // Comma-separated category names are shown with slashes, e.g. "art,music" becomes
            // "教育范围：art/music".
            String scope = orgObject.optString("categoryNames");
            if (!CommonUtils.isEmpty(scope)) {
                if (scope.contains(",")) {
                    scope = scope.replace(",", "/");
                }
                mapLocationFanwei.setText("教育范围：" + scope);
            }

            String juli = orgObject.optString("distance");
            if (!CommonUtils.isEmpty(juli)) {
                double value = Double.valueOf(juli) / 1000;
                if (value > 1000) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    String resultTemp = df.format(value / 1000);
                    if (CommonUtils.isEmpty(resultTemp)) {
                        return;
                    }
                    mapLocationJuli.setText(resultTemp);
                    mapLocationJuliKm.setText("km");
                } else {
                    int result = (int) value;
                    if(result<=0){
                        return;
                    }
                    mapLocationJuli.setText(result + "");
                    mapLocationJuliKm.setText("m");
                }
            } else {
                // Without a distance field, the distance is computed from the record's coordinates
                // to the saved location, using fixed fallback coordinates when no location is
                // saved.
                double lat = orgObject.optDouble("lat");
                double lng = orgObject.optDouble("lng");
                String locLat = AppPreferences.getInstance().getPrefs(this).getString( AppPreferences.getInstance().locationLatitude, "");
                String locLng = AppPreferences.getInstance().getPrefs(this).getString( AppPreferences.getInstance().locationLongitude, "");

                if (CommonUtils.isEmpty(locLat)) {
                    locLat = "22.80536";
                }
                if (CommonUtils.isEmpty(locLng)) {
                    locLng = "113.29321";
                }

                double distance = CommonUtils.distance(lat, lng, Double.valueOf(locLat), Double.valueOf(locLng));
                // Values above 1000 are divided by 1000 and shown with two decimals and "km", e.g.
                // 2345.6 gives "2.35". Otherwise the integer part is shown with "m", e.g. 850.9
                // gives "850". A result of 0 or less returns early and leaves the previous values
                // in place.
                if (distance > 1000) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    String resultTemp = df.format(distance / 1000);
                    if (CommonUtils.isEmpty(resultTemp)) {
                        return;
                    }
                    mapLocationJuli.setText(resultTemp);
                    mapLocationJuliKm.setText("km");
                } else {
                    int result = (int) distance;
                    if(result<=0){
                        return;
                    }
                    mapLocationJuli.setText(result + "");
                    mapLocationJuliKm.setText("m");
                }
            }


        }
    }

    /**
     * Taps on the map outside a marker do nothing.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * A single info-window view reused for every marker; it is inflated only on the first
     * getInfoContents call.
     */
    public View infoWindowView = null;

    @Override
    public View getInfoContents(Marker marker) {
        View inflaterView = null;
        if (infoWindowView == null) {
            inflaterView = LayoutInflater.from(MapLocationActivity.this).inflate(R.layout.location_icon, null);
            infoWindowView = inflaterView;
        }

        ImageView iv_instiLogo = (ImageView) infoWindowView.findViewById(R.id.location_icon_logo);
        // The snippet set in the response handler holds the record id, and the matching record's
        // logo is loaded into the reused view; if nothing matches or the logo is empty, the view
        // keeps the image it last showed.
        String id = marker.a == null ? null : marker.a.getSnippet();
        if(!CommonUtils.isEmpty(id)){
            for (int i = 0; i < institutions.size(); i++) {
                JSONObject orgObject = institutions.get(i);
                if (orgObject != null ) {
                    if(id.equals(orgObject.optString("id"))){
                        String icon = orgObject.optString("logoImg");
                        if (!CommonUtils.isEmpty(icon)) {
                            ImageLoader.getInstance().displayImage(icon, iv_instiLogo, MyApplication.imageOptions());
                        }
                    }
                }
            }
        }
        return infoWindowView;
    }

    /**
     * Returning null makes AMap use its default window frame and ask getInfoContents for the
     * content.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Finds the institution whose id equals the marker's snippet and shows it in the detail card.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        String id =marker.a == null ? null : marker.a.getSnippet();
        if(!CommonUtils.isEmpty(id)){
            for (int i = 0; i < institutions.size(); i++) {
                JSONObject orgObject = institutions.get(i);
                if (orgObject != null ) {
                    if(id.equals(orgObject.optString("id"))){
                        showInstitution(i);
                    }
                }
            }
        }
        // Returning true marks the click as consumed.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed with the activity, after super.onDestroy has run.
        mapLocationMap2d.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mapLocationMap2d.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapLocationMap2d.onPause();
    }

    @Override
    public  void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapLocationMap2d.onSaveInstanceState(outState);
    }
}
