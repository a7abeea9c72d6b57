/*
 * Handles taps on the hot-search grid. It reads the keyword from the tapped element of the JSON
 * array that HotSearchCallback gave the adapter, then runs the same search and history steps as
 * the other keyword taps, reaching the activity through callback.activity.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.CommonUtils;
import app.listeners.AppPreferences;
import util.log.LogUtils;

/**
 * 热门搜索Item点击
 */
public class HotSearchItemClickListener implements AdapterView.OnItemClickListener {
   public final HotSearchCallback callback;
    public final JSONArray items;

    public HotSearchItemClickListener(HotSearchCallback callback, JSONArray items) {
        this.callback = callback;
        this.items=items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // opt returns null for an out-of-range position, which the check below turns into a no-op.
        // An element that is not a JSONObject throws ClassCastException here.
        JSONObject items_json=(JSONObject) items.opt(position);
        if (items_json!=null)
        {
            // optString returns an empty string when "keyword" is missing, so such items are
            // ignored.
            String keyword=items_json.optString("keyword");
            if (!CommonUtils.isEmpty(keyword)){
                callback.activity.homeSearchBefor.setVisibility(View.GONE);
                callback.activity.homeSearchAfter.setVisibility(View.VISIBLE);
                // Both fragments go back to page 1 with empty lists before searching, so earlier
                // results are not appended to.
                callback.activity.jigouFragment.pageIndex=1;
                callback.activity.jigouFragment.jigouList.clear();
                callback.activity.kechengFragment.pageIndex=1;
                callback.activity.kechengFragment.courseList.clear();
                callback.activity.jigouFragment.searchJiGou(keyword);
                callback.activity.kechengFragment.searchCourses(keyword);
                //将keyword存储在本地 最多保存10条
                String searchs=AppPreferences.getInstance().getString2(callback.activity,AppPreferences.getInstance().searchKeyword);
                if (!CommonUtils.isEmpty(searchs))
                {
                    String[] searchArr=searchs.split(";");
                    // A stored value made only of ";" splits to an empty array, and nothing is
                    // saved.
                    if (searchArr!=null&&searchArr.length>0)
                    {
                        if (searchArr.length<10)
                        {
                            // Under 10 entries, the keyword and separator are placed in front of
                            // the full stored string.
                            AppPreferences.getInstance().putString(callback.activity,AppPreferences.getInstance().searchKeyword,LogUtils.newBuilder(keyword,";")+searchs);
                        }
                        else
                        {
                            StringBuffer buffers=new StringBuffer();
                            for (int i = 0; i <searchArr.length ; i++) {
                                // At 10 or more entries, the last entry is dropped before
                                // prepending, e.g. 10 stored become 9 plus the new keyword.
                                if (i<searchArr.length-1)
                                {
                                    buffers.append(searchArr[i]+";");
                                }
                            }
                            AppPreferences.getInstance().putString(callback.activity,AppPreferences.getInstance().searchKeyword,LogUtils.newBuilder(keyword,";")+buffers.toString());
                        }
                    }
                }
                else
                {
                    // With no history yet, the keyword alone becomes the stored value.
                    AppPreferences.getInstance().putString(callback.activity,AppPreferences.getInstance().searchKeyword,keyword);
                }
                //userName不为空时 将keyword添加至搜索记录
                if (!CommonUtils.isEmpty(callback.activity.userName)) {
                    callback.activity.addSearchKeyword(keyword);
                }

            }
        }
    }
}
