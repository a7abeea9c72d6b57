/*
 * Handles the reply to the second-level range request for XingQuKeChengActivity. On a "200" code
 * it appends every item of the data array to activity.categories. If the list is then non-empty,
 * it builds the tabs and the pager and links them together. Any other code shows the server's
 * message as a centered toast. A body that is not JSON is only printed, and a failed request is
 * only logged.
 */
package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.XingQuKeChengActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.binding.XingQuPagerAdapter;
import app.listeners.CommonUtils;
import util.log.LogUtils;

/**
 * 获取机构二级范围请求回调
 */
public class InstitutionRangeCallback extends com.zhy.http.okhttp.callback.StringCallback {

    public final XingQuKeChengActivity activity;

    public InstitutionRangeCallback(XingQuKeChengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int id) {
        LogUtils.logMessage("获取机二级构范围成功", result, "jigou");

        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");//获取返回码

            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                // Items are appended without clearing categories first, so a second successful
                // reply adds its entries after the existing ones. Each item must be a JSON object
                // for the cast to succeed.
                JSONArray array = object.optJSONArray("data");

                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject subject = (JSONObject) array.opt(i);
                        activity.categories.add(subject);
                    }
                }

                // The check covers the whole list, not just this reply, so an empty data array
                // still leads to setup if categories already held items. For example, a data array
                // of 3 objects and an empty list gives 3 categories before setupTabs runs.
                if (activity.categories != null && activity.categories.size() > 0) {
                    XingQuKeChengActivity.setupTabs(activity);
                    activity.xingquKechengXtab.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.select_city_right));
                    activity.xingquKechengXtab.setTabMode(0);

                    //初始化一个PagerAdapter(适配器)
                    XingQuPagerAdapter mXingQuPagerAdapter = new XingQuPagerAdapter(activity.getSupportFragmentManager(), activity, activity.categories, activity.fragments);
                    activity.xingquKechengViewpager.setAdapter(mXingQuPagerAdapter);
                    // The page-change listener keeps the selected tab in step with swipes of the
                    // pager.
                    activity.xingquKechengViewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(activity.xingquKechengXtab));
                    activity.xingquKechengXtab.setupWithViewPager(activity.xingquKechengViewpager);//设置可与PageAdapter联动，使XTablayout变色等
                    activity.xingquKechengXtab.setOnTabSelectedListener(new TabPageChangeListener(this));//tab和viewpager切换
                }
            } else {
                // The message is read with optString, so a missing message field yields an empty
                // string for the toast.
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Only the failure is logged, with the exception; the activity is left unchanged, so no
        // tabs are built.
        LogUtils.logException(e, new StringBuilder("获取机构二级范围失败"), "jigou");
    }
}
