/*
 * Shows a paged list of platform coupons requested with couponWay=4, sending the access token
 * stored in AppPreferences. onCreateView binds the views and keeps the host MyCouponActivity;
 * onActivityCreated then reads the token, loads page 1 and installs pull-up and pull-down
 * listeners that change page and call loadCoupons again. Each reply appends its records to the
 * shared coupons list and rebuilds the adapter over the whole list, while a failed request steps
 * page back. A delayed handler message, not the reply, closes the refresh spinner, and two header
 * views open the get-coupon and share screens.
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
import com.ralteto.app.activities.activity.adapter.my.MyCouponDaiJinAdapter;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponGetJuanActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponShareActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RLinearLayout;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import util.log.LogUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_DaiJin extends Fragment implements CustomAdapt{

    @BindView(R.id.juan_daijin_mylistview)
    public MyListView juanDaijinMylistview;
    /**
     * End label, shown when a later page comes back with no records while earlier ones are still
     * listed.
     */
    @BindView(R.id.juan_daijin_nomore)
    public TextView juanDaijinNomore;
    @BindView(R.id.juan_daijin_scroll)
    public PullToRefreshScrollView juanDaijinScroll;
    @BindView(R.id.public_juan_everday_look)
    public RLinearLayout publicJuanEverdayLook;
    /**
     * Empty-state layout, made visible when a successful reply leaves the list with no coupons.
     */
    @BindView(R.id.juan_daijin_kong)
    public LinearLayout juanDaijinKong;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Ends the pull-to-refresh animation; the listeners post message 1 on a fixed timer, so the
     * spinner stops whether the request has answered, failed or is still pending.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 is sent two seconds after a refresh starts
            if (msg.what == 1) {
                juanDaijinScroll.onRefreshComplete();
            }
        }
    };
    /**
     * Set in onCreateView; loadCoupons uses it as the loading dialog's context and for the error
     * toast.
     */
    public MyCouponActivity activity;
    public MyCouponDaiJinAdapter adapter;
    /**
     * Read in onActivityCreated before the first load, then sent as the x-access-token header on
     * every request.
     */
    public String token;
    /**
     * Sent as currentPage: starts at 1, pull-up adds one, pull-down resets it to 1, and a failed
     * request subtracts one but never goes below 1.
     */
    public int page = 1;
    /**
     * Fixed coordinates sent with every request; nothing in this class changes them.
     */
    public String latitude = "23.019644";
    public String longitude = "113.112411";
    /**
     * Records of every page loaded since the last reset, in arrival order; each new adapter is
     * built over this same list.
     */
    public ArrayList<JSONObject> coupons = new ArrayList<>();

    public Fragment_DaiJin() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the argument is read but not kept
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_daijin, container, false);
        ButterKnife.bind(this, view);

        AppPreferences.getInstance().getString2(activity, AppPreferences.getInstance().userId);

        // The cast requires the host to be a MyCouponActivity and throws ClassCastException
        // otherwise.
        activity = (MyCouponActivity) this.getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // base class flag that the super call would set
        mCalled = true;
        // Must run before loadCoupons, which puts this token in the request header.
        token = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().token);
        loadCoupons();
        // BOTH enables pulling down from the top and up from the bottom, dispatched to the two
        // callbacks below.
        juanDaijinScroll.setMode(PullToRefreshBase.Mode.BOTH);
        juanDaijinScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanDaijinScroll);
                // Raised before the request so it asks for the next page: with page 1 shown, the
                // request carries currentPage=2, and onError brings the counter back to 1 if it
                // fails.
                page++;
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanDaijinScroll);
                // Page and list are reset before loading so that page 1 replaces the old records
                // instead of being appended after them.
                page = 1;
                coupons.clear();
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    // 代金卷
    public final void loadCoupons() {
        // A new dialog per request; it is cancelable so the user can close it early, and both
        // callbacks dismiss it.
        final KProgressHUD loadingDialog = new KProgressHUD(activity);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();

        GetBuilder builder = new GetBuilder();
        builder.addHeader("x-access-token", this.token);
        // With page 3 the query appended to platformCouponUrl is
        // currentPage=3&pageSize=10&couponWay=4&lat=23.019644&lng=113.112411.
        builder.url = AppConfig.getInstance().platformCouponUrl + "currentPage=" + this.page + "&" + "pageSize=" + 10 + "&couponWay=" + 4 + "&lat=" + this.latitude + "&lng=" + this.longitude;
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.info("获取平台卷成功", response, "manjian");

                        // Dismissed before parsing, so the dialog closes even when the body is not
                        // valid JSON.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString gives an empty string when code is absent, so such a reply
                            // falls to the toast branch.
                            String code = jsonObject.optString("code");
                            if (code != null && code.equals("200")) {
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                if (dataObject != null) {
                                    String total = dataObject.optString("total");
                                    if (total != null && total.length() > 0 && !total.equals("null")) {
                                    }


                                    JSONArray recordsArray = dataObject.optJSONArray("records");
                                    // A non-empty page hides the end label and appends its records
                                    // after those already held.
                                    if (recordsArray != null && recordsArray.length() > 0) {
                                        juanDaijinNomore.setVisibility(View.GONE);
                                        for (int i = 0; i < recordsArray.length(); i++) {
                                            JSONObject record = (JSONObject) recordsArray.get(i);
                                            coupons.add(record);
                                        }
                                    } else {
                                        // An empty page with an empty list leaves the end label
                                        // alone and lets the branch below show juanDaijinKong;
                                        // with records already listed it shows the end label
                                        // instead. page is not stepped back here, so the next
                                        // pull-up asks for the following page number.
                                        if (coupons == null || coupons.size() <= 0) {

                                        } else {
                                            juanDaijinNomore.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // 优惠券
                                    if (coupons != null && coupons.size() > 0) {
                                        juanDaijinMylistview.setVisibility(View.VISIBLE);
                                        juanDaijinKong.setVisibility(View.GONE);
                                        adapter = new MyCouponDaiJinAdapter(Fragment_DaiJin.this.getActivity(), coupons);
                                        juanDaijinMylistview.setAdapter(adapter);
                                    } else {
                                        juanDaijinMylistview.setVisibility(View.GONE);
                                        juanDaijinKong.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // On any code other than "200" the server's message is shown and
                                // the list is left as it was.
                                CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed; no message reaches the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception reason, int id) {
                        // On failure the dialog is closed and coupons are left as they are; page
                        // steps back, so the next pull-up requests the same page again.
                        LogUtils.error(reason, LogUtils.format("获取平台卷失败"), "manjian");
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The guard keeps page at 1 or above when the first page fails.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public float getSizeInDp() {
        // For AndroidAutoSize the design size in dp is the value from getScreenThirdHeight, and
        // isBaseOnWidth returning false makes scaling follow screen height.
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * ButterKnife wires both ids to this method; the image opens MyCouponGetJuanActivity and the
     * look row opens MyCouponShareActivity, each started from the host activity.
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
}
