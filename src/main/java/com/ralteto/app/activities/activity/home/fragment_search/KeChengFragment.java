/*
 * Searches courses by name page by page and shows them in a list, or in an empty-state panel that
 * is visible until a search returns records. searchCourses stores the term and builds a paged URL
 * from pageIndex. On a "200" response it clears courseList when page 1 is current and otherwise
 * appends the returned records. The pull listeners set up in onActivityCreated reset or advance
 * pageIndex and search again with the stored term, while a delayed handler message ends the
 * refresh animation. onCreateView binds the views that onActivityCreated and searchCourses use.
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
import com.ralteto.app.activities.activity.adapter.HomeKeChengAdapter;
import com.ralteto.app.activities.tools.MyListView;

import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import app.search.ui.CourseSearchClickListener;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程
 *
 */

public class KeChengFragment extends Fragment implements CustomAdapt {

    @BindView(R.id.kecheng_search_mylist)
    public MyListView kechengSearchMylist;
    @BindView(R.id.kong_dingdan_image)
    public ImageView kongDingdanImage;
    @BindView(R.id.kong_dingdan_title)
    public TextView kongDingdanTitle;
    @BindView(R.id.kong_dingdan_tishi)
    public TextView kongDingdanTishi;
    @BindView(R.id.kong_dingdan_gotohome)
    public TextView kongDingdanGotohome;
    @BindView(R.id.kecheng_search_kong)
    public LinearLayout kechengSearchKong;
    @BindView(R.id.kecheng_search_scroll)
    public PullToRefreshScrollView kechengSearchScroll;
    /**
     * Holds records from every page loaded since the last page-1 response, in arrival order.
     */
    public ArrayList<JSONObject> courseList = new ArrayList<>();
    /**
     * Last search term, reused by both pull gestures.
     */
    public String keyword = "";
    /**
     * Message 1 is posted one second after each request and calls onRefreshComplete() on the scroll view, whether
     * or not the response has arrived.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                kechengSearchScroll.onRefreshComplete();
            }

        }

    };
    /**
     * Page for the next request: pull-up raises it, pull-down resets it to 1, and a failed request
     * lowers it by one, but never below 1.
     */
    public int pageIndex = 1;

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

        // BOTH enables pull-down to reload and pull-up to load more.
        kechengSearchScroll.setMode(PullToRefreshBase.Mode.BOTH);
        kechengSearchScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            /**
             * 加载新的页数，瀑布流加载
             *
             * @param refreshView
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(kechengSearchScroll);

                // Incremented before the request, so the request asks for the new page. A failed
                // request steps it back.
                KeChengFragment.this.pageIndex++;

                searchCourses(keyword);

                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(kechengSearchScroll);
                // Reset before the request so that the URL asks for page 1.
                KeChengFragment.this.pageIndex = 1;
                // The response clears the list when page 1 arrives, so page 1 replaces the list
                // rather than being appended.
                searchCourses(keyword);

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
            bundle.getString("kecheng");
        }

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

        // Inflated without a parent, so the fragment manager attaches it; binding follows right
        // away so that the setup below can use the fields.
        View kechengView = View.inflate(getActivity(), R.layout.fragment_kecheng, null);
        ButterKnife.bind(this, kechengView);

        //显示暂无课程
        kechengSearchKong.setVisibility(View.VISIBLE);
        kechengSearchMylist.setVisibility(View.GONE);
        kongDingdanImage.setImageResource(R.mipmap.kong_search);
        kongDingdanTitle.setText("没搜索到喜欢的课程？");
        kongDingdanTishi.setText("回首页发现更多附近海量兴趣课源");
        // The empty-state button's listener receives this fragment.
        kongDingdanGotohome.setOnClickListener(new CourseSearchClickListener(KeChengFragment.this));

        return kechengView;
    }

    /**
     * Stores the term so that later pulls repeat it, then requests the current page. Unlike the
     * organization search, the name parameter is always appended, even for an empty term.
     */
    public void searchCourses(String content) {
        keyword = content;
        // Example: page 1 and the term art give courseListUrl followed by
        // currentPage=1&pageSize=10&status=3&name=art.
        final String url = AppConfig.getInstance().courseListUrl + "currentPage=" + pageIndex + "&pageSize=" + 10 + "&status=" + 3 + "&name=" + Uri.encode(content);
        GetRequest params = new GetRequest(url, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(params);
        httpExecutor.execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call httpCall, Exception e, int i) {
                Log.e("getCode", "获取兴趣教育类别课程失败=" + e.getMessage());
                // Undoes the advance made by a pull-up. Example: a failed request for page 3
                // leaves pageIndex at 2. Page 1 stays as it is.
                if (KeChengFragment.this.pageIndex > 1) {
                    KeChengFragment.this.pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("getCode", "获取兴趣教育类别课程成功=" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code2 = json.optString("code");
                    // Only the code "200" counts as success; any other code shows the server's
                    // message.
                    if (code2 != null && code2.equals("200")) {
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            // Reads pageIndex when the response arrives, not the page the request
                            // was sent with.
                            if (pageIndex == 1) {
                                courseList.clear();
                            }
                            JSONArray records = data.optJSONArray("records");
                            // A missing or empty records array appends nothing; the check below
                            // then works on whatever the list already holds.
                            if (records != null && records.length() > 0) {
                                for (int i1 = 0; i1 < records.length(); i1++) {
                                    JSONObject record = (JSONObject) records.opt(i1);
                                    if (record != null) {
                                        courseList.add(record);
                                    }
                                }
                            }
                            if (courseList != null && courseList.size() > 0) {
                                kechengSearchKong.setVisibility(View.GONE);
                                kechengSearchMylist.setVisibility(View.VISIBLE);
                                // A new adapter is set over the whole accumulated list on every
                                // successful response.
                                HomeKeChengAdapter homeKeChengAdapter = new HomeKeChengAdapter(getActivity(), courseList);
                                kechengSearchMylist.setAdapter(homeKeChengAdapter);
                            } else {
                                // An empty list keeps the empty-state panel shown in place of the
                                // list.
                                kechengSearchKong.setVisibility(View.VISIBLE);
                                kechengSearchMylist.setVisibility(View.GONE);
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
     * 不按宽度适配
     *
     * @return false
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 适配的目标尺寸（dp）
     *
     * @return 目标尺寸
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }
}
