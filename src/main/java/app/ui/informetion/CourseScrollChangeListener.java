/*
 * Reacts to vertical scrolling of the detail page in two zones. Up to viewPagerHeight it fades
 * inforHeader in 0.1 steps; beyond that it shows the tab bar from heightUpToCard - 370 onward and
 * selects the tab whose section range holds scrollY. hasLoaded is true while this runs, so
 * CourseTabSelectedListener skips its own scroll for the tab selected here. pendingCount keeps the
 * previous scrollY for telling direction.
 */
package app.ui.informetion;

import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

import java.util.Objects;

public class CourseScrollChangeListener implements View.OnScrollChangeListener {
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.onWindowFocusChanged(true);
        activity.hasLoaded = true;
        if (scrollY <= activity.viewPagerHeight) {
            if (activity.pendingCount > scrollY && scrollY > 0) {
                // Integer division runs first: with viewPagerHeight 500 the step is 50, so scrollY
                // 120 gives 120 / 50 = 2, times 0.1 = 0.2. viewPagerHeight must be at least 10, or
                // the divisor becomes 0.
                float alpha = (float) (scrollY / (activity.viewPagerHeight / 10) * 0.1);
                // Only when scrolling up does alpha 0.2 or lower snap to 0; in the example above,
                // any scrollY under 150 hides the header.
                if (alpha <= 0.2f) {
                    alpha = 0f;
                }
                activity.inforHeader.setAlpha(alpha);
            } else if (activity.pendingCount < scrollY && scrollY > 0) {
                float alpha = (float) (scrollY / (activity.viewPagerHeight / 10) * 0.1);
                activity.inforHeader.setAlpha(alpha);
            }
        } else {
            if (scrollY >= (activity.heightUpToCard - 370)) {
                activity.kechengInformetionTab.setVisibility(View.VISIBLE);
                XTabLayout.Tab selectTab;
                // Each section start is shifted up by topSectionHeight. With heightUpToCard 1000,
                // heightUpToGaikuang 1600 and topSectionHeight 200, scrollY 900 selects tab 0 and
                // scrollY 1400 selects tab 1.
                if (scrollY >= (activity.heightUpToCard - activity.topSectionHeight) &&
                        scrollY < (activity.heightUpToGaikuang - activity.topSectionHeight) ) {
                    selectTab = activity.kechengInformetionTab.getTabAt(0);
                } else if (scrollY >= (activity.heightUpToGaikuang - activity.topSectionHeight) &&
                        scrollY < (activity.heightUpToTese - activity.topSectionHeight) ) {
                    selectTab = activity.kechengInformetionTab.getTabAt(1);
                } else if (scrollY >= (activity.heightUpToTese - activity.topSectionHeight) &&
                        scrollY < (activity.heightUpToTeacher - activity.topSectionHeight) ) {
                    selectTab = activity.kechengInformetionTab.getTabAt(2);
                } else if (scrollY >= (activity.heightUpToTeacher - activity.topSectionHeight) &&
                        scrollY < (activity.heightUpToPingjia - activity.topSectionHeight) ) {
                    selectTab = activity.kechengInformetionTab.getTabAt(3);
                } else if (scrollY >= (activity.heightUpToPingjia - activity.topSectionHeight) &&
                        scrollY < (activity.heightUpToHezuojg - activity.topSectionHeight) ) {
                    selectTab = activity.kechengInformetionTab.getTabAt(4);
                } else if (scrollY >= (activity.heightUpToHezuojg - activity.topSectionHeight) &&
                        scrollY < (activity.heightUpToInfor - activity.topSectionHeight) ) {
                    selectTab = activity.kechengInformetionTab.getTabAt(5);
                } else if (scrollY >= (activity.heightUpToInfor - activity.topSectionHeight)) {
                    selectTab = activity.kechengInformetionTab.getTabAt(6);
                } else {
                    activity.pendingCount = scrollY;
                    activity.hasLoaded = false;
                    return;
                }
                // getTabAt returns null for a missing index, so the bar needs seven tabs or
                // requireNonNull throws.
                Objects.requireNonNull(selectTab).select();
            } else if (scrollY < (activity.heightUpToCard - 370)) {
                activity.kechengInformetionTab.setVisibility(View.GONE);
            }
        }
        activity.pendingCount = scrollY;
        activity.hasLoaded = false;
    }
    private final KeChengInformetionActivity activity;
    public CourseScrollChangeListener(KeChengInformetionActivity activity) {
        this.activity = activity;
    }
}
