/*
 * Shows one category's trial courses, with the same lifecycle as the featured list. The category
 * id comes from the arguments in onCreate, and the view is inflated and bound in onCreateView.
 * onActivityCreated then settles the coordinates and requests the first page, and the reply goes
 * to an ExperienceCourseCallback built with this fragment.
 */
package com.ralteto.app.activities.activity.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.course.binding.ExperienceCourseCallback;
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
 * 描述：学科辅导的体验课程
 */
public class Fragment_KeCheng_TiYan extends Fragment {
    @BindView(R.id.home_kecheng_tiyan_mylist)
    public MyListView homeKechengTiyanMylist;
    public ArrayList<JSONObject> courseList = new ArrayList<>();
    public XuekeFuDaoAllAdapter adapter;
    /**
     * Null when the fragment has no arguments; onActivityCreated then skips the request.
     */
    public String categoryId;
    public String latitude;
    public String longitude;

    public Fragment_KeCheng_TiYan() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            categoryId = arguments.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment__kecheng_tiyan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Framework flag checked after this callback, set here instead of calling super.
        mCalled = true;

        longitude = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationLongitude);
        latitude = AppPreferences.getInstance().getString2(getActivity(), AppPreferences.getInstance().locationLatitude);
        // Falls back to a fixed pair when either coordinate is empty; both are overwritten
        // together.
        if (CommonUtils.isEmpty(latitude) || CommonUtils.isEmpty(longitude)) {
            longitude = "113.270234";
            latitude = "22.816546";
        }
        if (!CommonUtils.isEmpty(categoryId)) {
            //获取体验课程列表
            String jsonUrl = AppConfig.getInstance().featuredCourseUrl + "currentPage=1&pageSize=10&status=3&categoryId=" + categoryId + "&lat=" + latitude + "&lng=" + longitude;
            // Request id 0 with no tag, params or headers; the callback runs asynchronously once
            // the GET completes.
            GetRequest params = new GetRequest(jsonUrl, null, null, null, 0);
            new RequestCall(params).execute(new ExperienceCourseCallback(Fragment_KeCheng_TiYan.this));

        }

    }

    private static final String ARG_PARAM1 = "param1";


}
