/*
 * Handles the reply to the range request for XueKeFuDaoActivity. On a "200" code it appends every
 * item of data to activity.subjectTabs. When the list is non-empty, it creates the fragments, adds
 * the subject tabs, sets the pager adapter and links the tab layout to the pager. Tab selection is
 * routed through XueKeFuDaoTabSelectedListener, which reaches the activity through this callback.
 * Other codes toast the server's message.
 */
package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.XueKeFuDaoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.binding.TabPagerAdapter;
import app.listeners.CommonUtils;
import util.log.LogUtils;

/**
 * 获取机构二级范围请求回调
 */
public class XueKeFuDaoRangeCallback extends com.zhy.http.okhttp.callback.StringCallback {

    public final XueKeFuDaoActivity activity;

    public XueKeFuDaoRangeCallback(XueKeFuDaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        String result = response;
        LogUtils.logMessage("获取机二级构范围成功", result, "jigou");

        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");//获取返回码

            if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                JSONArray array = object.optJSONArray("data");

                // subjectTabs is not cleared, so a repeated reply appends its items again. Each
                // item must be a JSON object to pass the cast.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject subject = (JSONObject) array.opt(i);
                        activity.subjectTabs.add(subject);
                    }
                }

                // For example, a data array of 4 objects and an empty list gives 4 subjectTabs,
                // and the setup below then runs for this reply.
                if (activity.subjectTabs != null && activity.subjectTabs.size() > 0) {
                    // createFragments runs before the adapter is built because the adapter is
                    // given activity.fragments.
                    activity.createFragments();
                    activity.xuekeFudaoXtab.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.select_city_right));
                    XueKeFuDaoActivity.addSubjectTabs(activity);
                    activity.xuekeFudaoXtab.setTabMode(0);

                    //初始化一个PagerAdapter(适配器)
                    TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity, activity.subjectTabs, activity.fragments);
                    activity.xuekeFudaoViewpager.setAdapter(mTabPagerAdapter);
                    activity.xuekeFudaoViewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(activity.xuekeFudaoXtab));
                    activity.xuekeFudaoXtab.setupWithViewPager(activity.xuekeFudaoViewpager);//设置可与PageAdapter联动，使XTablayout变色等
                    // The listener receives this callback rather than the activity, and reads
                    // activity from its public field to move the pager.
                    activity.xuekeFudaoXtab.setOnTabSelectedListener(new XueKeFuDaoTabSelectedListener(this));//tab和viewpager切换
                }
            } else {
                CommonUtils.showCenterToast(activity, object.optString("message"));
            }

        } catch (JSONException e) {
            // A malformed body is only printed, and the tabs stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // The failure is logged with its exception under the same tag as the success log.
        LogUtils.logException(e, new StringBuilder("获取机构二级范围失败"), "jigou");
    }
}
