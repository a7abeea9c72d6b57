/*
 * Shows a paged, pull-to-refresh list of coupon records requested with couponWay=2 inside a
 * MyCouponActivity. onCreateView inflates and binds the views and keeps the host activity.
 * onActivityCreated then reads the access token, loads page 1 and attaches the refresh listener.
 * Every loadCoupons call shares currentPage and the coupons list: pull-up advances the page and
 * appends, while pull-down resets to page 1 and clears first. Each successful response rebuilds
 * the adapter over the whole list.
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
import com.ralteto.app.activities.activity.adapter.my.MyCouponLiPinAdapter;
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

public class Fragment_LiPin extends Fragment implements CustomAdapt {
    @BindView(R.id.public_juan_everday_look)
    public RLinearLayout publicJuanEverdayLook;
    @BindView(R.id.juan_lipin_mylistview)
    public MyListView juanLipinMylistview;
    @BindView(R.id.juan_lipin_nomore)
    public TextView juanLipinNomore;
    @BindView(R.id.juan_lipin_kong)
    public LinearLayout juanLipinKong;
    /**
     * Scroll container around the list; its mode and listener are set in onActivityCreated, which
     * relies on ButterKnife.bind having filled this field in onCreateView.
     */
    @BindView(R.id.juan_lipin_scorll)
    public PullToRefreshScrollView juanLipinScorll;
    /**
     * Assigned in onCreateView and used by loadCoupons for the progress dialog and the error
     * toast.
     */
    public MyCouponActivity activity;
    public MyCouponLiPinAdapter adapter;
    /**
     * Fixed coordinates sent as lat and lng in every request; nothing in this class replaces them.
     */
    public String latitude = "23.019644";
    public String longitude = "113.112411";
    /**
     * Records from every page loaded since the last pull-down, in arrival order.
     */
    public ArrayList<JSONObject> coupons = new ArrayList<>();
    public String accessToken;
    /**
     * Only message 1 is handled, and it ends the refresh indicator. Each pull posts it 2000 ms
     * later, so the indicator stops after two seconds whether or not the request has answered.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                juanLipinScorll.onRefreshComplete();
            }
        }
    };
    /**
     * Page number sent to the server, starting at 1; pull-up raises it before loading.
     */
    public int currentPage = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
        accessToken = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        // The first load runs with page 1 and an empty list, before the refresh listener exists.
        loadCoupons();
        juanLipinScorll.setMode(PullToRefreshBase.Mode.BOTH);
        juanLipinScorll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanLipinScorll);
                // The page advances before the request. For example, with pages 1 and 2 loaded,
                // pull-up asks for page 3 and appends its records after the 20 already held.
                currentPage++;
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanLipinScorll);
                currentPage = 1;
                // Clearing before the request makes the page-1 response replace the earlier
                // records instead of adding to them.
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
        // A new cancelable dialog for each call, held in a local so each callback dismisses the
        // dialog its own request showed.
        final KProgressHUD loadingDialog = new KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        GetBuilder requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", accessToken);
        // Ten records per page; couponWay=2 is the only query value that differs from the sibling
        // list, which sends 1.
        requestBuilder.url = AppConfig.getInstance().couponListUrl + "currentPage=" + currentPage + "&pageSize=10&couponWay=2&lat=" + latitude + "&lng=" + longitude;
        requestBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                LogUtils.logError(e, LogUtils.startMessage("获取礼品卷失败"), "manjian");
                // On failure the dialog is closed; coupons and the views keep their state, and
                // currentPage steps back, so the next pull-up requests the same page again.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onResponse(String result, int id) {
                LogUtils.log("获取礼品卷成功", result, "manjian");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    // Only code "200" counts as success; any other code shows the body's message
                    // as a toast and leaves the list and views as they were.
                    if (code != null && code.equals("200")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            JSONArray recordsArray = dataObject.optJSONArray("records");
                            // A non-empty page hides the no-more label and appends its records in
                            // server order.
                            if (recordsArray != null && recordsArray.length() > 0) {
                                juanLipinNomore.setVisibility(View.GONE);
                                for (int i = 0; i < recordsArray.length(); i++) {
                                    JSONObject recordsObject = (JSONObject) recordsArray.get(i);
                                    coupons.add(recordsObject);
                                }
                            } else {
                                // An empty page shows the no-more label only if earlier pages
                                // filled the list. For example, 25 records arrive as 10, 10 and 5,
                                // then an empty page 4 shows the label under those 25. An empty
                                // first page shows the empty view below instead.
                                if (coupons != null && coupons.size() > 0) {
                                    juanLipinNomore.setVisibility(View.VISIBLE);
                                }
                            }
                            // Visibility follows the whole accumulated list, not just this page,
                            // and a new adapter is built over it on every success.
                            if (coupons != null && coupons.size() > 0) {
                                juanLipinMylistview.setVisibility(View.VISIBLE);
                                juanLipinKong.setVisibility(View.GONE);
                                adapter = new MyCouponLiPinAdapter(getActivity(), coupons);
                                juanLipinMylistview.setAdapter(adapter);
                            } else {
                                juanLipinMylistview.setVisibility(View.GONE);
                                juanLipinKong.setVisibility(View.VISIBLE);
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
        View rootView = inflater.inflate(R.layout.fragment_lipin, container, false);
        // Binds the @BindView fields and the @OnClick handler to this view tree; every later use
        // of those views depends on this call.
        ButterKnife.bind(this, rootView);
        AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().userId);
        // The cast requires the host to be a MyCouponActivity; any other host throws
        // ClassCastException here.
        activity = (MyCouponActivity) getActivity();
        return rootView;
    }

    /**
     * Both ids share one handler: the image opens MyCouponGetJuanActivity and the look view opens
     * MyCouponShareActivity, each started from the host activity.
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
