/*
 * Shows a pull-to-refresh list of after-sale orders loaded from the server one page at a time,
 * with an empty-state layout when no orders are held. onActivityCreated reads the account id and
 * token from preferences, loads page 1, then wires the pull gestures: pull-down restarts from page
 * 1 with a cleared list, and pull-up moves to the next page. loadOrders sends a GET request,
 * appends the returned records to orders, rebuilds selectedFlags to the same length, sets a new
 * adapter and writes the order total into a title on the hosting MyDingDanActivity. refreshHandler
 * closes the pull indicator two seconds after each pull.
 */
package com.ralteto.app.activities.activity.fragment.dingdan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanShouHouAdapter;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_DingDan_ShouHou extends Fragment implements CustomAdapt {

    @BindView(R.id.dingdan_shouhou_kong)
    public LinearLayout dingdanShouhouKong;
    @BindView(R.id.dingdan_shouhou_listview)
    public PullToRefreshListView dingdanShouhouListview;

    /**
     * One flag per entry of orders, all reset to false after every successful load; both lists go
     * to the adapter together, so they are kept the same length.
     */
    public ArrayList<Boolean> selectedFlags=new ArrayList<>();
    /**
     * Collects records across pages: pull-up appends to it and pull-down clears it before
     * reloading.
     */
    public ArrayList<JSONObject> orders=new ArrayList<>();
    public MyDingDanShouHouAdapter adapter;
    public MyDingDanActivity activity;
    /**
     * Sent as paymentAccountId in the query string, while token goes in the x-access-token header;
     * both are read once in onActivityCreated, before the first request.
     */
    public String accountId;
    public com.kaopiz.kprogresshud.KProgressHUD loadingDialog;
    public String token;

    public Fragment_DingDan_ShouHou() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dingdan_shouhou, container, false);
        // Fills the @BindView fields from v; they stay null until this runs, which is why the list
        // setup waits for onActivityCreated.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the flag the Fragment framework checks after onActivityCreated returns, which
        // otherwise comes from calling super; without it the framework throws
        // SuperNotCalledException.
        mCalled = true;
        // The host must be MyDingDanActivity or this cast throws; the response handler writes to
        // that activity's title view.
        activity= (MyDingDanActivity) getActivity();
        accountId= AppPreferences.getInstance().
                getString2(activity, AppPreferences.getInstance().
                        userId);
        token=  AppPreferences.getInstance().
                getString2(activity, AppPreferences.getInstance().
                        token);
        // Runs before the listeners are attached, but the request is asynchronous, so its results
        // arrive later on the callback.
        loadOrders();
        dingdanShouhouListview.setMode(PullToRefreshBase.Mode.BOTH);
        dingdanShouhouListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(dingdanShouhouListview);
                // For example, page 2 becomes 3; if that request fails, onError steps it back to 2
                // so the next pull asks for the same page again.
                currentPage++;
                loadOrders();
                // The indicator is closed after a fixed 2000 ms rather than when the response
                // arrives, so the two are not tied together.
                refreshHandler.sendEmptyMessageDelayed(1, 2000);

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(dingdanShouhouListview);
                currentPage=1;
                // Clearing and notifying before the request empties the visible list at once, and
                // the reload then fills it from page 1 instead of adding to the old pages.
                orders.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            String mParam1 = mArguments.getString("param1");
        }
    }


    /**
     * A Handler built without a looper uses the looper of the thread that constructs the fragment;
     * only message 1 does anything.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // ends the list's refresh state
                    dingdanShouhouListview.onRefreshComplete();
                    break;
            }
        }
    };


    /**
     * 1-based page number; it never drops below 1 because onError only decrements when it is above
     * 1.
     */
    public int currentPage=1;
    public void loadOrders()
    {
        FragmentActivity fragmentActivity=getActivity();
        // Each call makes and shows a new cancelable spinner; the field points at the latest one,
        // which is the one the callbacks dismiss.
        loadingDialog=new com.kaopiz.kprogresshud.KProgressHUD(fragmentActivity);
        loadingDialog.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();


        GetBuilder requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", token);
        // The query parameters are appended directly after IP; for page 2 the result ends in
        // currentPage=2&pageSize=10&paymentAccountId= followed by accountId and &status=3.
        requestBuilder.url = AppConfig.getInstance().
                        IP+"currentPage="+currentPage+"&pageSize=10&paymentAccountId="+
                        accountId+"&status=3";
        requestBuilder.build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("yifukuai", "获取已退款订单失败");
                        if (loadingDialog!=null)
                        {
                            loadingDialog.dismiss();
                        }
                        // Reverts the pull-up increment on failure, e.g. 3 back to 2; on page 1
                        // nothing changes.
                        if (currentPage>1)
                        {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Log.e("yifukuai", "获取已退款订单成功="+s);
                        if (loadingDialog!=null)
                        {
                            loadingDialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // getString throws JSONException when code is absent; that is caught
                            // below, with the spinner already dismissed and the list untouched.
                            String code=jsonObject.getString("code");
                            if (code!=null&&code.equals("200"))
                            {
                                JSONObject data=jsonObject.getJSONObject("data");
                                if (data!=null)
                                {
                                    String total=data.getString("total");
                                    // org.json's getString returns the text "null" for a JSON
                                    // null, so the title is only updated for a real value; a total
                                    // of 5 gives 退款/售后(5).
                                    if (total!=null&&!total.equals("null"))
                                    {
                                        activity.myDingdanTuikuanTitle.setText("退款/售后"+"("+total+")");
                                    }
                                    JSONArray ja=data.getJSONArray("records");
                                    if (ja!=null&&ja.length()>0)
                                    {
                                        for (int i = 0; i < ja.length(); i++) {
                                            JSONObject order= (JSONObject) ja.get(i);
                                            orders.add(order);
                                        }
                                    }
                                    // Tests the whole accumulated list rather than this page, so a
                                    // pull-up that returns no records keeps the earlier pages
                                    // shown.
                                    if (orders!=null&&orders.size()>0)
                                    {
                                        selectedFlags.clear();
                                        for (int i = 0; i < orders.size(); i++) {
                                            selectedFlags.add(false);
                                        }
                                        // A new adapter is built and set on each successful load,
                                        // over the same orders and selectedFlags lists.
                                        adapter=new MyDingDanShouHouAdapter(Fragment_DingDan_ShouHou.this, selectedFlags, orders);
                                        dingdanShouhouListview.setAdapter(adapter);
                                        dingdanShouhouListview.setVisibility(View.VISIBLE);
                                        dingdanShouhouKong.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        dingdanShouhouListview.setVisibility(View.GONE);
                                        dingdanShouhouKong.setVisibility(View.VISIBLE);
                                    }

                                }

                            }
                            else
                            {
                                // A code other than 200 shows the server's message as a toast; the
                                // list and currentPage stay as they are.
                                CommonUtils.showCenterToast(activity,jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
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
