package com.ralteto.app.activities.activity.fragment.coupon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponEverDayAdapter;

import app.listeners.AppConfig;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import util.log.LogUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows nearby coupons in a pull-to-refresh list, ten per page, appended across pages until a
 * reset. Sizes adapt to screen height.
 */
public class Fragment_Coupon_EverDay extends Fragment implements CustomAdapt {
    @BindView(R.id.coupon_everday_fujin_scroll)
    public PullToRefreshScrollView couponEverdayFujinScroll;
    @BindView(R.id.coupon_everday_list)
    public ListView couponEverdayList;
    @BindView(R.id.coupon_everday_fujin_kong)
    public LinearLayout couponEverdayFujinKong;

    /**
     * Sent as lat and lng in every request; nothing in this class changes them.
     */
    public String latitude = "23.019644";
    public String longitude = "113.112411";

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    // The tab's coupon type ("0", "1" or "2"), sent as type.
    private String mParam1;
    public MyCouponEverDayAdapter adapter;
    /**
     * Holds every record loaded since the last reset. Each response appends to it, and a new
     * adapter is built over the whole list.
     */
    public ArrayList<JSONObject> coupons = new ArrayList<>();
    /**
     * Message 1 calls onRefreshComplete() on the scroll view after a fixed delay, whether or not the request has
     * returned.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 is sent two seconds after a refresh starts
            if (msg.what == 1) {
                couponEverdayFujinScroll.onRefreshComplete();
            }
        }
    };


    /**
     * Starts at 1, grows by one per next-page pull, steps back when that page fails to load, and
     * goes back to 1 in the reset handler.
     */
    public int page = 1;

    public Fragment_Coupon_EverDay() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Coupon_EverDay.
     */
    // TODO: Rename and change types and number of parameters
    public static Fragment_Coupon_EverDay newInstance(String param1) {
        Fragment_Coupon_EverDay fragment = new Fragment_Coupon_EverDay();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            mParam1 = arguments.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coupon_everday, container, false);
        ButterKnife.bind(this, view);
        // 数据加载中 和 为空
        couponEverdayFujinKong.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // base class flag that the super call would set
        mCalled = true;
        // The first page loads before the refresh listener is attached.
        loadCoupons();

        couponEverdayFujinScroll.setMode(PullToRefreshBase.Mode.BOTH);
        couponEverdayFujinScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(couponEverdayFujinScroll);
                // The list is not cleared here, so the next page's records are added after those
                // already shown.
                page++;
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(couponEverdayFujinScroll);
                // Cleared before loading so the first page replaces the list instead of adding to
                // it.
                page = 1;
                coupons.clear();
                loadCoupons();
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    // 数据
    public void loadCoupons() {
        // Each call shows its own cancelable dialog, so overlapping refreshes each open one.
        final KProgressHUD loadingDialog = new KProgressHUD(getActivity());
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();

        // For page 2 of type 0: "currentPage=2&pageSize=10&type=0&lat=23.019644&lng=113.112411". No
        // access token header is sent, unlike the other coupon fragments.
        String url = AppConfig.getInstance().nearbyCouponUrl + "currentPage=" + this.page + "&" + "pageSize=" + 10 + "&type=" + mParam1 + "&lat=" + latitude + "&lng=" + longitude;

        new RequestCall(new GetRequest(url, null, null, null, 0)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {



                LogUtils.info("获取附近优惠券成功", response, "manjian");

                // Dismissed before parsing, so it closes even when the body is not valid JSON.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = jsonObject.optString("code");
                    // optString gives "" for a missing code, so only the exact string "200" counts
                    // as success. Any other code shows the server's message.
                    if (code != null && code.equals("200")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            JSONArray recordsArray = dataObject.optJSONArray("records");
                            // An empty or missing records array leaves both the list and the empty
                            // view as they were.
                            if (recordsArray != null && recordsArray.length() > 0) {
                                for (int i = 0; i < recordsArray.length(); i++) {
                                    JSONObject record = (JSONObject) recordsArray.get(i);
                                    coupons.add(record);
                                }

                                // 优惠券
                                if (coupons != null && coupons.size() > 0) {
                                    couponEverdayFujinKong.setVisibility(View.GONE);
                                    couponEverdayList.setVisibility(View.VISIBLE);
                                    // The adapter is replaced, not notified, so the list is
                                    // rebuilt from all loaded pages each time.
                                    adapter = new MyCouponEverDayAdapter(Fragment_Coupon_EverDay.this, coupons);
                                    couponEverdayList.setAdapter(adapter);
                                } else {
                                    couponEverdayFujinKong.setVisibility(View.VISIBLE);
                                    couponEverdayList.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        CommonUtils.showCenterToast(Fragment_Coupon_EverDay.this.getActivity(), jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception reason, int id) {
                // On failure the dialog is closed and coupons stay as they are; page steps back,
                // so the next pull-up requests the same page again.
                LogUtils.error(reason, LogUtils.format("获取附近优惠券失败"), "manjian");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
