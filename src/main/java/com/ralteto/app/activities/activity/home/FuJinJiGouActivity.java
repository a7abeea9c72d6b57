/*
 * Shows a pageable, pull-to-refresh list of institutions near a location, filtered by area and
 * category. onCreate reads the saved province, city, district, coordinates and range from
 * preferences and fires the category and province requests, handing this activity to their
 * callbacks. It then calls loadNearby for page 1. loadNearby builds its query from the shared
 * fields lat, lng, province, city, region, range, page and categoryName, and appends each returned
 * record to nearbyList. Tapping an item in a filter grid only changes those fields. The list
 * reloads when a confirm button resets page to 1, clears nearbyList and calls loadNearby again.
 */
package com.ralteto.app.activities.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.FuJINJiGouAdapter;
import com.ralteto.app.activities.activity.adapter.FuJinJiGouSelectAdapter;
import com.ralteto.app.activities.activity.adapter.jigou.FuJinJiGouSelectQuAdapter;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.informetion.CategoryListCallback;
import app.ui.informetion.FuJinCityCallback;
import app.ui.informetion.FuJinJiGouRefreshListener;
import app.ui.informetion.FuJinProvinceCallback;
import app.ui.informetion.NearbyInstitutionCallback;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuJinJiGouActivity extends BaseActivity {
    @BindView(R.id.fujin_jigou_leixing_title)
    public TextView fujinJigouLeixingTitle;
    @BindView(R.id.fujin_jigou_leixing_sanjiao)
    public ImageView fujinJigouLeixingSanjiao;
    @BindView(R.id.fujin_jigou_leixing_view)
    public View fujinJigouLeixingView;
    @BindView(R.id.fujin_jigou_quyu_title)
    public TextView fujinJigouQuyuTitle;
    @BindView(R.id.fujin_jigou_quyu_sanjiao)
    public ImageView fujinJigouQuyuSanjiao;
    @BindView(R.id.fujin_jigou_quyu_view)
    public View fujinJigouQuyuView;
    @BindView(R.id.fujin_jigou_select_gridview)
    public GridView fujinJigouSelectGridview;
    @BindView(R.id.fujin_jigou_select_quyu)
    public LinearLayout fujinJigouSelectQuyu;
    @BindView(R.id.fujin_jigou_select_type_gridview)
    public GridView fujinJigouSelectTypeGridview;
    @BindView(R.id.fujin_jigou_select_type)
    public LinearLayout fujinJigouSelectType;
    @BindView(R.id.fujin_jigou_kong)
    public RelativeLayout fujinJigouKong;
    @BindView(R.id.fujin_jigou_list)
    public PullToRefreshListView fujinJigouList;

    /**
     * Rebuilt around nearbyList after every successful load, so it always shows every page fetched
     * since the last clear.
     */
    public FuJINJiGouAdapter adapter;

    /**
     * Area entries for the area grid. Each is read for "areaName", "lat" and "lng" when tapped.
     */
    public ArrayList<JSONObject> areas = new ArrayList<>();
    public FuJinJiGouSelectQuAdapter areaAdapter;
    /**
     * Category entries for the type grid. Each is read for "name" and "id" when tapped.
     */
    public ArrayList<JSONObject> types = new ArrayList<>();
    public FuJinJiGouSelectAdapter typeAdapter;
    /**
     * Empty until onCreate. They fall back to fixed coordinates when either preference is missing,
     * and are overwritten by a tapped area that carries its own coordinates.
     */
    public String lat="";
    public String lng="";
    public String province="";
    public String city="";
    /**
     * Keeps the placeholder "区域" until an area is tapped. The confirm handlers compare against
     * this exact text to choose the tab label.
     */
    public String areaTitle="区域";
    /**
     * While empty, loadNearby sends no categoryNames parameter.
     */
    public String categoryName="";
    public String region="";
    /**
     * Set from the "id" field of the tapped type entry.
     */
    public String typeId;
    public String typeTitle="类型";
    /**
     * Sent multiplied by 1000. The default of 15 is sent as range=15000.
     */
    public int range;
    /**
     * Accumulates records across pages. Only the two confirm buttons clear it.
     */
    public ArrayList<JSONObject> nearbyList=new ArrayList<>();
    /**
     * Page number sent as currentPage. It starts at 1 and is reset to 1 by each confirm button.
     */
    public int page=1;
    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the activity.
     * Only what == 1 is handled, and it ends the pull-to-refresh animation; other codes are
     * ignored.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                fujinJigouList.onRefreshComplete();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fujin_jigou);
        // Must follow setContentView. The @BindView fields stay null until this call.
        ButterKnife.bind(this);

        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean success = StatusBarUtils.setDarkStatusIcons(this,true);
        if (!success) {
            // otherwise use a semi-transparent status bar background
            getWindow().setStatusBarColor(0x55000000);
        }

        setHeaderState(200);
        header_moddle_title.setText("附近机构");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each preference key comes from an AppPreferences field. A missing value reads as "".
        String provinceName = AppPreferences.getInstance().locationProvince;
        province=AppPreferences.getInstance().getPrefs(this).getString(provinceName,"");

        String cityName = AppPreferences.getInstance().locationCity;
        city=AppPreferences.getInstance().getPrefs(this).getString(cityName,"");

        String district = AppPreferences.getInstance().locationDistrict;
        region=AppPreferences.getInstance().getPrefs(this).getString(district,"");

        String latName = AppPreferences.getInstance().locationLatitude;
        lat=AppPreferences.getInstance().getPrefs(this).getString(latName,"");
        String lngName = AppPreferences.getInstance().locationLongitude;
        lng=AppPreferences.getInstance().getPrefs(this).getString(lngName,"");

        // This local name shadows the field, so the field is written through this.range. The local
        // holds the preference key.
        String range = AppPreferences.getInstance().orgSelectScope;
        this.range=AppPreferences.getInstance().getPrefs(this).getInt(range,0);
        // If either coordinate is missing, both are replaced together, so the query never mixes a
        // saved value with a default.
        if(CommonUtils.isEmpty(lat)||CommonUtils.isEmpty(lng)){
            lat="22.816546";
            lng="113.270234";
        }
        // getInt returns 0 when the key is absent, so 0 means "never set". The default 15 is then
        // written back with commit, which writes synchronously.
        if(this.range==0){
            this.range=15;
            SharedPreferences.Editor editor = AppPreferences.getInstance().getPrefs(FuJinJiGouActivity.this).edit();
            editor.putInt(range,15);
            editor.commit();
        }

        // The category and province requests run at the same time as the first page load. Their
        // responses arrive later, so the filter grids are only built once their lists are
        // non-empty.
        String url = AppConfig.getInstance().orgCategoryUrl;
        GetRequest requestParams = new GetRequest(url, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(requestParams);
        httpExecutor.execute(new CategoryListCallback(FuJinJiGouActivity.this));
        String cityUrl = AppConfig.getInstance().provinceListUrl;
        GetRequest cityRequestParams = new GetRequest(cityUrl, null, null, null, 0);
        RequestCall cityHttpExecutor = new RequestCall(cityRequestParams);
        cityHttpExecutor.execute(new FuJinProvinceCallback(this));

        loadNearby();

        // BOTH enables pull-down and pull-up gestures, which are handed to a listener that
        // receives this activity.
        fujinJigouList.setMode(PullToRefreshBase.Mode.BOTH);
        fujinJigouList.setOnRefreshListener(new FuJinJiGouRefreshListener(this));

    }

    /**
     * 按当前筛选条件加载附近机构，结果追加到列表
     */
    public final void loadNearby(){
        // Worked example: page 2, range 15 and empty categoryName give
        // "...currentPage=2&pageSize=10&province=...&city=...&region=...&status=2&range=15000",
        // with no categoryNames part.
        StringBuffer sb=new StringBuffer();
        String address =AppConfig.getInstance().nearbyOrgUrl;
        // Values are concatenated straight into the query string, and the page size is fixed at
        // 10.
        sb.append(address+"lat="+lat+"&lng="+lng+"&currentPage="+page+"&pageSize=10&province="+province+"&city="+city+"&region="+region);
        sb.append("&status=2");
        sb.append("&range="+range*1000);
        if(!CommonUtils.isEmpty(categoryName)){
            sb.append("&categoryNames="+categoryName);
        }
        Log.e("jigou","获取附近机构请求接口=="+sb.toString());
        String url = sb.toString();
        GetRequest param = new GetRequest(url, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(param);
        httpExecutor.execute(new StringCallback() {
            @Override
            public void onResponse(String o, int i) {
                String response=o;
                Log.e("jigou","获取附近机构成功"+response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.optString("code");
                    // Only the string code "200" counts as success. Any other code, including a
                    // missing one, shows the server's "message" as a toast and leaves the list
                    // untouched.
                    if(!CommonUtils.isEmpty(code)&&code.equals("200")){
                        JSONObject data = json.optJSONObject("data");
                        // A success response without a "data" object changes nothing on screen.
                        if(data!=null){
                            JSONArray records = data.optJSONArray("records");
                            if(records!=null&&records.length()>0){
                                for(int s=0;s<records.length();s++){
                                    JSONObject object = (JSONObject)records.opt(s);
                                    // Null entries in "records" are skipped.
                                    if(object!=null){
                                        nearbyList.add(object);
                                    }
                                }
                            }
                            // The check covers the whole accumulated list. A later page with no
                            // records still keeps earlier rows visible, and the empty view appears
                            // only when nothing has been loaded since the last clear.
                            if(nearbyList!=null&&nearbyList.size()>0){
                                fujinJigouKong.setVisibility(View.GONE);
                                fujinJigouList.setVisibility(View.VISIBLE);
                                adapter=new FuJINJiGouAdapter(FuJinJiGouActivity.this,nearbyList);
                                fujinJigouList.setAdapter(adapter);
                            }else{
                                fujinJigouKong.setVisibility(View.VISIBLE);
                                fujinJigouList.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        CommonUtils.showCenterToast(FuJinJiGouActivity.this,json.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("jigou","获取附近机构失败"+e.getMessage());
            }
        });
    }

    /**
     * 更新区域/类型筛选标签的选中样式
     * @param state 3 区域选中，4 类型选中，5 都不选中
     */
    public final void updateFilterTabs(int state){
        // 3 highlights the area tab and resets the type tab, 4 does the reverse, and 5 resets
        // both. Any other value leaves both tabs unchanged. Highlighting means the
        // select_city_right colour, bold text, the jigou_select arrow and a visible indicator
        // view.
        switch (state){
            case 3:
                fujinJigouQuyuTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.select_city_right));
                fujinJigouQuyuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fujinJigouQuyuTitle.postInvalidate();
                fujinJigouQuyuSanjiao.setImageResource(R.mipmap.jigou_select);
                fujinJigouQuyuView.setVisibility(View.VISIBLE);

                fujinJigouLeixingTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.jigou_normal));
                fujinJigouLeixingTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fujinJigouLeixingTitle.postInvalidate();
                fujinJigouLeixingSanjiao.setImageResource(R.mipmap.sanjiao_normal);
                fujinJigouLeixingView.setVisibility(View.GONE);
                break;
            case 5:
                fujinJigouLeixingTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.jigou_normal));
                fujinJigouLeixingTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fujinJigouLeixingTitle.postInvalidate();
                fujinJigouLeixingSanjiao.setImageResource(R.mipmap.sanjiao_normal);
                fujinJigouLeixingView.setVisibility(View.GONE);
                fujinJigouQuyuTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.jigou_normal));
                fujinJigouQuyuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fujinJigouQuyuTitle.postInvalidate();
                fujinJigouQuyuSanjiao.setImageResource(R.mipmap.sanjiao_normal);
                fujinJigouQuyuView.setVisibility(View.GONE);
                break;
            case 4:
                fujinJigouLeixingTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.select_city_right));
                fujinJigouLeixingTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fujinJigouLeixingTitle.postInvalidate();
                fujinJigouLeixingSanjiao.setImageResource(R.mipmap.jigou_select);
                fujinJigouLeixingView.setVisibility(View.VISIBLE);
                fujinJigouQuyuTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.jigou_normal));
                fujinJigouQuyuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fujinJigouQuyuTitle.postInvalidate();
                fujinJigouQuyuSanjiao.setImageResource(R.mipmap.sanjiao_normal);
                fujinJigouQuyuView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 按上级 id 请求城市列表
     * @param provinceId 上级 id
     */
    public static void loadAreas(FuJinJiGouActivity fj, String provinceId){
        // An empty id sends no request.
        if(CommonUtils.isEmpty(provinceId)){
            return;
        }
        // The id is appended directly, so cityListUrl must already end in a separator that can
        // take "pid=".
        String url = AppConfig.getInstance().cityListUrl+"pid="+provinceId;
        GetRequest param = new GetRequest(url, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(param);
        httpExecutor.execute(new FuJinCityCallback(fj));
    }

    /**
     * 按上级 id 请求下级地区列表
     * @param pid 上级 id
     */
    public static void loadTypes(FuJinJiGouActivity fj,String pid){
        // An empty pid sends no request. A non-empty pid requests regionListUrl, and the response
        // goes to NearbyInstitutionCallback with this activity.
        if(CommonUtils.isEmpty(pid)){
            return;
        }
        String url = AppConfig.getInstance().regionListUrl+"pid="+pid;
        GetRequest param = new GetRequest(url, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(param);
        httpExecutor.execute(new NearbyInstitutionCallback(fj));
    }

    /**
     * 显示区域列表
     */
    public final void setupAreaGrid(){
        // Called each time the area tab is tapped while areas is non-empty, so a new adapter and
        // listener replace the previous ones.
        areaAdapter=new FuJinJiGouSelectQuAdapter(this,areas);
        fujinJigouSelectGridview.setAdapter(areaAdapter);
        fujinJigouSelectGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell is highlighted at once, but the list only reloads when a confirm
                // button is pressed.
                areaAdapter.selectedPosition=position;
                areaAdapter.notifyDataSetChanged();
                JSONObject object = areas.get(position);
                if(object!=null){
                    String areaName = object.optString("areaName");
                    // An entry without "areaName" leaves region and areaTitle unchanged.
                    // Coordinates are replaced only when the entry supplies them, which moves the
                    // search centre to that area.
                    if(!CommonUtils.isEmpty(areaName)){
                        region=areaName;
                        //给区域的值赋值
                        areaTitle=areaName;
                    }
                    String lt = object.optString("lat");
                    if(!CommonUtils.isEmpty(lt)){
                        lat=lt;
                    }
                    String lg = object.optString("lng");
                    if(!CommonUtils.isEmpty(lg)){
                        lng=lg;
                    }
                }
            }
        });
    }

    /**
     * 显示机构类型列表
     */
    public final void setupTypeGrid(){
        typeAdapter=new FuJinJiGouSelectAdapter(this,types);
        fujinJigouSelectTypeGridview.setAdapter(typeAdapter);
        fujinJigouSelectTypeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // As with areas, a tap only updates the highlight and the filter fields. Nothing
                // is fetched until confirm.
                typeAdapter.selectedPosition=position;
                typeAdapter.notifyDataSetChanged();
                JSONObject object = types.get(position);
                if(object!=null){
                    String name = object.optString("name");
                    // The same name drives both the tab label and the categoryNames query value.
                    // An entry with an empty name keeps the previous filter.
                    if(!CommonUtils.isEmpty(name)){
                        typeTitle=name;
                        categoryName=name;
                    }
                    String idStr = object.optString("id");
                    if(!CommonUtils.isEmpty(idStr)){
                        typeId=idStr;
                    }
                }
            }
        });
    }

    /**
     * These flags mirror whether each filter panel is open. Opening either panel closes the other
     * and clears its flag.
     */
    public boolean areaExpanded=false;
    public boolean typeExpanded=false;
    @OnClick({R.id.fujin_jigou_search, R.id.fujin_jigou_location, R.id.fujin_jigou_quyu, R.id.fujin_jigou_leixing,R.id.fujin_jigou_select_sure,R.id.fujin_jigou_select_type_sure})
    public void onViewClicked(View view) {
        // Stays null in the filter cases, so only the search and location buttons start another
        // activity.
        Intent intent=null;
        switch (view.getId()) {
            case R.id.fujin_jigou_search:
                intent=new Intent(this,HomeSearchActivity.class);
                break;
            case R.id.fujin_jigou_location:
                intent=new Intent(this, MapLocationActivity.class);
                // The location screen receives region under "area" and categoryName under
                // "typeid".
                intent.putExtra("area",region);
                intent.putExtra("typeid",categoryName);
                break;
            case R.id.fujin_jigou_quyu:
                // The first tap opens the panel and highlights the tab. A second tap closes the
                // panel without calling updateFilterTabs.
                if(!areaExpanded){
                    updateFilterTabs(3);
                    fujinJigouSelectQuyu.setVisibility(View.VISIBLE);
                    areaExpanded=true;
                }else{
                    fujinJigouSelectQuyu.setVisibility(View.GONE);
                    areaExpanded=false;
                }
                fujinJigouSelectType.setVisibility(View.GONE);
                typeExpanded=false;
                // The grid is only built once the area list has arrived. Before that, the panel
                // opens empty.
                if(areas!=null&&areas.size()>0){
                    setupAreaGrid();
                }
                break;
            case R.id.fujin_jigou_leixing:
                if(!typeExpanded){
                    updateFilterTabs(4);
                    fujinJigouSelectType.setVisibility(View.VISIBLE);
                    typeExpanded=true;
                }else{
                    fujinJigouSelectType.setVisibility(View.GONE);
                    typeExpanded=false;
                }
                fujinJigouSelectQuyu.setVisibility(View.GONE);
                areaExpanded=false;
                if(types!=null&&types.size()>0){
                    setupTypeGrid();
                }
                break;
            case R.id.fujin_jigou_select_sure:
                // A new filter starts again from page 1 instead of adding to the earlier rows.
                page=1;
                nearbyList.clear();
                fujinJigouSelectQuyu.setVisibility(View.GONE);
                areaExpanded=false;
                typeExpanded=false;
                // The label stays "区域" until an area is tapped. Tapping an area sets areaTitle and
                // region to the same name, so the label then shows it. Before any tap, the query
                // still uses the region read from preferences.
                if(areaTitle.equals("区域")){
                    fujinJigouQuyuTitle.setText(areaTitle);
                }else {
                    fujinJigouQuyuTitle.setText(region);
                }
                // Both branches reload and differ only in the label. With no type chosen,
                // categoryName is "", so the label becomes typeTitle, which is "类型".
                if(categoryName.equals("类别")) {
                    fujinJigouLeixingTitle.setText(categoryName);
                    loadNearby();
                }else{
                    fujinJigouLeixingTitle.setText(typeTitle);
                    loadNearby();
                }
                break;
            case R.id.fujin_jigou_select_type_sure:
                // A new filter starts again from page 1 instead of adding to the earlier rows.
                page=1;
                nearbyList.clear();
                // Same flow as the area confirm, except this closes the type panel. The area panel
                // keeps its current visibility.
                fujinJigouSelectType.setVisibility(View.GONE);
                areaExpanded=false;
                typeExpanded=false;
                if(areaTitle.equals("区域")){
                    fujinJigouQuyuTitle.setText(areaTitle);
                }else {
                    fujinJigouQuyuTitle.setText(region);
                }
                if(categoryName.equals("类别")) {
                    fujinJigouLeixingTitle.setText(categoryName);
                    loadNearby();
                }else{
                    fujinJigouLeixingTitle.setText(typeTitle);
                    loadNearby();
                }
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }
    }
}
