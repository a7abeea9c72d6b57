/*
 * On each global layout pass, measures the fragment's homeTopBelow and stores that height. It then
 * hands the height to the fragment's scroll view as scrollThreshold, with homeTop as stickyHeader
 * and homeKechengTops as normalHeader.
 */
package app.curriculum.binding;

import android.view.ViewTreeObserver;

import com.ralteto.app.activities.activity.fragment.HomeFragment;

public class HomeGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    public HomeGlobalLayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on every layout pass, not just the first, so a new homeTopBelow height after a relayout
     * also updates scrollThreshold.
     */
    @Override
    public void onGlobalLayout() {
        // 获取到 topBelow的高度
        fragment.topBelowHeight = fragment.homeTopBelow.getHeight();
        // 把高度和两个顶部布局交给滚动视图
        fragment.homeMyscorllview.scrollThreshold = fragment.topBelowHeight;
        fragment.homeMyscorllview.stickyHeader = fragment.homeTop;
        fragment.homeMyscorllview.normalHeader = fragment.homeKechengTops;
    }
}
