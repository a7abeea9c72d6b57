/*
 * Moves XueKeFuDaoActivity's view pager to the selected tab's position. The activity is reached
 * through the XueKeFuDaoRangeCallback that created this listener.
 */
package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;

/**
 * tab和viewPage切换
 */
public class XueKeFuDaoTabSelectedListener implements XTabLayout.OnTabSelectedListener {

    public final XueKeFuDaoRangeCallback owner;

    public XueKeFuDaoTabSelectedListener(XueKeFuDaoRangeCallback owner) {
        this.owner = owner;
    }

    //切换到选中tab对应的页面
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        owner.activity.xuekeFudaoViewpager.setCurrentItem(tab.mPosition);
    }

    /**
     * Unselecting or reselecting a tab changes nothing.
     */
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
