/*
 * Shows a paged, pull-to-refresh list of courses for the category ids passed in the "ids"
 * argument. onCreate reads the arguments, onCreateView binds the list, and onActivityCreated loads
 * the first page when both ids are present and installs the refresh listener. Pulling down resets
 * page to 1 and empties courses before reloading; pulling up advances page and appends the next
 * page. loadCourses sends the GET request, and its callback appends records and rebuilds the
 * adapter or rolls page back on failure, while refreshHandler ends the refresh indicator after a
 * fixed delay.
 */
package com.ralteto.app.activities.activity.fragment.xingqu;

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
import com.ralteto.app.activities.activity.adapter.XingQuKechengAdapter;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_XingQu extends Fragment implements CustomAdapt {

    @BindView(R.id.item_xingqu_listview)
    public PullToRefreshListView itemXingquListview;
    public String categoryId;
    public String categoryIds;
    /**
     * One-based page number sent as currentPage; both pull directions and onError change it.
     */
    public int page = 1;
    public XingQuKechengAdapter adapter;
    /**
     * Accumulates records across pages; only a pull-down clears it.
     */
    public ArrayList<JSONObject> courses = new ArrayList<>();
    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * fragment; message 1 stops the refresh indicator whether or not the request has finished.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                itemXingquListview.onRefreshComplete();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the lifecycle callback as done in place of calling super, which the fragment
        // framework checks.
        mCalled = true;
        AppPreferences.getInstance().getString(getActivity(), AppPreferences.getInstance().locationLongitude);
        AppPreferences.getInstance().getString(getActivity(), AppPreferences.getInstance().locationLatitude);
        // Both ids must be non-empty, although only categoryIds goes into the request URL.
        if (!CommonUtils.isEmpty(categoryIds) && !CommonUtils.isEmpty(categoryId)) {
            loadCourses();
        }
        // BOTH enables the pull-down and pull-up gestures on the list.
        itemXingquListview.setMode(PullToRefreshBase.Mode.BOTH);
        itemXingquListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新上拉
                CommonUtils.getInstance().setupListRefreshLabels(itemXingquListview);
                page++;
                loadCourses();
                // The indicator is stopped two seconds later regardless of when the response
                // arrives.
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                CommonUtils.getInstance().setupListRefreshLabels(itemXingquListview);
                page = 1;
                // Clearing before the request and notifying the existing adapter blanks the list
                // at once, so the new first page is not appended to the old rows.
                courses.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadCourses();
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    public void loadCourses() {
        // Page size is fixed at 10; page 2 with categoryIds 7 appends
        // currentPage=2&pageSize=10&status=3&categoryIds=7 to the base URL.
        StringBuffer stringBuffer = new StringBuffer().append(AppConfig.getInstance().courseListUrl + "currentPage=" + page + "&pageSize=10&status=3&categoryIds=" + categoryIds);

        Log.e("kecheng","获取课程接口="+ AppConfig.getInstance().courseListUrl + "currentPage=" +page+ "&pageSize=10&status=3&categoryIds=" + categoryIds);
        String url = stringBuffer.toString();
        GetRequest params = new GetRequest(url, null, null, null, 0);
        RequestCall executor = new RequestCall(params);
        executor.execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String responseMsg = response;
                Log.e("getCode", "获取兴趣教育类别课程成功=" + responseMsg);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(responseMsg);
                    String code = obj.optString("code");
                    // Only the string code 200 counts as success; any other code shows the
                    // server's message as a toast and leaves courses unchanged.
                    if (code != null && code.equals("200")) {
                        JSONObject jsonObject = obj.optJSONObject("data");
                        if (jsonObject != null) {
                            JSONArray records = jsonObject.optJSONArray("records");
                            // Null records are skipped; an empty page adds nothing, yet a new
                            // adapter is still set whenever earlier pages left courses non-empty.
                            if (records != null && records.length() > 0) {
                                for (int i = 0; i < records.length(); i++) {
                                    JSONObject obj2 = (JSONObject) records.opt(i);
                                    if (obj2 != null) {
                                        courses.add(obj2);
                                    }
                                }

                            }
                            if (courses != null && courses.size() > 0) {
                                // A fresh adapter over the same list is set on each successful
                                // response instead of notifying the old one.
                                adapter = new XingQuKechengAdapter(Fragment_XingQu.this.getActivity(), courses);
                                itemXingquListview.setAdapter(adapter);
                            }
                        }
                    } else {
                        CommonUtils.showCenterToast(Fragment_XingQu.this.getActivity(), obj.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A failure is logged and the page counter steps back, so the next pull-up
                // requests the same page again.
                Log.e("getCode", "获取兴趣教育类别课程失败=" + e.getMessage());
                // A failed first page therefore stays at 1, while a failed page 3 drops back to 2.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = mArguments;
        if (arg != null) {
            categoryId = arg.getString("id");
            categoryIds = arg.getString("ids");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__xing_qu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false bases auto-size scaling on height.
        return false;
    }
}
