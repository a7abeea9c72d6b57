/*
 * Keeps the dot indicator in step with the activity's ViewPager. On every scroll callback, exactly
 * one entry of dotViews gets the selected drawable and all the others get the normal one.
 */
package app.ui.informetion;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

public class CourseIndicatorPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        for (int i2 = 0; i2 < activity.dotViews.size(); i2++) {
            ImageView dotView = activity.dotViews.get(i2);
            // The page index is taken modulo the dot count, so with 3 dots, page 4 lights dot 1.
            // An empty list never enters the loop, so the modulo is never evaluated with a zero
            // divisor.
            if (i2 == (i % activity.dotViews.size())) {
                dotView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuandian_select));
            } else {
                dotView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuandian_normal));
            }
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    private final KeChengInformetionActivity activity;
    public CourseIndicatorPageListener(KeChengInformetionActivity activity) {
        this.activity = activity;
    }
}
