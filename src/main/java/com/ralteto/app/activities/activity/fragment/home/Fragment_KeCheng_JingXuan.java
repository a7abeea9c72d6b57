/*
 * Shows one category's featured courses. onCreate reads the category id from the arguments,
 * onCreateView inflates the layout and binds the list through ButterKnife, and onActivityCreated
 * picks coordinates and sends one GET for the first ten rows. The reply goes to a
 * FeaturedCourseCallback built with this fragment, and no request is made while the category id is
 * empty.
 */
package com.ralteto.app.activities.activity.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.course.binding.FeaturedCourseCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.XuekeFuDaoAllAdapter;
import com.ralteto.app.activities.tools.MyListView;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 描述：学科辅导全部的精选课程
 */
public class Fragment_KeCheng_JingXuan extends Fragment {
    @BindView(R.id.home_kecheng_jingxuan_mylist)
    public MyListView homeKechengJingxuanMylist;
    /**
     * Read from the "param1" argument in onCreate and sent as the categoryId query value; null or
     * empty suppresses the request.
     */
    public String categoryId;
    public ArrayList<JSONObject> courseList = new ArrayList<>();
    public XuekeFuDaoAllAdapter adapter;
    public String longitude;
    public String latitude;

    public Fragment_KeCheng_JingXuan() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent; categoryId then stays null and onActivityCreated sends no request.
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            categoryId = arguments.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kecheng_jingxuan, container, false);
        // Assigns the @BindView fields from the inflated view; homeKechengJingxuanMylist is null
        // until this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the Fragment base-class flag that the framework checks after this callback, in
        // place of calling super.
        mCalled = true;
        //获取定位的经纬度
        longitude = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationLongitude);
        latitude = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationLatitude);
        //如果为空则重新赋值
        if (CommonUtils.isEmpty(latitude) || CommonUtils.isEmpty(longitude)) {
            longitude = "113.270234";
            latitude = "22.816546";
        }
        if (!CommonUtils.isEmpty(categoryId)) {
            //获取精选课程
            Log.e("jingxuan", "获取精选课程接口=" + AppConfig.getInstance().featuredCourseUrl + "currentPage=1&pageSize=10&status=3&categoryId=1&id=" + categoryId+"&lat="+latitude+"&lng="+longitude);
            // The query is appended to featuredCourseUrl with no separator, so the base must
            // already end where a query can start. Example: categoryId "7" and no stored location
            // give
            // ...currentPage=1&pageSize=10&status=3&categoryId=7&lat=22.816546&lng=113.270234.
            String jsonUrl = AppConfig.getInstance().featuredCourseUrl + "currentPage=1&pageSize=10&status=3&categoryId=" + categoryId + "&lat=" + latitude + "&lng=" + longitude;
            // No tag, parameter map or headers, and request id 0; everything the server needs is
            // already in the URL.
            GetRequest params = new GetRequest(jsonUrl, null, null, null, 0);
            new RequestCall(params).execute(new FeaturedCourseCallback(Fragment_KeCheng_JingXuan.this));
        }


    }


    private static final String ARG_PARAM1 = "param1";


}
