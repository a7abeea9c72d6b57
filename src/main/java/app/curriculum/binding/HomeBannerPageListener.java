/*
 * Keeps the banner's indicator dots in step with the ViewPager. While a page scrolls, the dot at
 * the page position modulo the dot count gets the selected drawable and every other dot gets the
 * normal one. Page selection and scroll-state changes are ignored.
 */
package app.curriculum.binding;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.HomeFragment;

import androidx.core.content.ContextCompat;

public class HomeBannerPageListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment fragment;

    public HomeBannerPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 显示图片应该是的圆点
        for (int i = 0; i < fragment.dotViews.size(); i++) {
            // 真正的条目数
            int itemPosition = position % fragment.dotViews.size();
            // With 4 dots, page 9 gives 9 % 4 = 1, so dot 1 lights; the modulo lets page positions
            // run past the dot count. With no dots the loop body never runs, so there is no
            // division by zero.
            if (i == itemPosition) {
                fragment.dotViews.get(i).setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.yuandian_select)); // 设置点
            } else {
                fragment.dotViews.get(i).setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.yuandian_normal)); // 清除其他点
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
