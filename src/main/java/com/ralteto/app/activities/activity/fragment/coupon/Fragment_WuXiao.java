/*
 * Fetches coupon records page by page from the coupon endpoint and lists them in a scroll view
 * that can be pulled in either direction. onCreateView inflates and binds the views and keeps the
 * host MyCouponActivity. onActivityCreated then reads the access token, loads page 1 and wires the
 * refresh listener. Every load goes through loadCoupons, which appends the returned records to the
 * shared coupons list and sets a new adapter over it, while currentPage, shared by the listener
 * and the callbacks, picks the page requested. Pull-down clears the list and restarts at page 1,
 * pull-up asks for the next page, and refreshHandler ends the refresh animation two seconds later.
 */
package com.ralteto.app.activities.activity.fragment.coupon;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyCouponWuXiaoAdapter;
import com.ralteto.app.activities.activity.my.coupon.MyCouponActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponGetJuanActivity;
import com.ralteto.app.activities.activity.my.coupon.MyCouponShareActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RLinearLayout;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_WuXiao extends Fragment implements CustomAdapt{

    @BindView(R.id.juan_wuxiao_mylistview)
    public MyListView juanWuxiaoMylistview;
    @BindView(R.id.public_juan_everday_image)
    public RLinearLayout publicJuanEverdayLook;
    @BindView(R.id.juan_wuxiao_nomore)
    public TextView juanWuxiaoNomore;
    @BindView(R.id.juan_wuxiao_kong)
    public LinearLayout juanWuxiaoKong;
    @BindView(R.id.juan_wuxiao_scroll)
    public PullToRefreshScrollView juanWuxiaoScroll;

    /**
     * Set in onCreateView and used in loadCoupons as the context for the loading dialog and for
     * error toasts; the lifecycle runs onCreateView before onActivityCreated makes the first load,
     * so it is set by then.
     */
    public MyCouponActivity couponActivity;
    public MyCouponWuXiaoAdapter couponAdapter;
    public String accessToken;
    /**
     * These fixed coordinates are sent unchanged as lat and lng in each coupon request URL.
     */
    public String latitude = "23.019644";
    public String longitude = "113.112411";

    /**
     * Holds the records of every page loaded since the last pull-down, in server order; the
     * adapter is built over this same list, so clearing it empties the shown rows once
     * notifyDataSetChanged runs.
     */
    public ArrayList<JSONObject> coupons = new ArrayList<JSONObject>();

    public Fragment_WuXiao() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = mArguments;
        if (arguments != null) {
            arguments.getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wuxiao, container, false);
        ButterKnife.bind(this, view);

        AppPreferences.getInstance().getString(couponActivity, AppPreferences.getInstance().userId);

        // Whatever getActivity() returns must be a MyCouponActivity or null. Any other type makes this cast
        // throw ClassCastException.
        couponActivity = (MyCouponActivity) getActivity();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be read before loadCoupons, which sends it in the x-access-token header.
        accessToken = AppPreferences.getInstance().getString(getActivity(), AppPreferences.getInstance().token);

        loadCoupons();

        // BOTH enables pull-down and pull-up, and each is handled by its own branch of the
        // listener below.
        juanWuxiaoScroll.setMode(PullToRefreshBase.Mode.BOTH);
        juanWuxiaoScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>(){

            //加载下一页
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanWuxiaoScroll);
                // Example: after page 1 has loaded, a pull-up sets currentPage to 2, and up to ten
                // new records are appended after the first ten.
                currentPage++;
                loadCoupons();
                // Message 1 is posted after 2000 ms whether or not the request has finished. The
                // handler then calls onRefreshComplete() on the scroll view.
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }

            //从第一页重新加载
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                CommonUtils.getInstance().setupScrollRefreshLabels(juanWuxiaoScroll);
                // Resetting the page and clearing the list first means page 1 replaces the shown
                // rows rather than extending them; notifying the adapter right away blanks the
                // list while the request is in flight.
                currentPage  = 1;
                coupons.clear();
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
                loadCoupons();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        });

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; only message 1 is acted on.
     */
    public Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                juanWuxiaoScroll.onRefreshComplete();
            }
        }
    };

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @OnClick({R.id.public_juan_everday_image, R.id.public_juan_everday_look})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Each of the two ids opens its own activity; any other id returns before startActivity,
        // so intent is never null when it is used.
        switch (view.getId()) {
            case R.id.public_juan_everday_image:
                intent = new Intent(getActivity(), MyCouponGetJuanActivity.class);
                break;
            case R.id.public_juan_everday_look:
                intent = new Intent(getActivity(), MyCouponShareActivity.class);
                break;
            default:
                return;
        }
        getActivity().startActivity(intent);
    }

    /**
     * Page number sent with the next request: it starts at 1, is raised by pull-up, reset by
     * pull-down and stepped back in onError. An empty page in onResponse leaves it raised, so a
     * further pull-up asks for the page after that one.
     */
    public int currentPage = 1;
    public final void loadCoupons(){
        //loading
        final KProgressHUD loading = new KProgressHUD(couponActivity);
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loading.setLabel("数据加载中…");
        loading.mProgressDialog.setCancelable(true);
        loading.show();

        //request
        OkHttpRequestBuilder<GetBuilder> builder = new GetBuilder();
        builder.addHeader("x-access-token", accessToken);
        GetBuilder request = (GetBuilder) builder;
        // Example: on page 2 the text appended to couponUrl starts
        // currentPage=2&pageSize=10&couponWay=-1 and ends with the lat and lng values.
        request.url = AppConfig.getInstance().couponUrl + "currentPage=" + currentPage+ "&pageSize=10&couponWay=-1&lat="+ latitude
                             + "&lng="+longitude;
        request.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    Log.e("manjian", "获取无效卷成功" + response);

                    if (loading != null){
                        loading.dismiss();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.optString("code");
                        // optString never returns null, so a missing or non-200 code goes to the
                        // toast branch with the server message.
                        if (code != null && code.equals("200")){
                            JSONObject data = jsonObject.optJSONObject("data");
                            // Without a data object nothing changes: the list, the labels and the
                            // empty view stay as they were.
                            if (data != null){
                                String total = data.optString("total");
                                if (total != null && total.length()>0 && !total.equals("null")){
                                }

                                JSONArray records = data.optJSONArray("records");
                                // The no-more label is hidden whenever a page brings records and
                                // is shown only when an empty page follows items already loaded,
                                // that is, once requests go past the last page.
                                if (records != null && records.length() > 0){
                                    juanWuxiaoNomore.setVisibility(View.GONE);
                                    for (int i=0;i<records.length();i++){
                                        // Each element must be a JSON object; any other element
                                        // type makes this cast throw ClassCastException, which the
                                        // JSONException catch does not handle.
                                        JSONObject order = (JSONObject) records.get(i);
                                        coupons.add(order);
                                    }
                                }else{
                                    if (coupons != null && coupons.size()> 0){
                                        juanWuxiaoNomore.setVisibility(View.VISIBLE);
                                    }
                                }

                                // After every successful load a new adapter is set over the whole
                                // accumulated list, so all pages so far are shown; with no items
                                // at all the empty-state layout replaces the list.
                                if (coupons != null && coupons.size() > 0){
                                    juanWuxiaoMylistview.setVisibility(View.VISIBLE);
                                    juanWuxiaoKong.setVisibility(View.GONE);


                                    couponAdapter = new MyCouponWuXiaoAdapter(getActivity(), coupons);
                                    juanWuxiaoMylistview.setAdapter(couponAdapter);
                                }else{
                                    juanWuxiaoMylistview.setVisibility(View.GONE);
                                    juanWuxiaoKong.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            CommonUtils.showToast(couponActivity, jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(okhttp3.Call call, Exception exception, int id) {
                    // On failure, the list keeps the values it had before the request, and the
                    // page number steps back, so the next pull-up requests the same page again.
                    Log.e("manjian", "获取无效卷失败" + exception.getMessage());
                    if (loading != null){
                        loading.dismiss();
                    }
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
            });
    }
}
