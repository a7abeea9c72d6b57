/*
 * Page-change listener for the welcome ViewPager whose callbacks all have empty bodies, so
 * scrolling or selecting a page triggers nothing here; the activity passed in is not kept.
 */
package app.activity.helper;

import androidx.viewpager.widget.ViewPager;

import com.ralteto.app.activities.activity.WelComeActivity;

/**
 * 引导页面viewpaper的数据改变监听
 */
public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    public WelcomePageChangeListener(WelComeActivity activity) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
