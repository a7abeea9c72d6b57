/*
 * Searches organizations page by page and shows them in a list, or in an empty-state panel that
 * links to nearby organizations. searchJiGou stores the keyword and builds a paged URL from
 * pageIndex. On a "200" response it clears jigouList when page 1 is current and otherwise appends
 * the returned records. The pull listeners set up in onActivityCreated reset pageIndex to 1 or
 * advance it, then call searchJiGou again with the stored keyword, and a delayed handler message
 * ends the refresh animation. onActivityCreated and searchJiGou use views bound in onCreateView,
 * so onCreateView must have run first.
 */
package com.ralteto.app.activities.activity.home.fragment_search;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.HomeJiGouAdapter;
import com.ralteto.app.activities.tools.MyListView;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.search.ui.NearbyOrgClickListener;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机构
 *
 */

public class JiGouFragment extends Fragment implements CustomAdapt {

    @BindView(R.id.jigou_search_mylist)
    public com.ralteto.app.activities.tools.MyListView jigouSearchMylist;
    @BindView(R.id.kong_dingdan_image)
    public ImageView kongDingdanImage;
    @BindView(R.id.kong_dingdan_title)
    public TextView kongDingdanTitle;
    @BindView(R.id.kong_dingdan_tishi)
    public TextView kongDingdanTishi;
    @BindView(R.id.kong_dingdan_gotohome)
    public TextView kongDingdanGotohome;
    @BindView(R.id.jigou_search_kong)
    public LinearLayout jigouSearchKong;
    @BindView(R.id.jigou_search_scroll)
    public PullToRefreshScrollView jigouSearchScroll;
    /**
     * Holds records from every page loaded since the last page-1 response, in arrival order.
     */
    public ArrayList<JSONObject> jigouList = new ArrayList<>();

    /**
     * Message 1 is posted one second after each request and calls onRefreshComplete() on the scroll view, whether
     * or not the response has arrived.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                jigouSearchScroll.onRefreshComplete();
            }

        }

    };
    /**
     * Page number for the next request; a failed request lowers it by one, but never below 1.
     */
    public int pageIndex = 1;
    /**
     * Last search term, reused by both pull gestures.
     */
    public String keyword = "";

    /**
     * F方法 当fragment创建后触发
     *
     * @param savedInstanceState 保存的值
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the lifecycle call as handled in place of calling super, so the fragment manager's
        // check that the superclass method ran still passes.
        mCalled = true;
        AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationLatitude);
        AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationLongitude);
        AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationProvince);
        AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationCity);
        AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationDistrict);

        // BOTH enables pull-down to reload and pull-up to load more.
        jigouSearchScroll.setMode(PullToRefreshBase.Mode.BOTH);
        jigouSearchScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            /**
             * 加载新的页数，瀑布流加载
             *
             * @param refreshView
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(jigouSearchScroll);

                // Incremented before the request, so the request asks for the new page. A failed
                // request steps it back.
                JiGouFragment.this.pageIndex++;

                searchJiGou(keyword);

                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(jigouSearchScroll);
                // Reset before the request so that the URL asks for page 1.
                JiGouFragment.this.pageIndex = 1;
                // The response clears the list when page 1 arrives, so page 1 replaces the list
                // rather than being appended.
                searchJiGou(keyword);

                handler.sendEmptyMessageDelayed(1, 1000);

            }
        });
    }

    /**
     * L方法 读取传入的参数
     *
     * @param outState 保存的值
     */
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
        Bundle bundle = mArguments;
        if (bundle != null) {
            bundle.getString("jigou");
        }
    }

    /**
     * 按关键词搜索机构
     *
     * @param content 搜索词
     */
    public void searchJiGou(String content) {
        // Stored first so that later pulls repeat this search.
        keyword = content;
        final StringBuffer url_jigou = new StringBuffer();
        // Example: page 2 gives nearbyOrganizationUrl followed by
        // &currentPage=2&pageSize=10&status=2.
        url_jigou.append(AppConfig.getInstance().nearbyOrganizationUrl + "&currentPage=" + pageIndex + "&pageSize=" + 10 + "&status=" + 2);
        if (!CommonUtils.isEmpty(content)) {
            // Uri.encode percent-encodes the term, so spaces and non-ASCII characters survive in
            // the query.
            url_jigou.append("&keyword=" + Uri.encode(content));
        }

        Log.e("jigou", "获取附近机构请求接口==" + url_jigou.toString());
        GetRequest params_jigou = new GetRequest(url_jigou.toString(), null, null, null, 0);
        RequestCall httpExecutor_jigou = new RequestCall(params_jigou);
        httpExecutor_jigou.execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call httpCall, Exception e, int i) {
                Log.e("jigou", "获取附近机构失败" + e.getMessage());
                // Undoes the advance made by a pull-up. Example: a failed request for page 4
                // leaves pageIndex at 3, so the next pull asks for 4 again. Page 1 stays as it is.
                if (JiGouFragment.this.pageIndex > 1) {
                    JiGouFragment.this.pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("jigou", "获取附近机构成功" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code2 = json.optString("code");
                    // Only the code "200" counts as success; any other code shows the server's
                    // message.
                    if (!CommonUtils.isEmpty(code2) && code2.equals("200")) {
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            // Reads pageIndex when the response arrives, not the page the request
                            // was sent with.
                            if (pageIndex == 1) {
                                jigouList.clear();
                            }
                            JSONArray records = data.optJSONArray("records");
                            // A missing or empty records array appends nothing; the check below
                            // then works on whatever the list already holds.
                            if (records != null && records.length() > 0) {
                                for (int i1 = 0; i1 < records.length(); i1++) {
                                    JSONObject record = (JSONObject) records.opt(i1);
                                    if (record != null) {
                                        jigouList.add(record);
                                    }
                                }
                            }
                            if (jigouList != null && jigouList.size() > 0) {
                                jigouSearchKong.setVisibility(View.GONE);
                                jigouSearchMylist.setVisibility(View.VISIBLE);
                                // A new adapter is set over the whole accumulated list on every
                                // successful response.
                                HomeJiGouAdapter jiGouAdapter = new HomeJiGouAdapter(getActivity(), jigouList);
                                jigouSearchMylist.setAdapter(jiGouAdapter);
                            } else {

                                // An empty list shows the empty-state panel in place of the list.
                                jigouSearchKong.setVisibility(View.VISIBLE);
                                jigouSearchMylist.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The list and views stay as they were.
                        String msg = json.optString("message");
                        CommonUtils.showCenterToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the views keep their previous state.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * O方法 创建加载视图，并return视图
     *
     * @param inflater           填充器
     * @param container          容器
     * @param savedInstanceState 保存的值
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View jigouFragment = inflater.inflate(R.layout.fragment_jigou, container, false);
        ButterKnife.bind(this, jigouFragment);

        // The empty-state image and texts are set once here; searchJiGou later switches the
        // panel's visibility. The button's listener receives this fragment.
        kongDingdanImage.setImageResource(R.mipmap.kong_search);
        kongDingdanTitle.setText("没搜索到心仪的机构？");
        kongDingdanTishi.setText("去附近机构为您推荐周边海量机构");
        kongDingdanGotohome.setText("去附近机构看看");
        kongDingdanGotohome.setOnClickListener(new NearbyOrgClickListener(JiGouFragment.this));

        return jigouFragment;
    }

    /**
     * Because isBaseOnWidth returns false, AutoSize scales this fragment by screen height and uses
     * this value as the design size in dp.
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
