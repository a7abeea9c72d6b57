/*
 * Fetches orders with paymentStatus 1 for the stored account, page by page, and lists them in a
 * pull-to-refresh list. onActivityCreated gets the host MyDingDanActivity, the account id and the
 * access token, loads page 1 and wires the listener. Pull-down clears the orders and restarts at
 * page 1, and pull-up requests the next page. loadUnpaidOrders appends each page to the shared
 * orders list, writes the server total into the host's title, rebuilds a parallel list of
 * unchecked flags and sets a new adapter over both lists. refreshHandler ends the refresh
 * animation two seconds after each pull.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanDaiFuKuanAdapter;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;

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

public class Fragment_DingDan_DaiFuKuan extends Fragment implements CustomAdapt{

    @BindView(R.id.dingdan_daizhifu_Kong)
    public LinearLayout dingdanDaizhifuKong;
    @BindView(R.id.dingdan_daifukuan_listview)
    public PullToRefreshListView dingdanDaifukuanListview;

    public Fragment_DingDan_DaiFuKuan() {
    }

    public MyDingDanDaiFuKuanAdapter orderAdapter;
    /**
     * One field for all calls: each call replaces it, so whichever callback runs dismisses the
     * dialog from the most recent call.
     */
    public KProgressHUD loadingDialog;
    public String accessToken, paymentAccountId;
    public MyDingDanActivity dingdanActivity;
    public ArrayList<JSONObject> orders = new ArrayList<JSONObject>();
    /**
     * One flag per entry in orders, at the same index; it is rebuilt as all false after each
     * successful load, so flags set earlier are reset when a new page arrives.
     */
    public ArrayList<Boolean> checkedStates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //从activity中传来的参数
        Bundle arguments = mArguments;
        if (arguments != null) {
            arguments.getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dingdan_daifukuan, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Page sent with the next request: it starts at 1, is raised by pull-up, reset by pull-down
     * and stepped back in onError. An empty page does not lower it.
     */
    public int currentPage = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before loadUnpaidOrders, whose callback writes the total into this
        // activity's title view and uses it for toasts. A host of any other type makes the cast
        // throw ClassCastException.
        dingdanActivity = (MyDingDanActivity) getActivity();
        // Read under the userId key and sent as paymentAccountId in every request.
        paymentAccountId = AppPreferences.getInstance().getString(getActivity(), AppPreferences.getInstance().userId);
        accessToken = AppPreferences.getInstance().getString(getActivity(), AppPreferences.getInstance().token);

        //获取未付款订单
        loadUnpaidOrders();

        //监听上拉加载更多
        dingdanDaifukuanListview.setMode(PullToRefreshBase.Mode.BOTH);
        dingdanDaifukuanListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //获取未付款的订单
                CommonUtils.getInstance().setupListRefreshLabels(dingdanDaifukuanListview);
                // Restarting at page 1 with an empty list makes the reload replace the rows;
                // notifying the adapter now blanks the list while the request runs.
                currentPage  = 1;
                orders.clear();
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                loadUnpaidOrders();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //获取未付款的订单
                CommonUtils.getInstance().setupListRefreshLabels(dingdanDaifukuanListview);
                // Example: after page 1 a pull-up requests page 2, and its records are appended
                // after the first ten.
                currentPage++;
                loadUnpaidOrders();
                // Message 1 fires after 2000 ms whether or not the request is done, and
                // refreshHandler then ends the list's refresh state.
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        });

    }


    public Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                dingdanDaifukuanListview.onRefreshComplete();
            }
        }
    };

    /**
     *
     * 描述：获取代付款订单
     *
     */
    public void loadUnpaidOrders()
    {
        //loading
        loadingDialog = new KProgressHUD(getActivity());
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();


        OkHttpRequestBuilder<GetBuilder> builder = new GetBuilder();
        builder.addHeader("x-access-token", accessToken);
        GetBuilder request = (GetBuilder) builder;
        // Example: for page 3 the text appended to orderUrl is currentPage=3&pageSize=10, then the
        // stored account id as paymentAccountId, then paymentStatus=1.
        request.url = AppConfig.getInstance().orderUrl + "currentPage="+currentPage + "&pageSize=10" + "&paymentAccountId=" +
                          paymentAccountId + "&paymentStatus=1";
        request.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {

                @Override
                public void onResponse(String response, int id) {
                    Log.e("yifukuai", "获取待付款订单成功=" + response);
                    //loading
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString, getJSONObject and getJSONArray throw JSONException when a key
                        // is missing; the catch below only prints the trace, so the list and title
                        // stay as they were.
                        String code = jsonObject.getString("code");
                        if (code != null && code.equals("200")){
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null){
                                String total = data.getString("total");
                                // getString gives the text null for a JSON null total, which this
                                // check skips; a total of 7 puts 7 in parentheses after the title
                                // label.
                                if (total != null && !total.equals("null")){
                                    dingdanActivity.myDingdanDaifukuanTitle.setText("待付款("+total+")");
                                }

                                JSONArray records = data.getJSONArray("records");
                                if (records != null && records.length() > 0){
                                    for (int i=0;i<records.length();i++){
                                        JSONObject order = (JSONObject) records.get(i);
                                        orders.add(order);
                                    }
                                }

                                // With no accumulated orders, including after an empty first page,
                                // the empty-state layout is shown in place of the list.
                                if (orders != null && orders.size()>0){

                                    // Example: with 15 orders after two pages, checkedStates
                                    // becomes 15 false entries aligned with orders before the new
                                    // adapter receives both lists.
                                    checkedStates.clear();
                                    //数据绑定
                                    for (int i=0;i<orders.size();i++){
                                        checkedStates.add(false);
                                    }

                                    dingdanDaifukuanListview.setVisibility(View.VISIBLE);
                                    dingdanDaizhifuKong.setVisibility(View.GONE);

                                    // The adapter is handed the fragment itself together with the
                                    // flag list and the order list.
                                    orderAdapter = new MyDingDanDaiFuKuanAdapter(Fragment_DingDan_DaiFuKuan.this, checkedStates, orders);
                                    dingdanDaifukuanListview.setAdapter(orderAdapter);
                                }else {
                                    dingdanDaifukuanListview.setVisibility(View.GONE);
                                    dingdanDaizhifuKong.setVisibility(View.VISIBLE);
                                }
                            }
                        }else {
                            CommonUtils.showToast(dingdanActivity, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(okhttp3.Call call, Exception exception, int id) {
                    // On failure, orders and flags keep the values they had before the request,
                    // and the page number steps back, so the next pull-up requests the same page
                    // again.
                    Log.e("yifukuai","获取待付款订单失败");
                    //loading
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    if (currentPage > 1) {
                        currentPage--;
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
