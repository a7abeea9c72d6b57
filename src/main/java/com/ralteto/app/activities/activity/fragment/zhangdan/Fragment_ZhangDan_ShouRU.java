/*
 * Shows a user's income bill records for an optional time range, grouped into one section per day,
 * with pull-to-refresh paging. onCreate takes the start and end times from the arguments.
 * onActivityCreated reads the stored token and account id, loads page 1, and wires the pull
 * listeners to move to the next page or restart at page 1. loadIncomeRecords sends a GET carrying
 * the token and passes the returned records to groupRecordsByDay, which fills the shared groups
 * list and decides whether the list or the empty view is visible. The empty view stays up until a
 * load produces at least one group.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.ZhangDanShouRuAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuZhangDanActivity;
import com.ralteto.app.activities.tools.MyListView;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.data.model.ResultList;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.Call;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ZhangDan_ShouRU extends Fragment implements CustomAdapt{

    /**
     * 收入账单记录
     */
    @BindView(R.id.zhangdan_shouru_scroll)
    public PullToRefreshScrollView zhangdanShouruScroll;
    @BindView(R.id.zhangdan_shouru_mylist)
    public MyListView zhangdanShouruMylist;
    /**
     * Empty-state container, shown in place of zhangdanShouruMylist whenever groups is empty.
     */
    @BindView(R.id.zhangdan_shouru_kong)
    public LinearLayout zhangdanShouruKong;
    @BindView(R.id.kong_eveyday_text)
    public TextView kongEveydayText;//收入账单展示暂无收入记录


    /**
     * Sent as the x-access-token header and read in onActivityCreated, so loadIncomeRecords must
     * not run before that point.
     */
    public String accessToken;
    public String accountId;
    public ZhangDanShouRuAdapter adapter;
    /**
     * Host activity, used as the context for the error toast.
     */
    public MyZhangHuZhangDanActivity activity;
    /**
     * Argument keys: FAGMENT_ARG1 holds the start time and FAGMENT_ARG2 the end time.
     */
    private static final String FAGMENT_ARG1 = "param1";
    private static final String FAGMENT_ARG2 = "param2";
    public String startTime;//开始时间
    public String endTime;//结束时间


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mArguments != null) {
            startTime = mArguments.getString(FAGMENT_ARG1);
            endTime = mArguments.getString(FAGMENT_ARG2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__dingdan_shouru, container, false);
        ButterKnife.bind(this, view);
        // The empty view is visible from the start; only groupRecordsByDay switches to the list.
        kongEveydayText.setText("暂无收入账单记录");
        zhangdanShouruMylist.setVisibility(View.GONE);
        zhangdanShouruKong.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Meets the Fragment framework's check that the super callback ran, a check that would
        // otherwise be satisfied by calling super.onActivityCreated.
        mCalled = true;
        // The host returned by getActivity() must be a MyZhangHuZhangDanActivity, or this cast throws
        // ClassCastException.
        activity= (MyZhangHuZhangDanActivity) getActivity();
        accessToken=AppPreferences.getInstance().getString2(getActivity(),AppPreferences.getInstance().token);
        accountId = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().userId);

        // Runs only after accessToken and accountId are set, since the request header and URL use
        // them.
        loadIncomeRecords(startTime,endTime);



        zhangdanShouruScroll.setMode(PullToRefreshBase.Mode.BOTH);
        zhangdanShouruScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                //加载下一页
                CommonUtils.getInstance().setupScrollRefreshLabels(zhangdanShouruScroll);
                // The page advances before the request is sent; onError steps it back if the
                // request fails.
                currentPage++;
                loadIncomeRecords(startTime,endTime);
                // Message 1 makes the handler call onRefreshComplete() after a fixed 1000 ms, independent of when
                // the response arrives.
                handler.sendEmptyMessageDelayed(1,1000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                //从第一页重新加载
                CommonUtils.getInstance().setupScrollRefreshLabels(zhangdanShouruScroll);
                currentPage=1;
                // Clearing groups and notifying empties the list at once; groupRecordsByDay also
                // clears groups on page 1, so the reload does not duplicate rows.
                groups.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadIncomeRecords(startTime,endTime);
                handler.sendEmptyMessageDelayed(1,1000);
            }
        });


    }

    /**
     * 分页加载收入账单记录
     *
     */
    public void loadIncomeRecords(String startTime,String endTime){
        StringBuffer sb=new StringBuffer();
        // For page 2 with no time range the query ends in
        // "type=0&accountId=…&currentPage=2&pageSize=10". startTime and endTime are appended only
        // when non-empty.
        sb.append(AppConfig.getInstance().incomeBillUrl+"type=0&"+"accountId="+accountId+"&currentPage="+currentPage+"&pageSize=10");
        if(!CommonUtils.isEmpty(startTime)){
            sb.append("&startTime="+startTime);
        }
        if(!CommonUtils.isEmpty(endTime)){
            sb.append("&endTime="+endTime);
        }
        // Every request, including each pull, shows its own spinner, and both onResponse and
        // onError dismiss it; making the inner dialog cancelable lets the user close it with the
        // back key.
        KProgressHUD dialog=new KProgressHUD(getActivity());
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setLabel("数据加载中…");
        dialog.mProgressDialog.setCancelable(true);
        dialog.show();
        // The token travels in the x-access-token header, not in the query string.
        GetBuilder request=new GetBuilder().addHeader("x-access-token",accessToken);
        request.url=sb.toString();
        request.build().execute(new StringCallback(){

            @Override
            public void onResponse(String result, int i) {
                Log.e("getCode","获取账单收入成功="+result);
                // dismiss() is called on the dialog before parsing, so a JSONException below does not
                // skip it.
                if(dialog!=null){
                    dialog.dismiss();
                }
                try {
                    JSONObject obj=new JSONObject(result);
                    // getString throws JSONException when "code" is missing, and the catch below
                    // only prints it; the same happens for "message" in the else branch, where no
                    // toast then appears.
                    String code=obj.getString("code");
                    if(code!=null&&code.equals("200")){
                        JSONObject data=obj.optJSONObject("data");
                        if(data != null){
                            JSONArray records=data.optJSONArray("records");
                            // groupRecordsByDay runs only for a non-empty records array; otherwise
                            // groups, the adapter and the visibility of the list and empty view
                            // stay as they were.
                            if(records!=null&&records.length()>0){
                                groupRecordsByDay(Fragment_ZhangDan_ShouRU.this,records);//按照时间分组
                            }
                        }
                    }else {
                        CommonUtils.showCenterToast(activity,obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("getCode","获取账单收入失败="+e.getMessage());
                if(dialog!=null){
                    dialog.dismiss();
                }
                // Undoing the pull-up increment keeps the next pull-up on the same page; page 1
                // stays at 1.
                if(currentPage>1){
                    currentPage--;
                }
            }
        });



    }

    /**
     * One-based page index shared by the pull listeners, loadIncomeRecords and groupRecordsByDay;
     * the page size is fixed at 10.
     */
    public int currentPage=1;
    /**
     * Day groups built so far, each holding the day text in message and that day's records in
     * items; pages after the first append to it.
     */
    public ArrayList<ResultList> groups=new ArrayList<>();
    /**
     * Records of the group currently being built; groupRecordsByDay replaces it with a new list
     * for each new day.
     */
    public ArrayList<JSONObject> dayRecords=new ArrayList<>();



    /**
     * 根据日期进行分组
     */
    public static void groupRecordsByDay(Fragment_ZhangDan_ShouRU fragment, JSONArray records) {
        //按照日期时间分组
        if(fragment.currentPage==1){
            fragment.groups.clear();//第一页时清空
        }
        fragment.dayRecords=new ArrayList<>();
        ResultList group=new ResultList();
        // Holds the key of the group in progress; because it starts empty, the first dated record
        // always opens a new group.
        String day="";
        // Each record is compared only with the previous dated record, so same-day records that
        // are not adjacent form separate groups. A group is added to groups only when a later
        // record starts a different day, or when the group holds the record at the last index.
        // Trace for days A, A, B: i=0 opens A with [r0], i=1 adds r1, and i=2 commits A with two
        // records, then opens B with [r2] and commits it as the last record, giving two groups.
        for(int i=0;i<records.length();i++){
            JSONObject obj=(JSONObject) records.opt(i);
            String createTime=obj.optString("createTime");
            if(!CommonUtils.isEmpty(createTime)){
                if(createTime.length()>10){
                    // Values longer than 10 characters lose their last three, so a 13-character
                    // value is cut to 10 characters before timestampToDate converts it.
                    createTime=createTime.substring(0,createTime.length()-3);
                }
                String date=CommonUtils.getInstance().timestampToDate(createTime);
                if(!CommonUtils.isEmpty(date)){
                    // The text before the first space, dates[0], serves as the grouping key and as
                    // the group's message.
                    String[] dates=date.split(" ");
                    if(dates!=null&&dates.length>0){
                        if(day.equals(dates[0])){
                            //根据同一天分组
                            if(records.length()-1==i){
                                fragment.dayRecords.add(obj);
                                group.items=fragment.dayRecords;
                                fragment.groups.add(group);
                            }else {
                                fragment.dayRecords.add(obj);
                            }

                        }else {
                            //当前item不是同一天的
                            if(fragment.dayRecords.size()>0){
                                group.items=fragment.dayRecords;//前一组内容
                                fragment.groups.add(group);//前一组
                            }

                            // A fresh ResultList and record list are needed because the committed
                            // group still refers to the previous ones.
                            group=new ResultList();
                            group.message=dates[0];
                            fragment.dayRecords=new ArrayList<>();
                            fragment.dayRecords.add(obj);
                            //这种情况是否在最后
                            if(i==records.length()-1){
                                group.items=fragment.dayRecords;
                                fragment.groups.add(group);
                            }
                            day=dates[0];
                        }



                    }

                }

            }

        }
        Log.e("shouru","获取收入集合="+fragment.groups.toString());
        // When groups is non-empty, a new adapter is bound over it and the list replaces the empty
        // view; otherwise the empty view is shown and the list hidden.
        if(fragment.groups!=null&&fragment.groups.size()>0){
            fragment.zhangdanShouruKong.setVisibility(View.GONE);
            fragment.zhangdanShouruMylist.setVisibility(View.VISIBLE);
            fragment.adapter=new ZhangDanShouRuAdapter(fragment.getActivity(),fragment.groups);
            fragment.zhangdanShouruMylist.setAdapter(fragment.adapter);
        }else {
            fragment.zhangdanShouruKong.setVisibility(View.VISIBLE);
            fragment.zhangdanShouruMylist.setVisibility(View.GONE);

        }

    }

    /**
     * Message 1 ends the pull-to-refresh animation on the scroll view.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                zhangdanShouruScroll.onRefreshComplete();
            }
        }
    };



    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AndroidAutoSize scale this screen by height.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize uses this value as the design height in dp for the height-based scaling.
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }


}
