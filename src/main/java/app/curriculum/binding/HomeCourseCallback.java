/*
 * Parses the curated-course response and sorts each data entry by its name field. One name sets
 * fragment.selectedCourse, another sets fragment.nearbyOrg, and every other named entry is
 * appended to fragment.xingQuList. When that list is non-empty, it gets a new HomeXingQuAdapter on
 * homeXingquMygrid, plus a XingQuItemClickListener that reads items back through this callback's
 * fragment. A code other than "200" toasts the message, and a request error is logged under the
 * "getCode" tag.
 */
package app.curriculum.binding;

import com.ralteto.app.activities.activity.adapter.HomeXingQuAdapter;
import com.ralteto.app.activities.activity.fragment.HomeFragment;

import app.listeners.CommonUtils;
import util.log.LogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCourseCallback extends StringCallback {

    public final HomeFragment fragment;

    public HomeCourseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String courseListJson, int action) {
        LogUtils.logInfo("获取精选课程成功=", courseListJson, "getCode");
        try {
            JSONObject object = new JSONObject(courseListJson);
            String code = object.optString("code");
            // optString gives "" for a missing code, which fails the equality test and takes the
            // toast branch.
            if (code!=null&&code.equals("200")){
                JSONArray arrs = object.optJSONArray("data");
                if (arrs!=null&&arrs.length()>0){
                    for (int i = 0; i < arrs.length(); i++) {
                        JSONObject obj = (JSONObject) arrs.opt(i);
                        // 按名称区分学科辅导、附近机构和其他分类
                        String title = obj.optString("name");
                        // Entries whose name is empty or missing are dropped and land in none of
                        // the three places.
                        if (!CommonUtils.isEmpty(title)) {
                            if (title.equals("学科辅导")) {
                                // If two entries share one of the two matched names, the later
                                // entry overwrites the earlier one.
                                fragment.selectedCourse = obj;
                            } else if (title.equals("附近机构")) {
                                fragment.nearbyOrg = obj;
                            } else {
                                // 学趣链接
                                fragment.xingQuList.add(obj);
                            }
                        }
                    }
                    // 填充学趣数据
                    if (fragment.xingQuList != null && fragment.xingQuList.size() > 0) {
                        // 设置展示适配器
                        fragment.xingQuAdapter = new HomeXingQuAdapter(fragment.getActivity(), fragment.xingQuList);
                        // The adapter is built over xingQuList itself, so a grid position used by
                        // XingQuItemClickListener indexes this same list.
                        fragment.homeXingquMygrid.setAdapter(fragment.xingQuAdapter);
                        // 设置点击事件
                        fragment.homeXingquMygrid.setOnItemClickListener(new XingQuItemClickListener(this));
                    }
                }
            }else{
                // 失败
                String message = object.optString("message");
                CommonUtils.showCenterToast(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int action) {
        // Logs the exception under the "getCode" tag; the grid and the selected objects stay as
        // they were.
        LogUtils.logError(e, LogUtils.withPrefix("获取精选课程失败="), "getCode");
    }
}
