package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;

/**
 * tab和viewPage切换
 */
public class XueKeFuDaoTabSelectedListener implements XTabLayout.c_2 {

    public final XueKeFuDaoRangeCallback owner;

    public XueKeFuDaoTabSelectedListener(XueKeFuDaoRangeCallback owner) {
        this.owner = owner;
    }

    //切换到选中tab对应的页面
    @Override
    public void a(XTabLayout.f_2 tab) {
        // Reaches the pager through the owning callback's activity, the same pager that callback
        // gave an adapter.
        owner.activity.xuekeFudaoViewpager.setCurrentItem(tab.d);
    }

    @Override
    public void b(XTabLayout.f_2 tab) {

    }

    @Override
    public void c(XTabLayout.f_2 tab) {

    }
}
