/*
 * Keeps the activity's banner dots in step with its pager by redrawing every dot on each scroll
 * callback: the dot for the current position gets the selected drawable and all others get the
 * normal one.
 */
package app.ui.informetion;

import androidx.core.content.ContextCompat;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

/**
 * Highlights the banner dot that matches the current page.
 */
public class JiGouInformetionPageChangeListener  implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final JiGouInformetionActivity activity;

    public JiGouInformetionPageChangeListener(JiGouInformetionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // When bannerDots is empty the loop body never runs, so the modulo below never divides by
        // zero.
        for (int j = 0; j < activity.bannerDots.size(); j++) {
            // The modulo folds positions beyond the dot count back into range; for example, with 4
            // dots, position 9 highlights dot 1.
            if (j == (i % activity.bannerDots.size())) {
                activity.bannerDots.get(j).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuandian_select));
            } else {
                activity.bannerDots.get(j).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuandian_normal));
            }
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
