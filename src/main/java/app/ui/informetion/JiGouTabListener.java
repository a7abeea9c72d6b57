/*
 * Scrolls the institution detail page to a section when one of four tabs is selected. The target
 * is that section's bottom Y minus stickyThreshold, which is the lower bound JiGouScrollListener
 * uses to select the same tab. The shared loadedFlag lets it ignore selections made by that scroll
 * listener.
 */
package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

/**
 * 作用       :  培训机构选项卡监听器
 */
public class JiGouTabListener implements XTabLayout.OnTabSelectedListener {

    private final JiGouInformetionActivity jiGouInfoActivity;

    public JiGouTabListener(JiGouInformetionActivity jiGouInfoActivity) {
        this.jiGouInfoActivity = jiGouInfoActivity;
    }

    // 选中选项卡时滚动到对应区域
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        jiGouInfoActivity.onWindowFocusChanged(true);
        // Skipped while loadedFlag is set, that is, when JiGouScrollListener selected the tab
        // itself. This keeps a scroll-driven selection from starting a competing smooth scroll
        // back to the section edge.
        if (!jiGouInfoActivity.loadedFlag){
            // Positions outside 0 to 3 match no case, so they do not scroll.
            switch (tab.mPosition){
                case 0:
                    jiGouInfoActivity.jigouInformetionScroll.smoothScrollTo(0, jiGouInfoActivity.cardBottomY-jiGouInfoActivity.stickyThreshold);
                    break;
                case 1:
                    jiGouInfoActivity.jigouInformetionScroll.smoothScrollTo(0, jiGouInfoActivity.courseBottomY-jiGouInfoActivity.stickyThreshold);
                    break;
                case 2:
                    jiGouInfoActivity.jigouInformetionScroll.smoothScrollTo(0, jiGouInfoActivity.experienceBottomY-jiGouInfoActivity.stickyThreshold);
                    break;
                case 3:
                    jiGouInfoActivity.jigouInformetionScroll.smoothScrollTo(0, jiGouInfoActivity.introBottomY-jiGouInfoActivity.stickyThreshold);
                    break;
            }
        }
        // Reset after every selection, so the next user tap scrolls again.
        jiGouInfoActivity.loadedFlag = false;
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
