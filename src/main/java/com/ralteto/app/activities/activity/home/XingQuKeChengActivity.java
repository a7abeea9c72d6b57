/*
 * Shows interest courses as tabs for one parent category. onCreate reads the parent id and title
 * from the intent, then requests the child categories with InstitutionRangeCallback. setupTabs
 * builds a fragment for each entry in categories and adds a leading "全部" (all) entry whose ids
 * join every child id. It then adds one tab for each entry that has a non-empty name. categories
 * must be filled before setupTabs runs, and the two lists keep the same index order.
 */
package com.ralteto.app.activities.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.fragment.xingqu.Fragment_XingQu;

import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.GetRequest;
import app.ui.informetion.InstitutionRangeCallback;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import app.listeners.statusbar.StatusBarUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class XingQuKeChengActivity extends BaseActivity {
    @BindView(R.id.xingqu_kecheng_xtab)
    public XTabLayout xingquKechengXtab;
    @BindView(R.id.xingqu_kecheng_viewpager)
    public ViewPager xingquKechengViewpager;
    public String parentId;
    /**
     * Child category JSON objects; setupTabs inserts the combined all entry at index 0, so after
     * it runs, index j here matches fragments index j.
     */
    public ArrayList<JSONObject> categories =   new ArrayList<JSONObject>();
    public ArrayList<Fragment_XingQu> fragments = new ArrayList<Fragment_XingQu>();
    /**
     * After setupTabs this holds the last fragment built, which is the all fragment.
     */
    public Fragment_XingQu currentFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingqu_kecheng);
        ButterKnife.bind(this);
        StatusBarUtils.setFitsSystemWindows(this, true);

        StatusBarUtils.setTranslucentStatus(this);
        boolean miuiResult = StatusBarUtils.setDarkStatusBarText(this, true);
        if (!miuiResult) {
            getWindow().setStatusBarColor(0x55000000);
        }
        setHeaderState((short)200);
        // A missing "id" extra makes the request below say "parentId=null", since string
        // concatenation prints null that way.
        parentId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        if(!CommonUtils.isEmpty(name)){
            header_moddle_title.setText(name);
        }else {
            header_moddle_title.setText("");
        }

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // For example, parentId "12" adds "parentId=12&flagEnable=1" to the configured base URL.
        String  url = AppConfig.getInstance().interestCategoryUrl + "parentId="+parentId+ "&flagEnable="+
                "1";
        GetRequest params = new GetRequest(url, null, null, null, 0);
        new RequestCall(params).execute(new InstitutionRangeCallback(this));
    }
    /**
     * Static and reads only the activity's fields. It clears fragments but not categories, so each
     * call adds one more all entry to categories.
     */
    public static void setupTabs(final XingQuKeChengActivity activity) {
        StringBuffer sb = new StringBuffer();
        activity. fragments.clear();
        for (int i = 0; i < activity.categories.size(); i++) {
            JSONObject subjectMenuDto = activity.categories.get(i);
            String typeId = subjectMenuDto.optString("id");
            String parentId = activity.parentId;
            Log.e("kecheng", "传入兴趣教育的id="+typeId+"name="+subjectMenuDto.optString("name"));

            // Joins the ids with commas, e.g. ids "3", "5", "9" give "3,5,9", used later as the
            // all entry's ids.
            if (i == 0) {
                sb.append(subjectMenuDto.optString("id") );
            } else {
                sb.append("," + subjectMenuDto.optString("id") );
            }

            String id = subjectMenuDto.optString("id");

            Fragment_XingQu fragment = new Fragment_XingQu();
            Bundle args = new Bundle();
            // Every fragment gets the parent id under "id" and its own category id under "ids".
            args.putString("id", parentId);
            args.putString("ids", id);
            fragment.setArguments(args);
            activity. currentFragment = fragment;
            activity. fragments.add(activity.currentFragment);

        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", sb.toString());
            object.put("name", "全部");
            String parentId = activity. parentId;
            String id = sb.toString();
            Fragment_XingQu fragment = new Fragment_XingQu();
            Bundle args = new Bundle();
            args.putString("id", parentId);
            args.putString("ids", id);
            fragment.setArguments(args);
            activity. currentFragment = fragment;
            // The all entry goes to index 0 in both lists at once, so categories and fragments
            // stay aligned. If put throws, neither list gets the entry.
            activity. categories.add(0, object);

            activity.  fragments.add(0, activity.currentFragment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int j = 0; j < activity.categories.size(); j++) {
            String name = activity.categories.get(j).optString("name");
            // An entry with an empty name still has a fragment but gets no tab, so tab positions
            // then lag behind list positions.
            if (!CommonUtils.isEmpty(name)) {
                XTabLayout xTabLayout = activity.  xingquKechengXtab;
                XTabLayout.Tab tabTemp = xTabLayout.newTab();
                // The text is set on the field directly, so updateView is needed to show it on the
                // tab.
                tabTemp.mText = name;
                tabTemp.updateView();
                // The second argument is true only while the tab list is empty, so the first tab
                // added, normally the all tab, becomes the selected one.
                xTabLayout.addTab(tabTemp, xTabLayout.mTabs.isEmpty());
            }
        }

    }
}
