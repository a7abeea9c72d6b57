/*
 * Handles the reply to the child's course-package request and switches KeChengFragment's course
 * views between a filled and an empty state. A code "200" reply with a non-empty data array shows
 * the lists and binds the first course. It also installs an adapter and a CourseItemClickListener
 * over that same array, so later taps can rebind. A "200" reply without usable data shows the
 * empty views, any other code shows the server message as a toast, and a failed request is only
 * logged.
 */
package app.curriculum.binding;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.activity.adapter.kechengbiao.KeChengBiaoSelectKcAdapter;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;

import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.log.LogUtils;

/**
 * 课程列表回调类
 * 处理获取孩子课程信息的网络请求响应
 */
public class CourseListCallback extends StringCallback {
    
    /**
     * CourseItemClickListener reads this through its owner field, so both act on the same
     * fragment.
     */
    public final KeChengFragment fragment;

    /**
     * 构造方法，初始化回调类实例
     * @param fragment 课程碎片实例引用
     */
    public CourseListCallback(KeChengFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 网络请求成功回调
     * @param responseString 响应数据
     * @param requestId 请求ID
     */
    @Override
    public void onResponse(String responseString, int requestId) {
        LogUtils.log("获取宝宝套餐成功=", responseString, "getkc");
        
        try {
            // Text that is not a JSON object throws here and is caught below, so the views keep
            // their previous state.
            JSONObject responseObject = new JSONObject(responseString);
            String code = responseObject.optString("code");
            
            // optString yields an empty string when code is absent, so such a reply goes to the
            // toast branch.
            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // 获取课程数据数组
                JSONArray courses = responseObject.optJSONArray("data");
                // optJSONArray gives null when data is missing or is not an array; both cases,
                // like an empty array, take the empty-state branch.
                if (courses != null && courses.length() > 0) {
                    // 显示课程列表，隐藏空状态视图
                    this.fragment.kechengbiaoAllMylist.setVisibility(View.VISIBLE);
                    this.fragment.kechengbiaoKong.setVisibility(View.GONE);
                    this.fragment.curriculumSelectKcList.setVisibility(View.VISIBLE);
                    this.fragment.curriculumSelectKcKong.setVisibility(View.GONE);
                    
                    // 获取第一个课程并绑定到界面
                    JSONObject firstCourse = (JSONObject) courses.opt(0);
                    if (firstCourse != null) {
                        KeChengFragment.bindSetMeal(this.fragment, firstCourse);
                    }

                    // 创建并设置课程选择适配器
                    KeChengBiaoSelectKcAdapter adapter = new KeChengBiaoSelectKcAdapter(
                        this.fragment.getActivity(),
                        courses
                    );
                    // Each successful reply replaces the adapter and the listener, so a selection
                    // made in the previous adapter does not carry over.
                    this.fragment.curriculumSelectKcList.setAdapter(adapter);
                    
                    // 设置课程项点击监听器
                    this.fragment.curriculumSelectKcList.setOnItemClickListener(
                        new CourseItemClickListener(this, courses, adapter)
                    );
                } else {
                    // 显示空状态视图
                    this.fragment.kechengbiaoAllMylist.setVisibility(View.GONE);
                    this.fragment.kechengbiaoKong.setVisibility(View.VISIBLE);
                    this.fragment.curriculumSelectKcList.setVisibility(View.GONE);
                    this.fragment.curriculumSelectKcKong.setVisibility(View.VISIBLE);
                    // The title falls back to its fixed label because no course is bound in this
                    // branch.
                    this.fragment.kechengbiaoAllName.setText("所有课程");
                }
            } else {
                // 显示错误消息
                CommonUtils.showCenterToast(
                    this.fragment.getActivity(), 
                    responseObject.optString("message")
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求失败回调
     * @param call HTTP调用实例
     * @param exception 异常信息
     * @param requestId 请求ID
     */
    @Override
    public void onError(Call call, Exception exception, int requestId) {
        // Only logs; the views stay as they were.
        Log.e("getkc", "获取宝宝套餐失败");
    }
}
