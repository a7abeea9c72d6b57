/*
 * Search screen: on creation it shows the pre-search panel and loads recent keywords, from the
 * server when a token is stored or else from a semicolon-separated preference. It also requests
 * hot keywords and stacks two result fragments in one container, showing only the selected tab.
 * The network callbacks receive this activity and work on its public fields: applyHotKeywords
 * fills keywords, selectedIds and the recent grid adapter from a JSON array, and the delete button
 * later reads selectedIds. addSearchKeyword sends userName, so it relies on onCreate having read
 * the preferences first, and switchTab needs both fragments to be created and added by onCreate
 * before it runs.
 */
package com.ralteto.app.activities.activity.home;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.HomeSearchNewAdapter;
import com.ralteto.app.activities.activity.home.fragment_search.JiGouFragment;
import com.ralteto.app.activities.activity.home.fragment_search.KeChengFragment;
import com.ralteto.app.activities.tools.MyGridView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.informetion.DeleteSearchCallback;
import app.ui.informetion.HomeSearchItemClickListener;
import app.ui.informetion.HotSearchCallback;
import app.ui.informetion.RecentSearchCallback;
import app.ui.informetion.SearchEditorActionListener;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.home_search_edit)
    public EditText homeSearchEdit;
    @BindView(R.id.home_search_before)
    public LinearLayout homeSearchBefor;
    @BindView(R.id.home_search_after)
    public LinearLayout homeSearchAfter;
    @BindView(R.id.home_search_new_grid)
    public MyGridView homeSearchNewGrid;
    @BindView(R.id.home_search_hot_grid)
    public MyGridView homeSearchHotGrid;
    @BindView(R.id.home_search_kecheng_title)
    public TextView homeSearchKechengTitle;
    @BindView(R.id.home_search_jigou_title)
    public TextView homeSearchJigouTitle;
    @BindView(R.id.home_search_kecheng_view)
    public View homeSearchKechengView;
    @BindView(R.id.home_search_jigou_view)
    public View homeSearchJigouView;
    @BindView(R.id.home_search_now)
    public LinearLayout homeSearchNow;
    public HomeSearchNewAdapter homeSearchAdapter;
    /**
     * Keywords shown in the recent grid; stays null until the local preference or applyHotKeywords
     * fills it.
     */
    public String[] keywords = null;
    public String logTag = "homeSearch";
    /**
     * Read in onCreate from the preference stored under the userId key, and sent as createBy by
     * addSearchKeyword.
     */
    public String userName;

    /**
     * Empty when not logged in; a non-empty token selects the server path both for loading recent
     * searches and for deleting them.
     */
    public String accessToken;
    /**
     * Comma-separated server ids of the recent keywords, for example "7,9"; applyHotKeywords
     * replaces it, and the delete button only calls the server when it is non-empty.
     */
    public StringBuffer selectedIds = new StringBuffer();
    /**
     * These three are set in onCreate and must all be non-null before switchTab runs.
     */
    public FragmentManager fragmentManager;
    public KeChengFragment kechengFragment;
    public JiGouFragment jigouFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragments are always added anew below, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setTransparent(this);
        if (!StatusBarUtils.supportsLightMode(this, true)) {
            // Fallback when light status-bar mode is unsupported: a semi-transparent black bar,
            // alpha 0x55 in ARGB.
            getWindow().setStatusBarColor(0x55000000);
        }
        setHeaderState(200);
        header_moddle_title.setText("搜索");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen starts with the before-search panel visible and the results panel hidden.
        homeSearchBefor.setVisibility(View.VISIBLE);
        homeSearchAfter.setVisibility(View.GONE);
        String userName = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().userId, "");
        this.userName = userName;
        accessToken = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");
        homeSearchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        //如果已经有了登陆信息，就用请求最近搜索信息
        if (!CommonUtils.isEmpty(accessToken)) {
            String url = AppConfig.getInstance().recentSearchUrl;
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("x-access-token", accessToken);
            // Recent searches are requested with the token in the x-access-token header, and
            // RecentSearchCallback handles the reply.
            GetRequest recentPrams = new GetRequest(url, null, null, headers, 0);
            RequestCall recentExector = new RequestCall(recentPrams);
            recentExector.execute(new RecentSearchCallback(this));

        } else {//如果没有登陆，就从轻便存储中读取最近搜索
            // Offline keywords are kept as one string joined by semicolons, so "math;piano" splits
            // into two entries. A value made only of separators such as ";" splits into an empty
            // array: keywords stays null and no adapter is set, yet the section is still shown.
            String key = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().searchKeyword, "");
            if (!CommonUtils.isEmpty(key)) {
                homeSearchNow.setVisibility(View.VISIBLE);
                String[] splitString = key.split(";");
                if (splitString != null && splitString.length > 0) {
                    keywords = new String[splitString.length];
                    for (int i = 0; i < splitString.length; i++) {
                        keywords[i] = splitString[i];
                    }
                }
                if (keywords != null && keywords.length > 0) {
                    homeSearchAdapter = new HomeSearchNewAdapter(HomeSearchActivity.this, keywords);
                    homeSearchNewGrid.setAdapter(homeSearchAdapter);
                }
            } else {
                homeSearchNow.setVisibility(View.GONE);
            }
        }


        // The click listener is attached in both branches, even when no adapter was set.
        homeSearchNewGrid.setOnItemClickListener(new HomeSearchItemClickListener(HomeSearchActivity.this));


        String hotSearchUrl = AppConfig.getInstance().hotSearchUrl;
        // Hot keywords are fetched on every open, logged in or not, and without headers.
        GetRequest hotrequestParams = new GetRequest(hotSearchUrl, null, null, null, 0);
        RequestCall hotExecutor = new RequestCall(hotrequestParams);
        hotExecutor.execute(new HotSearchCallback(this));
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        kechengFragment = new KeChengFragment();
        Bundle bundle = new Bundle();
        bundle.putString("kecheng", "kecheng");
        kechengFragment.setArguments(bundle);
        jigouFragment = new JiGouFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("jigou", "jigou");
        jigouFragment.setArguments(bundle1);
        // Both fragments share one container, under the tags "home" and "jigou". The switchTab(1)
        // call right after this commit queues a second transaction, run after the adds, that hides
        // jigouFragment so only one fragment shows.
        ft.add(R.id.home_search_frame, kechengFragment,"home");
        ft.add(R.id.home_search_frame, jigouFragment,"jigou");
        ft.commit();
        switchTab(1);


    }


    /**
     * Posts {keyword, createBy: userName, isDel: "0"} as JSON to addSearchUrl. The reply is only
     * logged: code "200" counts as success and anything else logs its message, while unparsable
     * replies and network errors are just printed or logged. No view changes.
     */
    public final void addSearchKeyword(String keyword) {
        JSONObject param = new JSONObject();
        try {
            param.put("keyword", keyword);
            param.put("createBy", userName);
            param.put("isDel", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String addSearchUrl = AppConfig.getInstance().addSearchUrl;
        MediaType mediaType = MediaType.parse("application/json");
        String params = param.toString();
        PostStringRequest httpRequestParams = new PostStringRequest(addSearchUrl, null, null, null, params, mediaType, 0);
        RequestCall httpExecutor = new RequestCall(httpRequestParams);
        httpExecutor.execute(new StringCallback() {
            @Override
            public void onResponse(String reuslt, int i) {
                Log.e("search", "添加搜索成=" + reuslt);
                try {
                    JSONObject resultObject = new JSONObject(reuslt);
                    String code = resultObject.optString("code");
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        Log.e("search", "添加成功");
                    } else {
                        String message = resultObject.optString("message");
                        Log.e("search", message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call httpCall, Exception e, int i) {
                Log.e("search", "添加搜索失败");
            }
        });
    }

    /**
     * Routes the two tab headers to switchTab and handles the recent-search delete button.
     */
    @OnClick({R.id.home_search_kecheng,R.id.home_search_jigou, R.id.home_search_new_delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.home_search_new_delete:
                // The server delete runs only when a token and collected ids both exist, and the
                // ids go in as one query value, e.g. deleteSearchUrl + "ids=7,9".
                if (!CommonUtils.isEmpty(accessToken)) {
                    if (selectedIds != null && selectedIds.length() > 0) {
                        String deleteUrl = AppConfig.getInstance().deleteSearchUrl + "ids=" + selectedIds.toString();
                        GetRequest deleteParams = new GetRequest(deleteUrl, null, null, null, 0);
                        RequestCall httpExecutor = new RequestCall(deleteParams);
                        httpExecutor.execute(new DeleteSearchCallback(HomeSearchActivity.this));
                    }
                }

                // The local keyword preference is removed and the section hidden in every case,
                // without waiting for any server reply; commit() writes the removal synchronously.
                SharedPreferences.Editor edit = AppPreferences.getInstance().getPrefs(HomeSearchActivity.this).edit();
                edit.remove(AppPreferences.getInstance().searchKeyword);
                edit.commit();
                homeSearchNow.setVisibility(View.GONE);
                break;
            case R.id.home_search_kecheng:
                switchTab(1);
                break;
            case R.id.home_search_jigou:
                switchTab(2);
                break;
        }
    }

    /**
     * Index 1 shows kechengFragment and hides jigouFragment, and index 2 does the reverse, in a
     * single transaction. The selected title gets the select_city_right colour, bold type and a
     * visible underline view, and the other gets foot_normal, normal type and a hidden underline.
     * Any other index commits an empty transaction and leaves the views unchanged.
     */
    public final void switchTab(int selectedIndex) {

        FragmentManager fm = this.fragmentManager;

        // 开启framgment的事物。
        FragmentTransaction transaction = fm.beginTransaction();

        switch (selectedIndex) {
            case 1:
                transaction.show(kechengFragment);
                transaction.hide(jigouFragment);
                homeSearchKechengTitle.setTextColor(ContextCompat.getColor(HomeSearchActivity.this, R.color.select_city_right));
                homeSearchKechengTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                homeSearchKechengTitle.postInvalidate();
                homeSearchKechengView.setVisibility(View.VISIBLE);
                homeSearchJigouTitle.setTextColor(ContextCompat.getColor(HomeSearchActivity.this, R.color.foot_normal));
                homeSearchJigouTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                homeSearchJigouTitle.postInvalidate();
                homeSearchJigouView.setVisibility(View.GONE);
                break;
            case 2:
                transaction.show(jigouFragment);
                transaction.hide(kechengFragment);
                homeSearchKechengTitle.setTextColor(ContextCompat.getColor(HomeSearchActivity.this, R.color.foot_normal));
                homeSearchKechengTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                homeSearchKechengTitle.postInvalidate();
                homeSearchKechengView.setVisibility(View.GONE);
                homeSearchJigouTitle.setTextColor(ContextCompat.getColor(HomeSearchActivity.this, R.color.select_city_right));
                homeSearchJigouTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                homeSearchJigouTitle.postInvalidate();
                homeSearchJigouView.setVisibility(View.VISIBLE);
                break;
        }
        transaction.commit();


    }


    /**
     * Rebuilds the recent grid from a JSON array of objects with keyword and id fields, replacing
     * keywords, selectedIds and the adapter. keywords gets one slot per element, and an empty
     * keyword leaves its slot null. Ids are joined with commas, so ids 7 and 9 at positions 0 and
     * 1 give "7,9". Because it sets a view's adapter, it must run on the main thread.
     */
    public static void applyHotKeywords(HomeSearchActivity activity, JSONArray jsonArray) {
        activity.keywords = new String[jsonArray.length()];
        activity.selectedIds = new StringBuffer();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = (JSONObject) jsonArray.opt(i);
            if (object != null) {
                String keyword = object.optString("keyword");
                if (!CommonUtils.isEmpty(keyword)) {
                    activity.keywords[i] = keyword;
                }

                String id = object.optString("id");
                if (!CommonUtils.isEmpty(id)) {
                    activity.selectedIds.append(i == 0 ? id : "," + id);
                }


            }
        }

        activity.homeSearchAdapter = new HomeSearchNewAdapter(activity, activity.keywords);
        activity.homeSearchNewGrid.setAdapter(activity.homeSearchAdapter);
    }
}
