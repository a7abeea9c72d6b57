/*
 * Lists coupon records requested with couponWay=1 in a pull-to-refresh scroll view, ten per page.
 * onCreateView inflates and binds the views and reads the stored coordinates. onActivityCreated
 * takes the host activity and token, loads page 1, then wires pull-down to reload from page 1 and
 * pull-up to fetch the next page. currentPage, the coupons list and the loadingDialog field are
 * shared by every loadCoupons call and its callbacks. Each success rebuilds the adapter over all
 * records held so far.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponManJianAdapter;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponGetJuanActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponShareActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RLinearLayout;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import util.log.LogUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ManJian extends Fragment implements CustomAdapt {
    @BindView(R.id.public_juan_everday_look)
    public RLinearLayout publicJuanEverdayLook;
    @BindView(R.id.juan_manjian_mylistview)
    public MyListView juanManjianMylistview;
    @BindView(R.id.juan_manjian_nomore)
    public TextView juanManjianNomore;
    @BindView(R.id.juan_manjiao_kong)
    public LinearLayout juanManjiaoKong;
    /**
     * Pull-to-refresh container; onActivityCreated configures it, so ButterKnife.bind must already
     * have run in onCreateView.
     */
    @BindView(R.id.juan_manjian_scorll)
    public PullToRefreshScrollView juanManjianScorll;
    /**
     * Defaults that onCreateView overwrites with values read from preferences, before the first
     * request is sent.
     */
    public String latitude = "23.019644";
    public String longitude = "113.112411";
    /**
     * Records gathered from every page since the last pull-down; the adapter is rebuilt over this
     * list after each success.
     */
    public ArrayList<JSONObject> coupons = new ArrayList<>();
    public MyCouponActivity activity;
    public String accessToken;
    /**
     * Held in a field rather than a local, so each callback dismisses whichever dialog the most
     * recent loadCoupons call created.
     */
    public KProgressHUD loadingDialog;
    /**
     * Handles only message 1, which closes the refresh indicator; each pull schedules it two
     * seconds later, independent of when the response arrives.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                juanManjianScorll.onRefreshComplete();
            }
        }
    };
    /**
     * Current page, starting at 1: pull-up increments it, pull-down resets it, and a failed
     * request steps it back but never below 1.
     */
    public int currentPage = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
        // The host is stored before the first load, which needs it for the dialog and the toast;
        // the cast fails for any host other than MyCouponActivity.
        activity = (MyCouponActivity) getActivity();
        accessToken = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        // Initial load of page 1 into the empty list, before pulling is possible.
        loadCoupons();
        //设置上拉加载下拉刷新
        juanManjianScorll.setMode(PullToRefreshBase.Mode.BOTH);
        juanManjianScorll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanManjianScorll);
                // Advance first, then load. For example, after pages 1 and 2 (20 records), pull-up
                // requests page 3 and appends to those 20.
                currentPage++;
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanManjianScorll);
                currentPage = 1;
                // Emptying the list before reloading makes page 1 replace the previous records
                // rather than duplicate them.
                coupons.clear();
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    /**
     * 获取票券列表
     */
    public final void loadCoupons() {
        loadingDialog = new KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        GetBuilder requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", accessToken);
        // Same query as the sibling list except couponWay=1; pageSize 10 fixes the step of each
        // pull-up, and lat and lng carry the coordinates read in onCreateView.
        requestBuilder.url = AppConfig.getInstance().couponListUrl + "currentPage=" + currentPage + "&pageSize=10&couponWay=1&lat=" + latitude + "&lng=" + longitude;
        requestBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                LogUtils.logError(e, LogUtils.startMessage("获取满减卷失败"), "manjian");
                // On failure the dialog is closed and coupons are kept; currentPage steps back, so
                // the next pull-up requests the same page again.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onResponse(String result, int id) {
                MyCouponManJianAdapter adapter;
                LogUtils.log("获取满减卷成功", result, "manjian");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    // A code other than "200" shows the body's message field as a toast and
                    // changes nothing else.
                    if (code != null && code.equals("200")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            String total = dataObject.optString("total");
                            if (total != null && total.length() > 0 && !total.equals("null")) {
                            }
                            JSONArray recordsArray = dataObject.optJSONArray("records");
                            // A page with records hides the no-more label and appends them to the
                            // shared list.
                            if (recordsArray != null && recordsArray.length() > 0) {
                                juanManjianNomore.setVisibility(View.GONE);
                                for (int i = 0; i < recordsArray.length(); i++) {
                                    JSONObject recordsObject = (JSONObject) recordsArray.get(i);
                                    coupons.add(recordsObject);
                                }
                            } else {
                                // An empty page shows the no-more label only when earlier pages
                                // supplied records. For example, after 10 + 10 + 5 records an
                                // empty page 4 adds the label, while an empty page 1 leads to the
                                // empty view below.
                                if (coupons != null && coupons.size() > 0) {
                                    juanManjianNomore.setVisibility(View.VISIBLE);
                                }
                            }
                            // The choice between list and empty view depends on the whole
                            // accumulated list; a new adapter is built over it each time, so the
                            // list view shows every record held.
                            if (coupons != null && coupons.size() > 0) {
                                juanManjianMylistview.setVisibility(View.VISIBLE);
                                juanManjiaoKong.setVisibility(View.GONE);
                                adapter = new MyCouponManJianAdapter(getActivity(), coupons);
                                juanManjianMylistview.setAdapter(adapter);
                            } else {
                                juanManjianMylistview.setVisibility(View.GONE);
                                juanManjiaoKong.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.mArguments != null) {
            this.mArguments.getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment__manjian, container, false);
        // Attaches the @BindView fields and the @OnClick handler to the inflated views; the
        // refresh setup and every response handler use these fields.
        ButterKnife.bind(this, rootView);
        AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().userId);
        latitude = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().locationLatitude);
        longitude = AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().locationLongitude);
        return rootView;
    }

    /**
     * One handler for both ids: the image starts MyCouponGetJuanActivity and the look view starts
     * MyCouponShareActivity.
     */
    @OnClick({R.id.public_juan_everday_image, R.id.public_juan_everday_look})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.public_juan_everday_image:
                intent = new Intent(getActivity(), MyCouponGetJuanActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.public_juan_everday_look:
                intent = new Intent(getActivity(), MyCouponShareActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }
}
