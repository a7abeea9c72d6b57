/*
 * Scrolls the detail page to the section of the tab the user picks. Tab positions 0 to 6 map to
 * heightUpToCard, heightUpToGaikuang, heightUpToTese, heightUpToTeacher, heightUpToPingjia,
 * heightUpToHezuojg and heightUpToInfor, each minus topSectionHeight. These are the same offsets
 * CourseScrollChangeListener uses, so tapping a tab lands where that listener would select the
 * same tab.
 */
package app.ui.informetion;

import com.androidkun.xtablayout.XTabLayout;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

public class CourseTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        activity.onWindowFocusChanged(true);
        // hasLoaded is true while the scroll listener is selecting a tab from the scroll position;
        // skipping here avoids starting a second, competing smooth scroll.
        if (!activity.hasLoaded) {
            int tabPosition = tab.mPosition;
            // Positions outside 0 to 6 fall through the switch without scrolling.
            switch (tabPosition) {
                case 0:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToCard - activity.topSectionHeight);
                    break;
                case 1:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToGaikuang - activity.topSectionHeight);
                    break;
                case 2:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToTese - activity.topSectionHeight);
                    break;
                case 3:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToTeacher - activity.topSectionHeight);
                    break;
                case 4:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToPingjia - activity.topSectionHeight);
                    break;
                case 5:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToHezuojg - activity.topSectionHeight);
                    break;
                case 6:
                    activity.kechengInformetionMyscollview.smoothScrollTo(0, activity.heightUpToInfor - activity.topSectionHeight);
                    break;
            }
        }
        // The flag is reset unconditionally, so only the selection made inside a scroll callback
        // is skipped.
        activity.hasLoaded = false;
    }
    private final KeChengInformetionActivity activity;
    public CourseTabSelectedListener(KeChengInformetionActivity activity) {
        this.activity = activity;
    }
}
