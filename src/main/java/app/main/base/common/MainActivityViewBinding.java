/*
 * A Butter Knife binding. The constructor finds each view by id within source through finder,
 * casts it, and stores it in a field of the target activity. It then attaches one shared click
 * listener to the four footer tab containers. findRequiredView fails with a message naming the
 * field or method whenever an id is missing from the layout, so a layout change that drops an id
 * surfaces at bind time, not later as a null field. Binding has to happen after the layout is set,
 * because the lookups run once in the constructor.
 */
package app.main.base.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralteto.app.R;
import com.ralteto.app.activities.MainActivity;

/**
 * Binds the main screen's footer, its tab icons and titles and the progress bar into the
 * activity, and hands the four footer tabs' taps to onViewClicked.
 */
public class MainActivityViewBinding<T extends MainActivity> implements Unbinder {
    public MainActivityViewBinding(final T target, Finder finder, Object source) {
        // castView fails with a message naming the field when the view found is not of the class
        // given, for example if main_foot stopped being a LinearLayout.
        target.mainFoot = finder.castView(finder.findRequiredView(source, R.id.main_foot, "field 'mainFoot'"), R.id.main_foot, "field 'mainFoot'", LinearLayout.class);
        target.footHomeImage = finder.castView(finder.findRequiredView(source, R.id.foot_home_image, "field 'footHomeImage'"), R.id.foot_home_image, "field 'footHomeImage'", ImageView.class);
        target.footHomeTitle = finder.castView(finder.findRequiredView(source, R.id.foot_home_title, "field 'footHomeTitle'"), R.id.foot_home_title, "field 'footHomeTitle'", TextView.class);
        target.footShequImage = finder.castView(finder.findRequiredView(source, R.id.foot_shequ_image, "field 'footShequImage'"), R.id.foot_shequ_image, "field 'footShequImage'", ImageView.class);
        target.footShequTitle = finder.castView(finder.findRequiredView(source, R.id.foot_shequ_title, "field 'footShequTitle'"), R.id.foot_shequ_title, "field 'footShequTitle'", TextView.class);
        target.footCourseImage = finder.castView(finder.findRequiredView(source, R.id.foot_course_image, "field 'footCourseImage'"), R.id.foot_course_image, "field 'footCourseImage'", ImageView.class);
        target.footCourseTitle = finder.castView(finder.findRequiredView(source, R.id.foot_course_title, "field 'footCourseTitle'"), R.id.foot_course_title, "field 'footCourseTitle'", TextView.class);
        target.footMyImage = finder.castView(finder.findRequiredView(source, R.id.foot_my_image, "field 'footMyImage'"), R.id.foot_my_image, "field 'footMyImage'", ImageView.class);
        target.footMyTitle = finder.castView(finder.findRequiredView(source, R.id.foot_my_title, "field 'footMyTitle'"), R.id.foot_my_title, "field 'footMyTitle'", TextView.class);
        target.home_numberprogressbar = finder.castView(finder.findRequiredView(source, R.id.home_numberprogressbar, "field 'home_numberprogressbar'"), R.id.home_numberprogressbar, "field 'home_numberprogressbar'", NumberProgressBar.class);
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so a quick double tap reaches onViewClicked once. v is the tapped
        // container, which lets the handler tell the four tabs apart by id.
        DebouncingOnClickListener tabClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // The click targets are the foot_* containers, not the image and title views bound above.
        // A tap on a tab's icon or title reaches the container unless that child view is itself
        // made clickable.
        finder.findRequiredView(source, R.id.foot_home, "method 'onViewClicked'").setOnClickListener(tabClick);
        finder.findRequiredView(source, R.id.foot_shequ, "method 'onViewClicked'").setOnClickListener(tabClick);
        finder.findRequiredView(source, R.id.foot_course, "method 'onViewClicked'").setOnClickListener(tabClick);
        finder.findRequiredView(source, R.id.foot_my, "method 'onViewClicked'").setOnClickListener(tabClick);
    }
}
