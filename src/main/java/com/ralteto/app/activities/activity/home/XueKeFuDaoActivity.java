/*
 * Shows a subject-tutoring screen for one course. onCreate sends two GET requests, one for grade
 * groups and one for the course's enabled subjects, and hands this activity to each callback. The
 * static buildGradeItems flattens gradeArray into gradeItems, and addSubjectTabs turns subjectTabs
 * into XTabLayout tabs. Clicks open and close the grade panel; confirming copies the enabled
 * grade's label into gradeFilter and calls createFragments, which builds one Fragment_All per
 * subject plus a leading combined entry. gradeItems, subjectTabs, fragments and gradeFilter are
 * public state shared by the click handler, the static helpers and the callbacks.
 */
package com.ralteto.app.activities.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.jigou.DialogSelectGradeAdapter;
import com.ralteto.app.activities.activity.fragment.xueke.Fragment_All;

import app.data.model.SessionInfo;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.ui.informetion.XueKeFuDaoGradeCallback;
import app.ui.informetion.XueKeFuDaoRangeCallback;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学科辅导页面
 *
 */

public class XueKeFuDaoActivity extends BaseActivity {

    @BindView(R.id.dialog_select_grade_listview)
    public ListView dialogSelectGradeListview;
    @BindView(R.id.xueke_fudao_select_grade)
    public LinearLayout xuekeFudaoSelectGrade;
    @BindView(R.id.xueke_fudao_xtab)
    public XTabLayout xuekeFudaoXtab;
    @BindView(R.id.xueke_fudao_viewpager)
    public ViewPager xuekeFudaoViewpager;
    /**
     * Code of the enabled grade item, refreshed when the panel opens after a grade has been
     * confirmed.
     */
    public String selectedGradeId;
    /**
     * Course id taken from the intent extra "id"; it is sent as parentId in the subject list
     * query.
     */
    public String courseId;
    /**
     * Grade groups, each object expected to hold a "gradeList" array; only buildGradeItems reads
     * it.
     */
    public JSONArray gradeArray;
    /**
     * After createFragments, fragments.get(i) belongs to subjectTabs.get(i), and index 0 is the
     * combined entry.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set to each new fragment in turn, so once createFragments finishes it holds the combined
     * fragment.
     */
    public Fragment_All currentFragment;

    public DialogSelectGradeAdapter gradeAdapter;
    /**
     * Flattened grade entries; the enabled flag marks the ones treated as selected.
     */
    public ArrayList<SessionInfo> gradeItems = new ArrayList<>();
    /**
     * Subject objects with "id" and "name"; createFragments puts a combined entry at index 0.
     */
    public ArrayList<JSONObject> subjectTabs = new ArrayList<>();
    /**
     * The combined entry inserted last, kept so that createFragments can remove it before
     * rebuilding. Without the removal, rebuilding subjects 1, 2 and 3 a second time would join to
     * "1,2,3,1,2,3", because the old combined id would be read as a subject.
     */
    private JSONObject allSubjectTab;
    /**
     * Label of the confirmed grade, passed to every fragment as "Grade"; it stays empty until a
     * confirm finds an enabled label.
     */
    public String gradeFilter = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueke_fudao);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        StatusBarUtils.setFitsSystemWindows(XueKeFuDaoActivity.this, true);
        StatusBarUtils.setTranslucentStatus(XueKeFuDaoActivity.this);
        // When the dark status bar mode cannot be set, a fixed status bar color is used instead.
        if (!StatusBarUtils.setStatusBarDarkMode(XueKeFuDaoActivity.this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }
        setHeaderState(200);

        // A missing extra leaves courseId null, and the subject URL below then carries the text
        // null as parentId.
        courseId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        // Uses the intent's name as the title, or a fixed title when isEmpty reports the name
        // empty.
        if (!CommonUtils.isEmpty(name)) {
            header_moddle_title.setText(name);
        } else {
            header_moddle_title.setText("学科辅导");
        }

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String url_select_jibie = AppConfig.getInstance().selectGradeUrl;
        GetRequest params2 = new GetRequest(url_select_jibie, null, null, null, 0);
        RequestCall httpExecutor2 = new RequestCall(params2);


        httpExecutor2.execute(new XueKeFuDaoGradeCallback(this));

        // Example: courseId 7 gives subjectListUrl followed by parentId=7&flagEnable=1.
        String url = AppConfig.getInstance().subjectListUrl + "parentId=" + courseId + "&flagEnable=1";

        GetRequest params = new GetRequest(url, null, null, null, 0);
        RequestCall httpExecutor = new RequestCall(params);

        // Both requests are sent without waiting for each other. Each callback gets this activity,
        // and their responses may arrive in either order.
        httpExecutor.execute(new XueKeFuDaoRangeCallback(this));
    }


    /**
     * Handles the grade panel's open, hide, confirm and back buttons, and the search button.
     */
    @OnClick({R.id.xueke_fudao_type, R.id.xueke_fudao_type_hide, R.id.xueke_fudao_type_sure, R.id.dialog_select_grade_back, R.id.xueke_fudao_seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xueke_fudao_type:
                //显示
                xuekeFudaoSelectGrade.setVisibility(View.VISIBLE);
                // Runs only after a grade has been confirmed: the code of the last enabled item
                // with a non-empty code becomes selectedGradeId.
                if (!CommonUtils.isEmpty(gradeFilter)) {
                    for (int i = 0; i < gradeItems.size(); i++) {
                        SessionInfo session = gradeItems.get(i);
                        if (session.enabled) {
                            String selectGradeId = session.code;
                            if (!CommonUtils.isEmpty(selectGradeId)) {
                                selectedGradeId = selectGradeId;
                            }
                        }
                    }
                }
                // The adapter is refreshed only once some grade code has been chosen.
                if (!CommonUtils.isEmpty(selectedGradeId)) {
                    gradeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.xueke_fudao_type_hide://隐藏
                xuekeFudaoSelectGrade.setVisibility(View.GONE);
                break;
            case R.id.xueke_fudao_type_sure://确定
                // The last enabled item with a non-empty label wins. Example: with items A and B
                // enabled, gradeFilter becomes B's label. With none, gradeFilter keeps its earlier
                // value.
                if (gradeItems != null && gradeItems.size() > 0) {
                    for (int i = 0; i < gradeItems.size(); i++) {
                        SessionInfo session = gradeItems.get(i);
                        if (session.enabled) {
                            String gradeFiltertmp = session.label;
                            if (!CommonUtils.isEmpty(gradeFiltertmp)) {
                                gradeFilter = gradeFiltertmp;
                            }
                        }
                    }
                    // With nothing to filter by, this returns with the panel still open and the
                    // fragments untouched.
                    if (CommonUtils.isEmpty(gradeFilter)) {
                        return;
                    }
                    xuekeFudaoSelectGrade.setVisibility(View.GONE);
                    // Rebuilds every fragment so that each one carries the new grade.
                    createFragments();
                }
                break;
            case R.id.dialog_select_grade_back://返回
                xuekeFudaoSelectGrade.setVisibility(View.GONE);
                break;
            case R.id.xueke_fudao_seach://搜索
                startActivity(new Intent(XueKeFuDaoActivity.this, HomeSearchActivity.class));
                break;
        }
    }


    /**
     * Rebuilds gradeItems from gradeArray, clearing it first so that repeated calls do not
     * duplicate entries. Every gradeList entry of every group becomes one SessionInfo, but only
     * entries of the first group start enabled. Example: groups
     * [{gradeList:[a,b]},{gradeList:[c]}] give a, b and c, with a and b enabled. Null entries are
     * skipped, and a missing id or value leaves code or label as SessionInfo set them.
     */
    public static void buildGradeItems(XueKeFuDaoActivity activity) {
        activity.gradeItems.clear();

        for (int jj = 0; jj < activity.gradeArray.length(); jj++) {

            JSONObject json = (JSONObject) activity.gradeArray.opt(jj);
            if (json != null) {
                JSONArray gradeJsons = json.optJSONArray("gradeList");
                if (gradeJsons != null && gradeJsons.length() > 0) {
                    for (int i = 0; i < gradeJsons.length(); i++) {
                        SessionInfo session = new SessionInfo();
                        JSONObject jsonTmp = (JSONObject) gradeJsons.opt(i);
                        if (jsonTmp != null) {
                            String id = jsonTmp.optString("id");
                            if (!CommonUtils.isEmpty(id)) {
                                session.code = id;
                            }

                            String value = jsonTmp.optString("value");
                            if (!CommonUtils.isEmpty(value)) {
                                session.label = value;

                            }
                            if (jj == 0) {
                                session.enabled = true;
                            } else {
                                session.enabled = false;
                            }
                            activity.gradeItems.add(session);
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one tab per subject with a non-empty name and keeps any existing tabs. A subject
     * without a name gets no tab, so tab positions match subjectTabs positions only when every
     * subject has a name.
     */
    public static void addSubjectTabs(XueKeFuDaoActivity activity) {
        for (int i = 0; i < activity.subjectTabs.size(); i++) {
            String subjectName = activity.subjectTabs.get(i).optString("name");
            if (!CommonUtils.isEmpty(subjectName)) {
                XTabLayout tabLayout = activity.xuekeFudaoXtab;
                XTabLayout.Tab tab = tabLayout.newTab();
                tab.mText = subjectName;
                tab.updateView();
                // the first added tab becomes the selected one
                tabLayout.addTab(tab, tabLayout.mTabs.isEmpty());
            }
        }

    }

    /**
     * Rebuilds fragments from subjectTabs using the current gradeFilter. Each subject gets a
     * Fragment_All whose arguments are the grade label and the subject id as ke_id. A combined
     * "全部" entry, whose id joins all subject ids, is then inserted at index 0 of both subjectTabs
     * and fragments.
     */
    public final void createFragments() {
        StringBuffer buffer = new StringBuffer();
        fragments.clear();
        // Drops the combined entry from the previous run, so that only real subjects are iterated
        // and joined.
        subjectTabs.remove(allSubjectTab);
        if (subjectTabs != null && subjectTabs.size() > 0) {
            for (int i = 0; i < subjectTabs.size(); i++) {
                //请求显示课程
                JSONObject subject = subjectTabs.get(i);
                String id = subject.optString("id");
                Log.e("xkfd", "获取到的kc_id=" + id + ",name=" + subject.optString("name") + ",id=" + courseId);

                // Joins the subject ids with commas. Example: subjects with ids 1, 2 and 3
                // give "1,2,3", which becomes the "all" entry's id and ke_id.
                buffer.append(i==0?id:"," + id);

                String gradeFilter_tmp = gradeFilter;
                String ke_id_tmp = id;
                // Each subject fragment receives the grade label and its own subject id.
                Fragment_All fragment = new Fragment_All();
                Bundle bundle = new Bundle();
                bundle.putString("Grade", gradeFilter_tmp);
                bundle.putString("ke_id", ke_id_tmp);
                fragment.setArguments(bundle);
                currentFragment=fragment;

                fragments.add(fragment);
            }
        }
        // The combined entry uses the joined ids both as its id and as its fragment's ke_id, so it
        // covers every subject.
        JSONObject subject = new JSONObject();
        try {
            subject.put("id",buffer.toString());
            subject.put("name","全部");

            String gradeFilter_tmp = gradeFilter;
            String ke_id_tmp = buffer.toString();
            Fragment_All fragment = new Fragment_All();
            Bundle bundle = new Bundle();
            bundle.putString("Grade", gradeFilter_tmp);
            bundle.putString("ke_id", ke_id_tmp);
            fragment.setArguments(bundle);
            currentFragment=fragment;

            // Inserting at index 0 in both lists keeps fragments.get(i) matched to
            // subjectTabs.get(i).
            subjectTabs.add(0, subject);
            allSubjectTab = subject;
            fragments.add(0, currentFragment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
