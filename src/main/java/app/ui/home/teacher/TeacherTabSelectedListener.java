package app.ui.home.teacher;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;

/**
 * Keeps the view pager in step with the tab strip. Only onTabSelected acts; the other two are left empty.
 */
public class TeacherTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    public final HomeTeacherActivity activity;

    public TeacherTabSelectedListener(HomeTeacherActivity homeTeacherActivity) {
        this.activity = homeTeacherActivity;
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        this.activity.homeTeacherViewpager.setCurrentItem(tab.mPosition);
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }
}
