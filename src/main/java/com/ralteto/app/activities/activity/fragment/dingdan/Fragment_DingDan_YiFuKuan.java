/*
 * Shows a pull-to-refresh list of paid orders fetched page by page, with an empty layout when none
 * are held. After reading the account id and token, onActivityCreated loads page 1 and sets up the
 * pulls: pull-down clears orders and restarts at page 1, and pull-up requests the next page.
 * loadOrders sends a GET request filtered by paymentStatus=2, appends the records, resizes
 * selectedFlags to match and creates the adapter once, only notifying it on later loads. It also
 * writes the total into the paid-orders title of MyDingDanActivity, while refreshHandler ends the
 * pull animation two seconds after each gesture.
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
import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;
import com.ralteto.app.activities.activity.my.MyDingDanActivity;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_DingDan_YiFuKuan extends Fragment implements CustomAdapt {

    @BindView(R.id.dingdan_yizhifu_listview)
    public PullToRefreshListView dingdanYizhifuListview;
    @BindView(R.id.dingdan_yizhifu_kong)
    public LinearLayout dingdanYizhifuKong;

    /**
     * Holds selection state, one false entry per order after each successful load; rebuilt in
     * place, so a selection made on earlier pages is lost when another page arrives.
     */
    public ArrayList<Boolean> selectedFlags=new ArrayList<>();
    /**
     * Ordered list of every record loaded since the last pull-down, in the order the pages and
     * their records arrived.
     */
    public ArrayList<JSONObject> orders=new ArrayList<>();
    public MyDingDanYiZhiFuAdapter adapter;
    public MyDingDanActivity activity;
    public String accountId;
    public com.kaopiz.kprogresshud.KProgressHUD loadingDialog;
    public String token;

    public Fragment_DingDan_YiFuKuan() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dingdan__yifukuan, container, false);
        // Binding has to happen here, because onActivityCreated uses dingdanYizhifuListview
        // straight away.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Stands in for the super call that the Fragment framework checks after this method
        // returns; without the flag it throws SuperNotCalledException.
        mCalled = true;
        activity= (MyDingDanActivity) getActivity();
        accountId= AppPreferences.getInstance().
                getString2(activity, AppPreferences.getInstance().
                        userId);
        token=  AppPreferences.getInstance().
                getString2(activity, AppPreferences.getInstance().
                        token);
        // The first page is requested before the refresh listener exists; the response is handled
        // later on the callback.
        loadOrders();
        dingdanYizhifuListview.setMode(PullToRefreshBase.Mode.BOTH);
        dingdanYizhifuListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(dingdanYizhifuListview);
                // Example: pulling up on page 1 requests page 2; a failed request returns
                // currentPage to 1 in onError.
                currentPage++;
                loadOrders();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(dingdanYizhifuListview);
                currentPage=1;
                // Emptying orders and notifying the adapter right away clears the screen, so page
                // 1 replaces the old pages instead of being appended after them.
                orders.clear();
                if (adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
                loadOrders();
                // Ends the pull animation after 2000 ms whether or not the request has answered.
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
     * Built with no explicit looper, so it posts to the looper of the thread that creates the
     * fragment; what 1 is the only message handled.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // ends the list's refresh state
                    dingdanYizhifuListview.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * Starts at 1, goes up on pull-up, resets to 1 on pull-down and goes down only in onError when
     * above 1.
     */
    public int currentPage=1;
    public void loadOrders()
    {
        FragmentActivity fragmentActivity=getActivity();
        // A fresh cancelable spinner for every request; the field refers to the newest one, and
        // that is the one the callbacks dismiss.
        loadingDialog=new com.kaopiz.kprogresshud.KProgressHUD(fragmentActivity);
        loadingDialog.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("数据加载中…");
        loadingDialog.mProgressDialog.setCancelable(true);
        loadingDialog.show();
        // Logs the same URL that is sent below, with the same parameters in the same order.
        Log.e("dingdan", "获取已付款订单接口=" + AppConfig.getInstance().IP + "currentPage=" +
                currentPage + "&pageSize=10&paymentAccountId=" +
                accountId + "&paymentStatus=2");

        GetBuilder requestBuilder = new GetBuilder();
        requestBuilder.addHeader("x-access-token", token);
        // Query parameters follow IP directly; page 3 gives
        // currentPage=3&pageSize=10&paymentAccountId= followed by accountId and &paymentStatus=2,
        // at 10 orders per page.
        requestBuilder.url = AppConfig.getInstance().
                        IP+"currentPage="+currentPage+
                        "&pageSize=10&paymentAccountId="+
                        accountId+"&paymentStatus=2";
        requestBuilder.build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("yifukuai", "获取已付款订单失败");
                        if (loadingDialog!=null)
                        {
                            loadingDialog.dismiss();
                        }
                        // A failed pull-up leaves currentPage where it was before the pull, e.g. 4
                        // back to 3; page 1 is not changed.
                        if (currentPage>1)
                        {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Log.e("yifukuai", "获取已付款订单成功=" + s);
                        if (loadingDialog!=null)
                        {
                            loadingDialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // A missing code or data key makes the get call throw JSONException,
                            // which the catch below only prints.
                            String code=jsonObject.getString("code");
                            if (code!=null&&code.equals("200"))
                            {
                                JSONObject data=jsonObject.getJSONObject("data");
                                if (data!=null)
                                {

                                    String total=data.getString("total");
                                    // A JSON null total comes back from getString as the text
                                    // "null" and leaves the title unchanged; a total of 12 gives
                                    // 已付款(12).
                                    if (total!=null&&!total.equals("null"))
                                    {
                                        activity.myDingdanYifukuanTitle.setText("已付款"+"("+total+")");
                                    }
                                    JSONArray ja=data.getJSONArray("records");
                                    if (ja!=null&&ja.length()>0)
                                    {
                                        for (int i = 0; i < ja.length(); i++) {
                                            // Appends each record after those of earlier pages;
                                            // with two full pages orders holds 20 entries.
                                            JSONObject order= (JSONObject) ja.opt(i);
                                            orders.add(order);
                                        }
                                    }
                                    if (orders!=null&&orders.size()>0)
                                    {
                                        // selectedFlags is refilled to orders.size() entries, e.g.
                                        // 20 false values after page 2, so it always matches the
                                        // list the adapter shows.
                                        selectedFlags.clear();
                                        for (int i = 0; i < orders.size(); i++) {
                                            selectedFlags.add(false);
                                        }
                                        // The adapter is created and set only on the first
                                        // non-empty load; afterwards orders and selectedFlags
                                        // change in place and the adapter is just notified, so the
                                        // list view keeps its adapter instead of being handed a
                                        // new one.
                                        if (adapter==null) {
                                            adapter = new MyDingDanYiZhiFuAdapter(Fragment_DingDan_YiFuKuan.this, selectedFlags, orders);
                                            dingdanYizhifuListview.setAdapter(adapter);
                                        }
                                        else
                                        {
                                            adapter.notifyDataSetChanged();
                                        }
                                        dingdanYizhifuListview.setVisibility(View.VISIBLE);
                                        dingdanYizhifuKong.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        // Only reached when no records have been gathered at all,
                                        // for example when a pull-down's first page comes back
                                        // empty.
                                        dingdanYizhifuListview.setVisibility(View.GONE);
                                        dingdanYizhifuKong.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                            else
                            {
                                // On a code other than 200 the server's message is shown as a
                                // toast and the page number is not rolled back.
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
