/*
 * Shows a paged, pull-to-refresh list of course records for one category, optionally filtered by
 * grade. onCreate reads the grade and category id from the arguments. onActivityCreated starts the
 * first load when the id is non-empty, and wires pull-up to fetch the next page and pull-down to
 * restart at page 1. loadCourses builds the query from currentPage, keId and grade, appends each
 * returned record to the shared courses list and binds a fresh adapter over it. A handler ends the
 * refresh animation after a fixed delay.
 */
package com.ralteto.app.activities.activity.fragment.xueke;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.XuekeFuDaoAllAdapter;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import okhttp3.Call;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_All extends Fragment implements CustomAdapt{

    /**
     * Butter Knife fills this from the inflated layout during onCreateView(); it is null until then.
     */
    @BindView(R.id.item_xueke_dudao_listview)
    public PullToRefreshListView itemXuekeDudaoListview;
    /**
     * Optional filter, appended to the query as &grade= only when non-empty.
     */
    public String grade;//获取学科辅导的当前等级
    public  XuekeFuDaoAllAdapter adapter;
    /**
     * Accumulates records across pages and is cleared only by pull-down refresh, so after page 2
     * it holds page 1's records followed by page 2's.
     */
    public ArrayList<JSONObject> courses=new ArrayList<>();
    /**
     * Sent as categoryIds; when empty, onActivityCreated skips the initial load.
     */
    public String keId;

    /**
     * Grade and ke_id are read only when mArguments is non-null; otherwise both stay null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity();
        if(mArguments != null){
            // The keys are case-sensitive: "Grade" with a capital G, "ke_id" in lower case.
            grade=mArguments.getString("Grade");
            keId=mArguments.getString("ke_id");
            Log.e("all","获取到的grade="+grade+",id="+keId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment__all,container,false);
        // Binding has to happen here, because onActivityCreated uses itemXuekeDudaoListview right
        // away and the field is null until bound.
        ButterKnife.bind(this, view);

        return view;
    }
    @Override
    public void onActivityCreated(Bundle bundle) {
        // The Fragment framework checks mCalled after this callback returns and throws if it is
        // false; setting it here meets that check without calling super.
        mCalled = true;
        String name=AppPreferences.getInstance().getString2(getActivity(),AppPreferences.getInstance().userId);
        String token=AppPreferences.getInstance().getString2(getActivity(),AppPreferences.getInstance().token);

        // Only the initial load depends on keId; the pull listeners below call loadCourses whether
        // or not it is set.
        if(!CommonUtils.isEmpty(keId)){
            Log.e("all","开始请求到的grade="+grade+",id="+keId);
            loadCourses();
        }
        // BOTH enables both pull directions: onPullUpToRefresh moves to the next page and onPullDownToRefresh reloads from page
        // 1.
        itemXuekeDudaoListview.setMode(PullToRefreshBase.Mode.BOTH);
        itemXuekeDudaoListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                //加载下一页
                CommonUtils.getInstance().setupListRefreshLabels(itemXuekeDudaoListview);
                // The page advances before the request is sent; onError steps it back if the
                // request fails.
                currentPage++;
                loadCourses();
                // Message 1 makes the handler call onRefreshComplete() after a fixed 2000 ms, whether or not the
                // response has arrived.
                handler.sendEmptyMessageDelayed(1,2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                //从第一页重新加载
                CommonUtils.getInstance().setupListRefreshLabels(itemXuekeDudaoListview);
                currentPage=1;
                // Clearing and notifying before the reload empties the visible list at once, so
                // page 1 results are not appended after stale rows.
                courses.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadCourses();
                handler.sendEmptyMessageDelayed(1,2000);
            }
        });




    }



    /**
     * Only message 1 is handled, and it ends the pull-to-refresh animation on the list.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                itemXuekeDudaoListview.onRefreshComplete();
            }
        }
    };

    /**
     * One-based page index shared by loadCourses and both refresh listeners; the page size is
     * fixed at 10.
     */
    public int currentPage=1;
    /**
     * 加载学科辅导课程
     */
    public void loadCourses(){
        StringBuffer sb=new StringBuffer();
        // With currentPage=2 and keId "7" the query part reads
        // "currentPage=2&pageSize=10&status=3&categoryIds=7", followed by "&grade=" and the grade
        // when grade is non-empty.
        sb.append(AppConfig.getInstance().courseListUrl+"currentPage="+currentPage+"&pageSize=10&status=3&categoryIds="+keId);
        if(!CommonUtils.isEmpty(grade)){
            sb.append("&grade="+grade);
        }
        Log.e("kecheng","获取课程接口="+sb.toString());
        GetRequest params=new GetRequest(sb.toString(),null,null,null, 0);
        new RequestCall(params).execute(new StringCallback(){

            @Override
            public void onResponse(String result, int i) {
                Log.e("getCode","获取學科輔導课程成功="+result);
                try {
                    JSONObject obj=new JSONObject(result);
                    String code=obj.optString("code");
                    // Only a code of exactly "200" counts as success; any other code just logs the
                    // message and leaves courses unchanged.
                    if(code!=null&&code.equals("200")){
                        JSONObject data=obj.optJSONObject("data");
                        if(data!=null){
                            JSONArray records=data.optJSONArray("records");
                            if(records!=null&&records.length()>0){
                                for(int index=0;index<records.length();index++){
                                    JSONObject jsonObject= (JSONObject) records.opt(index);
                                    // Null entries in records are skipped.
                                    if(jsonObject!=null){
                                        courses.add(jsonObject);
                                    }
                                }
                            }
                            // When courses is still empty, no adapter is set and the list keeps
                            // whatever it showed before.
                            if(courses!=null&&courses.size()>0){
                                adapter=new XuekeFuDaoAllAdapter(getActivity(),courses,3);
                                itemXuekeDudaoListview.setAdapter(adapter);
                            }
                        }

                    }else {
                        Log.e("all","請求不成功="+obj.optString("message"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("getCode","获取學科輔導课程失败="+e.getMessage());
                // This undoes the increment from onPullUpToRefresh, so the next pull-up asks for
                // the same page again: a failed page 3 drops currentPage to 2, and the next
                // pull-up retries 3. Page 1 is never decremented.
                if(currentPage>1){
                    currentPage--;
                }
            }

        });



    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false tells AndroidAutoSize to scale this screen by height rather than by
        // width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize uses this value as the design height in dp for the height-based scaling.
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }


}
