/*
 * Shows a paged list of bill records that the server returns for type=0, grouped by day, with a
 * pull-to-refresh scroll view around it. onCreate reads an optional time range from the arguments.
 * onCreateView binds the views and starts with the empty-state view. onActivityCreated reads the
 * user id and token from preferences, loads page 1 and wires pull-down (back to page 1) and
 * pull-up (next page). loadData sends the GET request and, on a 200 answer with records, hands
 * them to showRecords. showRecords fills resultLists and rebuilds the adapter. currentPage,
 * resultLists, recordItems and loadingDialog are shared between these steps.
 */
package com.ralteto.app.activities.activity.fragment.zhangdan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyZhangDanZhiChuAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuZhangDanActivity;
import com.ralteto.app.activities.tools.MyListView;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.data.model.ResultList;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ZhangDan_ZhiChu extends Fragment implements CustomAdapt {

    @BindView(R.id.zhangdan_zhichu_mylist)
    public MyListView zhangdanZhichuMylist;
    @BindView(R.id.kong_eveyday_text)
    public TextView kongEveydayText;
    @BindView(R.id.zhangdan_zhichu_kong)
    public LinearLayout zhangdanZhichuKong;
    @BindView(R.id.zhangdan_zhichu_scroll)
    public PullToRefreshScrollView zhangdanZhichuScroll;
    /**
     * Set in onActivityCreated by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there; it is used as the context for the server's error
     * toast.
     */
    public MyZhangHuZhangDanActivity zhangdanActivity;
    public String userId;//用户id
    public String token;//用户令牌
    public KProgressHUD loadingDialog;
    public String startTime; //开始时间
    public String endTime;//结束时间

    /**
     * Both pull callbacks post message 1 with a 1000 ms delay, so onRefreshComplete() runs on the scroll view one
     * second after a pull, whether or not the request has answered.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                zhangdanZhichuScroll.onRefreshComplete();
            }
        }
    };

    /**
     * Pull-down sets this to 1 and pull-up increments it before loading; onError steps it back so
     * a failed page is asked for again on the next pull.
     */
    public int currentPage = 1;
    /**
     * Day groups collected across pages; cleared only when a page-1 response with records reaches
     * showRecords, and passed whole to each new adapter.
     */
    public ArrayList<ResultList> resultLists = new ArrayList<>();
    /**
     * Records of the day group being built; each new day gets a fresh list, and that list object
     * becomes the group's items.
     */
    public ArrayList<JSONObject> recordItems = new ArrayList<>();

    /**
     * AutoSize scales the layout against this design size; isBaseOnWidth returning false makes it
     * adapt to screen height rather than width.
     */
    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhangdan_zhichu, container, false);
        // Must run before the lines below, since the annotated view fields stay null until bound.
        ButterKnife.bind(this, view);
        //设置对UI 的控制
        kongEveydayText.setText("暂无支出账单记录");
        zhangdanZhichuMylist.setVisibility(View.GONE);
        zhangdanZhichuKong.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the flag the Fragment framework checks to confirm the super callback ran; the
        // superclass method itself is not called.
        mCalled = true;
        zhangdanActivity = (MyZhangHuZhangDanActivity) getActivity();
        this.userId = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().userId);
        this.token = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        // The first load uses the range read in onCreate and page 1.
        loadData(startTime, endTime);
        // BOTH enables pull-down and pull-up, which map to the two callbacks below.
        zhangdanZhichuScroll.setMode(PullToRefreshBase.Mode.BOTH);
        zhangdanZhichuScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(zhangdanZhichuScroll);
                // Incremented before loadData reads it, so the request asks for the next page;
                // e.g. after page 1 this requests currentPage=2.
                currentPage++;
                loadData(startTime, endTime);
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(zhangdanZhichuScroll);
                // Resetting to 1 makes showRecords clear resultLists instead of appending.
                currentPage = 1;
                loadData(startTime, endTime);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys "starttime" and "endtime" are read only when mArguments is set; otherwise both times stay
        // null and are left out of the URL.
        if (this.mArguments != null) {
            this.startTime = this.mArguments.getString("starttime");
            this.endTime = this.mArguments.getString("endtime");
        }
    }

    /**
     * Every call opens a new dialog and stores it in loadingDialog. The callbacks call dismiss() on
     * whatever that field holds when they run, which is the newest dialog, not the one opened by
     * this call.
     */
    public void loadData(String startTime, String endTime) {
        FragmentActivity activity = getActivity();
        KProgressHUD loadingDialog = new KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        // Lets the back key close the dialog; the request still runs and its callback still
        // dismisses the field's dialog.
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        this.loadingDialog = loadingDialog;

        // Stored so that later pulls, which pass these fields back in, reuse the same range.
        this.startTime = startTime;
        this.endTime = endTime;
        StringBuffer url = new StringBuffer();
        // baseUrl is followed directly by "type=0", so it must already end in "?" or "&". Page 2
        // gives "...type=0&accountId=<id>&currentPage=2&pageSize=10". Values are appended as
        // given.
        url.append(AppConfig.getInstance().baseUrl + "type=0&accountId=" + userId + "&currentPage=" + currentPage + "&pageSize=10");
        // Each time bound is added only when non-empty, so a null range asks for records without
        // date limits.
        if (!CommonUtils.isEmpty(startTime)) {
            url.append("&startTime=" + startTime);
        }
        if (!CommonUtils.isEmpty(endTime)) {
            url.append("&endTime=" + endTime);
        }
        Log.e("zhichu", "请求支出的接口为=" + url.toString());
        GetBuilder getRequestBuilder = new GetBuilder();
        // The token read in onActivityCreated authenticates every request through this header.
        getRequestBuilder.addHeader("x-access-token", token);
        getRequestBuilder.url = (url.toString());
        getRequestBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Log.e("getCode", "获取账单支出失败=" + e.getMessage());
                KProgressHUD loadingDialog = Fragment_ZhangDan_ZhiChu.this.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Page 1 is never decremented; e.g. a pull-up from page 2 to 3 that fails drops
                // back to 2, and the next pull-up asks for 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onResponse(String responseBody, int id) {

                Log.e("getCode", "获取账单支出成功=" + responseBody);
                KProgressHUD loadingDialog = Fragment_ZhangDan_ZhiChu.this.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jSONObject = new JSONObject(responseBody);
                    // getString throws JSONException when "code" is absent, which the catch below
                    // only logs; Android's org.json turns a numeric 200 into "200", so both forms
                    // pass the check.
                    String code = jSONObject.getString("code");
                    if (code != null && code.equals("200")) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("data");
                        // With code 200 but no data object or no records, the method returns
                        // without touching the views, so the list keeps what it showed before.
                        if (optJSONObject != null) {
                            JSONArray optJSONArray = optJSONObject.optJSONArray("records");
                            if (optJSONArray != null && optJSONArray.length() > 0) {
                                showRecords(Fragment_ZhangDan_ZhiChu.this, optJSONArray);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Any other code shows the server's message; a missing "message" key throws
                    // and is only logged.
                    CommonUtils.showCenterToast(Fragment_ZhangDan_ZhiChu.this.zhangdanActivity, jSONObject.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * Replaced by a new adapter on each successful showRecords rather than refreshed in place.
     */
    public MyZhangDanZhiChuAdapter adapter;

    /**
     * Groups the records by the day of their createTime, one ResultList per day, and shows them.
     */
    public static void showRecords(Fragment_ZhangDan_ZhiChu fragment_zhangDan_zhiChu, JSONArray optJSONArray) {
        String startTimes;
        if (fragment_zhangDan_zhiChu.currentPage == 1) {
            fragment_zhangDan_zhiChu.resultLists.clear();
        }
        // A fresh list, so a group left open by an earlier page is not reused.
        fragment_zhangDan_zhiChu.recordItems = new ArrayList<>();
        ResultList resultList = new ResultList();
        // Holds the day of the group being built; starting empty means the first dated record
        // opens a new group.
        startTimes = "";
        for (int i = 0; i < optJSONArray.length(); i++) {
            JSONObject optJSONObject = (JSONObject) optJSONArray.opt(i);
            String optString = optJSONObject.optString("createTime");
            if (!CommonUtils.isEmpty(optString)) {

                // millisecond timestamps are cut to seconds
                if (optString.length() > 10) {
                    // Drops the last three characters whatever the length, e.g. a 13-digit
                    // millisecond value becomes the 10-digit seconds value.
                    optString = optString.substring(0, optString.length() - 3);
                }
                String timeStamp2Date = CommonUtils.getInstance().timestampToDate(optString);
                if (!CommonUtils.isEmpty(timeStamp2Date)) {
                    // split[0] is the text before the first space of the formatted time, used as
                    // the day key and as the group's message.
                    String[] split = timeStamp2Date.split(" ");
                    if (split != null && split.length > 0) {
                        // Trace for days A, A, B: i=0 opens group A; i=1 is appended; i=2 closes A
                        // into resultLists, opens B and, being last, adds B too.
                        if (startTimes.equals(split[0])) {
                            if (optJSONArray.length() - 1 == i) {
                                fragment_zhangDan_zhiChu.recordItems.add(optJSONObject);
                                resultList.items = (fragment_zhangDan_zhiChu.recordItems);
                                fragment_zhangDan_zhiChu.resultLists.add(resultList);
                            } else {
                                fragment_zhangDan_zhiChu.recordItems.add(optJSONObject);
                            }
                        } else {
                            // Skips the empty list on the first record, so no empty group is
                            // added.
                            if (fragment_zhangDan_zhiChu.recordItems.size() > 0) {
                                resultList.items = (fragment_zhangDan_zhiChu.recordItems);
                                fragment_zhangDan_zhiChu.resultLists.add(resultList);
                            }
                            resultList = new ResultList();
                            resultList.message = split[0];
                            fragment_zhangDan_zhiChu.recordItems = new ArrayList<>();
                            fragment_zhangDan_zhiChu.recordItems.add(optJSONObject);
                            // The last record closes its own new group here, since no later record
                            // will trigger the close.
                            if (i == optJSONArray.length() - 1) {
                                resultList.items = (fragment_zhangDan_zhiChu.recordItems);
                                fragment_zhangDan_zhiChu.resultLists.add(resultList);
                            }
                            startTimes = split[0];
                        }
                    }
                }
            }
        }
        Log.e("shouru", "获取收入集合=" + fragment_zhangDan_zhiChu.resultLists.toString());
        // Any non-empty result, including groups kept from earlier pages, shows the list;
        // otherwise the empty-state view comes back.
        if (fragment_zhangDan_zhiChu.resultLists != null && fragment_zhangDan_zhiChu.resultLists.size() > 0) {
            fragment_zhangDan_zhiChu.zhangdanZhichuKong.setVisibility(View.GONE);
            fragment_zhangDan_zhiChu.zhangdanZhichuMylist.setVisibility(View.VISIBLE);
            fragment_zhangDan_zhiChu.adapter = new MyZhangDanZhiChuAdapter(fragment_zhangDan_zhiChu.getActivity(), fragment_zhangDan_zhiChu.resultLists);
            fragment_zhangDan_zhiChu.zhangdanZhichuMylist.setAdapter(fragment_zhangDan_zhiChu.adapter);
            return;
        }
        fragment_zhangDan_zhiChu.zhangdanZhichuKong.setVisibility(View.VISIBLE);
        fragment_zhangDan_zhiChu.zhangdanZhichuMylist.setVisibility(View.GONE);
    }

}
