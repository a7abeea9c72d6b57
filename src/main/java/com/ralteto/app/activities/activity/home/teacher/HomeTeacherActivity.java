/*
 * Shows teachers in four subject tabs, each backed by its own Fragment_Teacher in a ViewPager kept
 * in step with an XTabLayout, plus two overlay panels for picking a grade and a teacher type.
 * onCreate builds the fragments and tabs, then fires GET requests for types and grades whose
 * callbacks receive this activity. fillGradeItems flattens gradeJsonArray into gradeItems, which
 * the grade panel reads: opening the panel refreshes gradeAdapter, and confirming copies the
 * chosen grade's value and text and rebuilds the fragments. The type panel marks one entry of
 * typeChecked, kept parallel to typeJsonList, through updateTypeChecked or selectTypeAt.
 */
package com.ralteto.app.activities.activity.home.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.teacher.HomeTeacherSelectGradeAdapter;
import com.ralteto.app.activities.activity.fragment.teacher.Fragment_Teacher;
import com.ruffian.library.widget.RTextView;

import app.data.model.SessionInfo;
import app.listeners.AppConfig;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.binder.teacher.TeacherPagerAdapter;
import app.ui.home.teacher.TeacherGradeCallback;
import app.ui.home.teacher.TeacherTabSelectedListener;
import app.ui.home.teacher.TeacherTypeCallback;

import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.GetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeTeacherActivity extends BaseActivity {

    @BindView(R.id.home_teacher_grade)
    public RTextView homeTeacherGrade;
    @BindView(R.id.home_teacher_select_grade)
    public LinearLayout homeTeacherSelectGrade;
    @BindView(R.id.dialog_select_grade_listview)
    public ListView dialogSelectGradeListview;
    @BindView(R.id.home_teacher_xtab)
    public XTabLayout homeTeacherXtab;
    @BindView(R.id.home_teacher_viewpager)
    public ViewPager homeTeacherViewpager;
    @BindView(R.id.home_teacher_type_name)
    public TextView homeTeacherTypeName;
    @BindView(R.id.home_teacher_select_select_type)
    public LinearLayout homeTeacherSelectSelectType;
    @BindView(R.id.dialog_teacher_select_type_gridview)
    public GridView dialogTeacherSelectTypeGridview;
    /**
     * Tab titles; their count also sets how many tabs onCreate adds and how many fragments
     * initFragments creates.
     */
    public String[] gradeNames = new String[]{"语文", "数学", "英语", "全学科"};
    /**
     * The same list instance is handed to the pager adapter in onCreate, and initFragments clears
     * and refills it in place rather than replacing it.
     */
    public ArrayList<Fragment_Teacher> fragments = new ArrayList<>();
    public Fragment_Teacher currentFragment;
    public HomeTeacherSelectGradeAdapter gradeAdapter;
    /**
     * Flat list built by fillGradeItems; its enabled flag marks the grades the panel handlers
     * treat as selected.
     */
    public ArrayList<SessionInfo> gradeItems = new ArrayList<>();
    public String selectedGradeId = "";
    public String selectedGradeValue = "";
    public JSONArray gradeJsonArray;
    public ArrayList<JSONObject> typeJsonList = new ArrayList<>();
    /**
     * Holds one flag per typeJsonList entry and is rebuilt by updateTypeChecked.
     */
    public ArrayList<Boolean> typeChecked = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_teacher);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);

        // When the dark theme call reports failure, the status bar falls back to a fixed color.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true))
            getWindow().setStatusBarColor(0x55000000);

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("名师专栏");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportFragmentManager();
        // The fragments must exist before the pager adapter is created below, because the same
        // list is passed to it.
        initFragments();
        homeTeacherXtab.setSelectedTabIndicatorColor(getResources().getColor(R.color.select_city_right));
        for (int i = 0; i < gradeNames.length; i++) {
            XTabLayout.Tab tab = homeTeacherXtab.newTab();
            tab.mText = gradeNames[i];
            tab.updateView();
            // Only the first tab added is selected, because mTabs is empty just for that call.
            homeTeacherXtab.addTab(tab, homeTeacherXtab.mTabs.isEmpty());
        }
        homeTeacherXtab.setTabMode(0);
        TeacherPagerAdapter adapter = new TeacherPagerAdapter(getSupportFragmentManager(), this, gradeNames, fragments);
        homeTeacherViewpager.setAdapter(adapter);
        // The tab layout's page change listener is registered on the pager, and the tab layout is
        // then linked to the pager, so the two stay in step.
        homeTeacherViewpager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(homeTeacherXtab));
        homeTeacherXtab.setupWithViewPager(homeTeacherViewpager);
        homeTeacherXtab.setOnTabSelectedListener(new TeacherTabSelectedListener(this));

        String teacherTypeUrl = AppConfig.getInstance().teacherTypeUrl;
        GetRequest teacherTypeRequest = new GetRequest(teacherTypeUrl, null, null, null, 0);
        // Both requests start without waiting for each other, and each callback gets this
        // activity, so their results may arrive in either order.
        new RequestCall(teacherTypeRequest).execute(new TeacherTypeCallback(this));
        String gradeListUrl = AppConfig.getInstance().gradeListUrl;
        GetRequest gradeListRequest = new GetRequest(gradeListUrl, null, null, null, 0);
        new RequestCall(gradeListRequest).execute(new TeacherGradeCallback(this));
    }


    @OnClick({R.id.home_teacher_grade, R.id.xueke_fudao_type_hide, R.id.xueke_fudao_type_sure, R.id.home_teacher_type, R.id.dialog_teacher_select_type_back, R.id.dialog_teacher_select_type_hide, R.id.dialog_select_grade_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_teacher_grade:
                homeTeacherSelectGrade.setVisibility(View.VISIBLE);
                // The last enabled item with a non-empty code wins. With the first group enabled
                // and codes g1, g2, g3, selectedGradeId becomes g3.
                if (gradeItems != null && gradeItems.size() > 0) {
                    for (int i = 0; i < gradeItems.size(); i++) {
                        if (gradeItems.get(i).enabled) {
                            String gradeId = gradeItems.get(i).code;
                            if (!CommonUtils.isEmpty(gradeId)) {
                                selectedGradeId = gradeId;
                            }
                        }
                    }
                }
                // The adapter is refreshed only once a grade id is known.
                if (!CommonUtils.isEmpty(selectedGradeId))
                    gradeAdapter.notifyDataSetChanged();
                break;
            case R.id.xueke_fudao_type_hide:
            case R.id.dialog_select_grade_back:
                homeTeacherSelectGrade.setVisibility(View.GONE);
                break;
            case R.id.xueke_fudao_type_sure:
                // This is the same scan as opening the panel: the last enabled item's label
                // becomes selectedGradeValue and its text becomes the button title.
                if (gradeItems != null && gradeItems.size() > 0) {
                    for (int i = 0; i < gradeItems.size(); i++) {
                        if (gradeItems.get(i).enabled) {
                            String gradeid = gradeItems.get(i).label;
                            if (!CommonUtils.isEmpty(gradeid)) {
                                selectedGradeValue = gradeid;
                            }
                            String gradename = gradeItems.get(i).note;
                            if (!CommonUtils.isEmpty(gradename)) {
                                homeTeacherGrade.setText(gradename);
                            }
                        }
                    }
                    // selectedGradeValue keeps an earlier value when no enabled item has a label,
                    // so a past confirm still triggers the rebuild.
                    if (!CommonUtils.isEmpty(selectedGradeValue)) {
                        homeTeacherSelectGrade.setVisibility(View.GONE);
                        initFragments();
                    }
                }
                // The panel closes whether or not a value was found.
                homeTeacherSelectGrade.setVisibility(View.GONE);
                break;
            case R.id.home_teacher_type:
                String nameString = homeTeacherTypeName.getText().toString();
                // Defaults to the first type when the label is empty or matches no name; if
                // several names match, the last one is used.
                int selectPosition = 0;
                if (!CommonUtils.isEmpty(nameString) && typeJsonList != null && typeJsonList.size() > 0) {
                    for (int i = 0; i < typeJsonList.size(); i++) {
                        JSONObject typeObject = typeJsonList.get(i);
                        if (typeObject != null) {
                            String type = typeObject.optString("name");
                            if (nameString.equals(type)) {
                                selectPosition = i;
                            }
                        }
                    }
                }
                // Example: names A, B, C with label B give selectPosition 1 and typeChecked false,
                // true, false.
                updateTypeChecked(selectPosition);
                homeTeacherSelectSelectType.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_teacher_select_type_back:
            case R.id.dialog_teacher_select_type_hide:
                homeTeacherSelectSelectType.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds typeChecked to the size of typeJsonList with only the given index true. An index
     * outside 0..size-1 leaves every flag false, and an empty list leaves typeChecked empty.
     */
    public final void updateTypeChecked(int selectPosition) {
        typeChecked.clear();
        for (int i = 0; i < typeJsonList.size(); i++) {
            if (selectPosition == i) {
                typeChecked.add(true);
            } else {
                typeChecked.add(false);
            }
        }
    }

    // Grades of the first group start out selected.
    public static void fillGradeItems(final HomeTeacherActivity activity) {
        // Requires gradeJsonArray to be set. Each top-level element is a group whose gradeList
        // entries become one SessionInfo each, so groups of 3 and 2 grades yield 5 items with the
        // first 3 enabled.
        activity.gradeItems.clear();
        for (int i = 0; i < activity.gradeJsonArray.length(); i++) {
            // Elements must be JSON objects or null, since the cast fails on any other value.
            JSONObject gradeObject = (JSONObject) activity.gradeJsonArray.opt(i);
            if (gradeObject != null) {
                JSONArray gradeList = gradeObject.optJSONArray("gradeList");
                if (gradeList != null && gradeList.length() > 0) {
                    for (int j = 0; j < gradeList.length(); j++) {
                        SessionInfo sessionInfo = new SessionInfo();
                        JSONObject grade = (JSONObject) gradeList.opt(j);
                        if (grade != null) {
                            // Fields are copied only when non-empty, so a missing id, value or
                            // text leaves that SessionInfo field at its default.
                            String id = grade.optString("id");
                            if (!CommonUtils.isEmpty(id)) {
                                sessionInfo.code = id;
                            }

                            String value = grade.optString("value");
                            if (!CommonUtils.isEmpty(value)) {
                                sessionInfo.label = value;
                            }


                            String text = grade.optString("text");
                            if (!CommonUtils.isEmpty(text)) {
                                sessionInfo.note = text;
                            }
                            if (i == 0) {
                                sessionInfo.enabled = true;
                            } else {
                                sessionInfo.enabled = false;
                            }
                            activity.gradeItems.add(sessionInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds one fragment per tab title, each given an empty param1 argument; currentFragment
     * ends up pointing at the last one created.
     */
    public final void initFragments() {
        fragments.clear();
        if (gradeNames != null && gradeNames.length > 0) {
            for (int i = 0; i < gradeNames.length; i++) {
                Fragment_Teacher teacher = new Fragment_Teacher();
                Bundle bundle = new Bundle();
                bundle.putString("param1", "");
                teacher.setArguments(bundle);
                currentFragment = teacher;
                fragments.add(teacher);
            }
        }
    }

    /**
     * Static entry point, so code holding only the activity reference can move the single checked
     * type.
     */
    public static void selectTypeAt(HomeTeacherActivity activity, int position) {
        activity.updateTypeChecked(position);
    }
}
