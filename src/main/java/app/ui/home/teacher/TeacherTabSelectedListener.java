package app.ui.home.teacher;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;

/**
 * Keeps the view pager in step with the tab strip. Only a(...) acts; b and c are left empty.
 */
public class TeacherTabSelectedListener implements XTabLayout.c_2 {
    public final HomeTeacherActivity activity;

    public TeacherTabSelectedListener(HomeTeacherActivity homeTeacherActivity) {
        this.activity = homeTeacherActivity;
    }

    @Override
    public void b(XTabLayout.f_2 tab) {
    }

    @Override
    public void a(XTabLayout.f_2 tab) {
        this.activity.homeTeacherViewpager.setCurrentItem(tab.d);
    }

    @Override
    public void c(XTabLayout.f_2 tab) {
    }
}
