/*
 * Handles taps on the recent-keyword grid of HomeSearchActivity. The tapped keyword is taken from
 * activity.keywords, so that array must line up with the grid's positions. A non-empty keyword
 * switches to the results panel, resets both fragments to page 1 with cleared lists, searches
 * both, and writes the keyword to the front of the ";"-separated history in AppPreferences. It is
 * also passed to addSearchKeyword when a user name is set.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.HomeSearchActivity;

import app.listeners.CommonUtils;
import app.listeners.AppPreferences;
import util.log.LogUtils;

/**
 * keyWords Item点击
 */
public class HomeSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    public final HomeSearchActivity activity;

    public HomeSearchItemClickListener(HomeSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes keywords directly, so a position past the array's end throws
        // ArrayIndexOutOfBoundsException; an empty entry does nothing.
        String keyword=activity.keywords[position];
        if (!CommonUtils.isEmpty(keyword)){
            activity.homeSearchBefor.setVisibility(View.GONE);
            activity.homeSearchAfter.setVisibility(View.VISIBLE);
            activity.jigouFragment.pageIndex=1;
            activity.jigouFragment.jigouList.clear();
            activity.kechengFragment.pageIndex=1;
            activity.kechengFragment.courseList.clear();
            activity.jigouFragment.searchJiGou(keyword);
            activity.kechengFragment.searchCourses(keyword);
            String searchs=AppPreferences.getInstance().getString2(activity,AppPreferences.getInstance().searchKeyword);
            if (!CommonUtils.isEmpty(searchs))
            {
                String[] searchArr=searchs.split(";");
                if (searchArr!=null&&searchArr.length>0)
                {
                    // With fewer than 10 stored entries, the keyword and ";" go in front of the
                    // whole stored string.
                    if (searchArr.length<10)
                    {
                        AppPreferences.getInstance().putString(activity,AppPreferences.getInstance().searchKeyword,LogUtils.newBuilder(keyword,";")+searchs);
                    }
                    else
                    {
                        StringBuffer buffers=new StringBuffer();
                        for (int i = 0; i <searchArr.length ; i++) {
                            // At 10 or more entries, every entry but the last is kept, so 10
                            // become 9 plus the new keyword. A stored list of 12 becomes 11 plus
                            // the keyword, one more than before.
                            if (i<searchArr.length-1)
                            {
                                buffers.append(searchArr[i]+";");
                            }
                        }
                        AppPreferences.getInstance().putString(activity,AppPreferences.getInstance().searchKeyword,LogUtils.newBuilder(keyword,";")+buffers.toString());
                    }
                }
            }
            else
            {
                // An empty history is replaced by the bare keyword with no separator.
                AppPreferences.getInstance().putString(activity,AppPreferences.getInstance().searchKeyword,keyword);
            }
            if (!CommonUtils.isEmpty(activity.userName)) {
                activity.addSearchKeyword(keyword);
            }
        }
    }
}
