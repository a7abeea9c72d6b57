package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;

/**
 * 选项卡切换监听
 */
public class TabPageChangeListener implements XTabLayout.c_2{
    public final InstitutionRangeCallback owner;

    public TabPageChangeListener(InstitutionRangeCallback owner) {
        this.owner = owner;
    }
    @Override
    public void a(XTabLayout.f_2 tab) {
        // Selecting a tab moves the pager to tab.d. The other two callbacks do nothing.
        this.owner.activity.xingquKechengViewpager.setCurrentItem(tab.d);
    }

    @Override
    public void c(XTabLayout.f_2 tab) {
    }

    @Override
    public void b(XTabLayout.f_2 tab) {
    }
}
