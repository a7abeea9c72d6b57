package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;

/**
 * 选项卡切换监听
 */
public class TabPageChangeListener implements XTabLayout.OnTabSelectedListener{
    public final InstitutionRangeCallback owner;

    public TabPageChangeListener(InstitutionRangeCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Selecting a tab moves the pager to tab.mPosition. The other two callbacks do nothing.
        this.owner.activity.xingquKechengViewpager.setCurrentItem(tab.mPosition);
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }
}
